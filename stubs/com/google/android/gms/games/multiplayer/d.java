// Stand-in for Google Play services (no ad network, no server): in-process.
package com.google.android.gms.games.multiplayer;

import android.content.Intent;

import com.google.android.gms.common.api.n;

// Invitations.
public interface d {
    Intent a(n client);

    void a(n client, f listener);
}
