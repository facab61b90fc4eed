/*
 * Empty final class declaring it implements the games n interface.
 */
package com.google.android.gms.games.internal.a;

public final class i
implements com.google.android.gms.games.n {
}
