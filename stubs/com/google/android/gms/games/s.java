// Stand-in for Google Play services (no ad network, no server): in-process.
package com.google.android.gms.games;

// Players: the signed-in player's id.
public interface s {
    String a(com.google.android.gms.common.api.n client);
}
