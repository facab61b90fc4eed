// Stand-in for Google Play services (no ad network, no server): in-process.
package com.google.android.gms.plus.internal;

public final class PlusCommonExtras {
}
