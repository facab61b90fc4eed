/*
 * Empty final class declaring it implements the games l interface.
 */
package com.google.android.gms.games.internal.a;

public final class e
implements com.google.android.gms.games.l {
}
