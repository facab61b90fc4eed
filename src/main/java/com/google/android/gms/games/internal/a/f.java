/*
 * Implements multiplayer.d by forwarding to the helper from c_2.a. The Intent method returns the
 * helper's c() result. The invitation method passes client.a(invitation) to the helper, and does
 * nothing when c_2.a(client, false) returns null.
 */
package com.google.android.gms.games.internal.a;

import android.content.Intent;

import com.google.android.gms.common.api.n;
import com.google.android.gms.games.c_2;

public final class f implements com.google.android.gms.games.multiplayer.d {
    @Override
    public Intent a(n client) {
        return c_2.a(client).c();
    }

    @Override
    public void a(n client, com.google.android.gms.games.multiplayer.f invitation) {
        com.google.android.gms.games.internal.c_2 gameHelper = c_2.a(client, false);
        if (gameHelper != null) {
            gameHelper.a(client.a(invitation));
        }
    }
}
