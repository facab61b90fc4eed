// Stand-in for Google Play services (no ad network, no server): in-process.
package com.google.android.gms.games.multiplayer.realtime;

// Room listener and room status listener.
public interface m {
    // Room created; it waits for an opponent.
    void a(int statusCode, Room room);

    // All participants are in.
    void b(int statusCode, Room room);

    // A participant left.
    void c(Room room, String participantId);
}
