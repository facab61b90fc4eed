// Stand-in for Google Play services (no ad network, no server): in-process.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.x;

// Builds the client of an API.
public abstract class g<C, O> {
    public abstract int a();

    public abstract C a(Context context, Looper looper, x accountInfo, O options, q callbacks, r listener);
}
