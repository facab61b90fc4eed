package com.garravo.online;

import android.view.View;

/**
 * Scrolls scrollOne to its right end so the newest card shows.
 */
class ScrollDownTaskF implements Runnable{
    ScrollDownTaskF(MainActivity2 activity) {
        this.activity = activity;
    }

    final MainActivity2 activity;
    @Override
    public void run() {
        activity.scrollOne.fullScroll(View.FOCUS_RIGHT);

    }
}
