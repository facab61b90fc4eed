// Stand-in for Google Play services (no ad network, no server): in-process.
package com.google.android.gms.plus;

import java.util.ArrayList;
import java.util.List;

// Plus options.
public final class f {
    final List<String> b = new ArrayList<>();
}
