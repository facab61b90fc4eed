/*
 * Empty final class declaring it implements the internal d.a_2 interface.
 */
package com.google.android.gms.games.internal.a;

public final class b implements com.google.android.gms.games.internal.d.a_2 {
}
