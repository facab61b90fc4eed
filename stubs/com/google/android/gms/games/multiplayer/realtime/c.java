// Stand-in for Google Play services (no ad network, no server): in-process.
package com.google.android.gms.games.multiplayer.realtime;

import android.content.Intent;

import com.google.android.gms.common.api.n;

// Real-time multiplayer.
public interface c {
    // Sends a reliable message; a token, or -1 when the recipient is not in the room.
    int a(n client, d listener, byte[] payload, String sender, String recipient);

    Intent a(n client, int min, int max);

    Intent a(n client, Room room, int minParticipants);

    // Creates an auto-match room.
    void a(n client, f config);

    // Leaves the room.
    void a(n client, m caller, String roomId);

    // Joins a room.
    void b(n client, f config);
}
