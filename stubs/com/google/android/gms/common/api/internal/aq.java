// Stand-in for Google Play services (no ad network, no server): in-process.
package com.google.android.gms.common.api.internal;

// Holds a listener registered with a client.
public final class aq<L> {
    private final L listener;

    public aq(L listener) {
        this.listener = listener;
    }

    public L a() {
        return listener;
    }
}
