/*
 * Runnable that detaches the given card button from MainActivity's twoLayout when run, so the
 * removal can be posted to a handler or view queue.
 */
package com.garravo.online;

import android.widget.ImageButton;

class RemoveCardFromBoard implements Runnable {
    final MainActivity activity;
    final ImageButton button;

    RemoveCardFromBoard(MainActivity activity, ImageButton button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void run() {
        this.activity.twoLayout.removeView(this.button);
    }
}
