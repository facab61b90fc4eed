/*
 * Implements s with one method that returns the string from the helper's a(true) for the given
 * client.
 */
package com.google.android.gms.games.internal.a;

import com.google.android.gms.common.api.n;
import com.google.android.gms.games.c_2;
import com.google.android.gms.games.s;

public final class j implements s {
    @Override
    public String a(n client) {
        return c_2.a(client).a(true);
    }
}
