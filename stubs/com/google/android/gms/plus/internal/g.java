// Stand-in for Google Play services (no ad network, no server): in-process.
package com.google.android.gms.plus.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.q;
import com.google.android.gms.common.api.r;
import com.google.android.gms.common.internal.x;

// Plus client.
public final class g {
    public g(Context context, Looper looper, x accountInfo, PlusSession session, q callbacks, r listener) {
    }
}
