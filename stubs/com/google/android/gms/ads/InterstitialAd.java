// Stand-in for Google Play services (no ad network, no server): in-process.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * The unit id is ignored; Google's InterstitialAd stores it.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    // No network: the ad is loaded at once; the listener (set before or right after) is told on
    // the main looper, as after a network load.
    public void loadAd(AdRequest request) {
        loaded = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.a();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    // Nothing to show.
    public void show() {
    }
}
