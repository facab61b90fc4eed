// Stand-in for Google Play services (no ad network, no server): in-process.
package com.google.android.gms.games.multiplayer.realtime;

// Room config.
public final class f {
    private final m roomListener;
    private final d messageListener;
    private final m statusListener;

    public f(m roomListener, d messageListener, m statusListener) {
        this.roomListener = roomListener;
        this.messageListener = messageListener;
        this.statusListener = statusListener;
    }

    public m a() {
        return roomListener;
    }

    public d c() {
        return messageListener;
    }

    public m d() {
        return statusListener;
    }
}
