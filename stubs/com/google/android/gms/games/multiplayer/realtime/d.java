// Stand-in for Google Play services (no ad network, no server): in-process.
package com.google.android.gms.games.multiplayer.realtime;

// Message listener.
public interface d {
    void a(String senderParticipantId, byte[] payload);
}
