/*
 * Scrolls scrollView1 to its right end with fullScroll(FOCUS_RIGHT), holding MainActivity
 * directly, not a CardTurnListener.
 */
package com.garravo.online;

import android.view.View;

class ScrollDownTaskF implements Runnable{
    ScrollDownTaskF(MainActivity activity) {
        this.activity = activity;
    }

    final MainActivity activity;
    @Override
    public void run() {
        activity.scrollView1.fullScroll(View.FOCUS_RIGHT);

    }
}
