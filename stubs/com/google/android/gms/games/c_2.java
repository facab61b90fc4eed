// Stand-in for Google Play services (no ad network, no server): in-process.
package com.google.android.gms.games;

import com.google.android.gms.common.api.n;

// Games: the game service of a signed-in client.
public final class c_2 {
    public static com.google.android.gms.games.internal.c_2 a(n client) {
        return a(client, true);
    }

    // Null when the client is not signed in, unless required.
    public static com.google.android.gms.games.internal.c_2 a(n client, boolean required) {
        if (required && !client.isConnected()) {
            throw new IllegalStateException("not signed in");
        }
        return client.b();
    }
}
