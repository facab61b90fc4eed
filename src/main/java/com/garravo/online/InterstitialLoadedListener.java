/*
 * Each call to a() draws activity.random.nextInt(9), a value from 0 to 8, and shows the
 * interstitial only when the draw is 5.
 */
package com.garravo.online;

import com.google.android.gms.ads.AdListener;

class InterstitialLoadedListener extends AdListener {
    InterstitialLoadedListener(MainActivity activity){
        this.activity = activity;
    }
    final MainActivity activity;
    @Override
    public void a() {
        int getAd = activity.random.nextInt(9);
        if (getAd == 5){
            activity.showInterstitial();
        }
    }
}
