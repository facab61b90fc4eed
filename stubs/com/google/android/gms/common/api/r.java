// Stand-in for Google Play services (no ad network, no server): in-process.
package com.google.android.gms.common.api;

// Connection-failed listener.
public interface r {
}
