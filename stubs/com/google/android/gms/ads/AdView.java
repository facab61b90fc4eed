// Stand-in for Google Play services (no ad network, no server): in-process.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

// An empty banner: there is no ad network to fill it.
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Requests nothing, unlike the Google Mobile Ads AdView, which fetches a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
