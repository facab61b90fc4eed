/*
 * Ad listener whose a() override hands control back to the game through OnlineMain.resumeAfterAd.
 */
package com.garravo.online;

class AdClosedListener extends com.google.android.gms.ads.AdListener {
    final OnlineMain main;

    AdClosedListener(OnlineMain main) {
        this.main = main;
    }

    @Override
    public void a() {
        this.main.resumeAfterAd();
    }
}
