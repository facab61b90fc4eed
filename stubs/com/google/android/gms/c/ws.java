// Stand-in for Google Play services (no ad network, no server): in-process.
package com.google.android.gms.c;

import java.util.Collection;

public final class ws {
    public static String[] a(Collection<String> scopes) {
        return scopes.toArray(new String[0]);
    }
}
