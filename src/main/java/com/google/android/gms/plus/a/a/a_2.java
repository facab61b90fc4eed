/*
 * Interface extending common data e with itself as the type argument, and declaring no members of
 * its own.
 */
package com.google.android.gms.plus.a.a;

public abstract interface a_2
extends com.google.android.gms.common.data.e<a_2> {
}
