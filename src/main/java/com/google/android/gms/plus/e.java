/*
 * Subclass of common.api.g that returns 2 from a() and creates the plus internal g client. When no
 * f options are given, a new f is used. The session is built from the account data and the
 * options' b list before the client is made.
 */
package com.google.android.gms.plus;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.c.ws;
import com.google.android.gms.common.api.q;
import com.google.android.gms.common.api.r;
import com.google.android.gms.common.internal.x;
import com.google.android.gms.plus.internal.PlusCommonExtras;
import com.google.android.gms.plus.internal.PlusSession;

final class e extends com.google.android.gms.common.api.g<com.google.android.gms.plus.internal.g, f> {
    @Override
    public int a() {
        return 2;
    }

    @Override
    public com.google.android.gms.plus.internal.g a(Context context, Looper looper, x accountInfo, f options, q callbacks, r listener) {
        f plusOptions = options == null ? new f() : options;
        // The name comes from accountInfo.b(), and accountInfo.e() goes through ws.a. The options'
        // b list becomes the first String array and the second array is empty. The app's package
        // name fills both package fields, followed by a null and fresh PlusCommonExtras.
        return new com.google.android.gms.plus.internal.g(context, looper, accountInfo, new PlusSession(accountInfo.b().name, ws.a(accountInfo.e()), plusOptions.b.toArray(new String[0]), new String[0], context.getPackageName(), context.getPackageName(), null, new PlusCommonExtras()), callbacks, listener);
    }
}
