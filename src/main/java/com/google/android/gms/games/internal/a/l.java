/*
 * Real-time room operations for an n client, each forwarding to the helper from c_2.a. Listeners
 * go through the private a method, which passes null through and otherwise registers the listener
 * with client.a. The send method and the two Intent methods call c_2.a(client) directly and return
 * its result. The three void methods use c_2.a(client, false) and silently skip when it returns
 * null.
 */
package com.google.android.gms.games.internal.a;

import android.content.Intent;

import com.google.android.gms.common.api.internal.aq;
import com.google.android.gms.common.api.n;
import com.google.android.gms.games.c_2;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.c;
import com.google.android.gms.games.multiplayer.realtime.d;
import com.google.android.gms.games.multiplayer.realtime.f;
import com.google.android.gms.games.multiplayer.realtime.m;

public final class l implements c {
    // Registers the listener with the client, or yields null when there is no listener.
    private static <L> aq<L> a(n caller, L l) {
        if (l == null) {
            return null;
        }
        return caller.a(l);
    }

    @Override
    public int a(n client, d listener, byte[] payload, String sender, String recipient) {
        // holder is null when listener is null, and is passed on as is; the helper's int result is
        // returned unchanged.
        aq<d> holder = l.a(client, listener);
        return c_2.a(client).a(holder, payload, sender, recipient);
    }

    @Override
    public Intent a(n client, int min, int max) {
        // min and max are passed as given, with the third argument fixed to true.
        return c_2.a(client).a(min, max, true);
    }

    @Override
    public Intent a(n client, Room room, int minParticipants) {
        return c_2.a(client).a(room, minParticipants);
    }

    @Override
    public void a(n client, f config) {
        com.google.android.gms.games.internal.c_2 gameHelper = c_2.a(client, false);
        if (gameHelper != null) {
            // config.a() is always wrapped by client.a, while config.c() and config.d() go through
            // the null-checking helper, so a null there becomes a null holder instead of a
            // client.a call; config itself is passed last.
            gameHelper.a(client.a(config.a()), l.a(client, config.c()), l.a(client, config.d()), config);
        }
    }

    @Override
    public void a(n client, m caller, String roomId) {
        com.google.android.gms.games.internal.c_2 gameHelper = c_2.a(client, false);
        if (gameHelper != null) {
            gameHelper.a(client.a(caller), roomId);
        }
    }

    @Override
    public void b(n client, f config) {
        com.google.android.gms.games.internal.c_2 gameHelper = c_2.a(client, false);
        if (gameHelper != null) {
            // Same argument setup as the other f method, but it calls the helper's b instead of a.
            gameHelper.b(client.a(config.a()), l.a(client, config.c()), l.a(client, config.d()), config);
        }
    }
}
