package com.garravo.online;

import android.view.View;

/**
 * Scrolls scrollTwo to its right end so the newest card shows.
 */
class ScrollDownTaskG implements Runnable{
    ScrollDownTaskG(MainActivity2 activity) {
        this.activity = activity;
    }

    final MainActivity2 activity;
    @Override
    public void run() {
        activity.scrollTwo.fullScroll(View.FOCUS_RIGHT);
    }
}
