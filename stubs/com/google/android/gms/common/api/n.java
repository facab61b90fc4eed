// Stand-in for Google Play services (no ad network, no server): in-process.
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.common.api.internal.aq;
import com.google.android.gms.games.internal.c_2;

// The client: signs in under a display name.
public class n {
    private final Context context;
    private final String name;
    private c_2 games;

    public n(Context context, String displayName) {
        this.context = context;
        this.name = displayName;
    }

    public void connect() {
        if (games == null) {
            games = new c_2(context, name);
        }
    }

    public boolean isConnected() {
        return games != null;
    }

    // The game service of the signed-in player, null when signed out.
    public c_2 b() {
        return games;
    }

    public <L> aq<L> a(L listener) {
        return new aq<>(listener);
    }
}
