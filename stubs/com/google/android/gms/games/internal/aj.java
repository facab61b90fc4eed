// Stand-in for Google Play services (no ad network, no server): in-process.
package com.google.android.gms.games.internal;

import android.util.Log;

public final class aj {
    public static void a(String tag, String message) {
        Log.w(tag, message);
    }
}
