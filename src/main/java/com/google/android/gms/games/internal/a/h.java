/*
 * Empty final class declaring it implements the multiplayer e interface.
 */
package com.google.android.gms.games.internal.a;

public final class h
implements com.google.android.gms.games.multiplayer.e {
}
