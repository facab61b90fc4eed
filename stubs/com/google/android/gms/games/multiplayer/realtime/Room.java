// Stand-in for Google Play services (no ad network, no server): in-process.
package com.google.android.gms.games.multiplayer.realtime;

import java.util.ArrayList;
import java.util.List;

public final class Room {
    private final String id;
    private final List<String> ids;
    private final List<String> names;

    public Room(String id, List<String> ids, List<String> names) {
        this.id = id;
        this.ids = new ArrayList<>(ids);
        this.names = new ArrayList<>(names);
    }

    public String a() {
        return id;
    }

    public List<String> b() {
        return new ArrayList<>(ids);
    }

    // Display name of a participant, null when not in the room.
    public String a(String participantId) {
        int index = ids.indexOf(participantId);
        return index < 0 ? null : names.get(index);
    }
}
