// Stand-in for Google Play services (no ad network, no server): in-process.
package com.google.android.gms.ads;

public abstract class AdListener {
    // Called when an ad has loaded.
    public abstract void a();
}
