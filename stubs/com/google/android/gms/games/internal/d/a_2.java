// Stand-in for Google Play services (no ad network, no server): in-process.
package com.google.android.gms.games.internal.d;

public interface a_2 {
}
