/*
 * Scrolls scrollView2 to its right end with fullScroll(FOCUS_RIGHT), holding MainActivity
 * directly, not a CardTurnListener.
 */
package com.garravo.online;

import android.view.View;

class ScrollDownTaskG implements Runnable{
    ScrollDownTaskG(MainActivity activity) {
        this.activity = activity;
    }

    final MainActivity activity;
    @Override
    public void run() {
        activity.scrollView2.fullScroll(View.FOCUS_RIGHT);
    }
}
