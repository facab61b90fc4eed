// Stand-in for Google Play services (no ad network, no server): in-process.
package com.google.android.gms.games.internal;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.aq;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.d;
import com.google.android.gms.games.multiplayer.realtime.f;
import com.google.android.gms.games.multiplayer.realtime.m;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

// The game service of one signed-in player. Auto-match pairs two players of the same application
// (one process); listeners are called on the main looper.
public final class c_2 {
    private static c_2 waiting;
    private static int players, rooms, tokens;

    private final Context app;
    private final String id;
    private final String name;
    private final Map<String, Long> best = new HashMap<>();
    private Room room;
    private c_2 peer;
    private aq<m> roomListener, statusListener;
    private aq<d> messageListener;

    public c_2(Context context, String name) {
        this.app = context.getApplicationContext();
        this.id = "p" + ++players;
        this.name = name;
    }

    private static <L> void post(aq<L> holder, Consumer<L> call) {
        if (holder != null) {
            new Handler(Looper.getMainLooper()).post(() -> call.accept(holder.a()));
        }
    }

    // The player's id, which is also its participant id.
    public String a(boolean full) {
        return id;
    }

    public Intent c() {
        return new Intent();
    }

    public Intent a(int min, int max, boolean autoMatch) {
        return new Intent();
    }

    public Intent a(Room room, int minParticipants) {
        return new Intent();
    }

    public Intent a(String leaderboardId, int score, int extraOption) {
        return new Intent();
    }

    // No invitations in process: rooms are auto-matched.
    public void a(aq<com.google.android.gms.games.multiplayer.f> listener) {
    }

    // Creates a room, or joins the one waiting for an opponent.
    public void a(aq<m> updates, aq<d> messages, aq<m> status, f config) {
        a(null, null);
        roomListener = updates;
        messageListener = messages;
        statusListener = status;
        c_2 other = waiting;
        if (other == null || other.app != app) {
            waiting = this;
            Room alone = room = new Room("r" + ++rooms, Collections.singletonList(id), Collections.singletonList(name));
            post(roomListener, l -> l.a(0, alone));
            return;
        }
        waiting = null;
        peer = other;
        other.peer = this;
        Room both = room = other.room = new Room(other.room.a(), Arrays.asList(other.id, id), Arrays.asList(other.name, name));
        post(roomListener, l -> l.a(0, both));
        post(other.roomListener, l -> l.b(0, both));
        post(roomListener, l -> l.b(0, both));
    }

    public void b(aq<m> updates, aq<d> messages, aq<m> status, f config) {
        a(updates, messages, status, config);
    }

    // Sends payload to the recipient's message listener.
    public int a(aq<d> listener, byte[] payload, String sender, String recipient) {
        c_2 to = peer;
        if (to == null || !to.id.equals(recipient)) {
            return -1;
        }
        byte[] copy = payload.clone();
        post(to.messageListener, l -> l.a(sender, copy));
        return ++tokens;
    }

    // Leaves the room; the other participant is told.
    public void a(aq<m> caller, String roomId) {
        if (waiting == this) {
            waiting = null;
        }
        c_2 other = peer;
        Room left = room;
        if (other != null) {
            other.peer = null;
            post(other.statusListener, l -> l.c(left, id));
        }
        peer = null;
        room = null;
    }

    // Keeps the player's best score on each leaderboard.
    public void a(aq<?> result, String leaderboardId, long score, String scoreTag) throws RemoteException {
        if (bestScore(leaderboardId) < score) {
            best.put(leaderboardId, score);
        }
    }

    // The player's best score on the leaderboard, -1 when none.
    public long bestScore(String leaderboardId) {
        Long score = best.get(leaderboardId);
        return score == null ? -1 : score;
    }
}
