package com.garravo.online;

import android.widget.ImageButton;

/**
 * Removes the given button from oneLayout after its delay.
 */
class CardRemoveTask implements Runnable{
    CardRemoveTask(MainActivity activity, ImageButton button) {
        this.activity = activity;
        this.button = button;
    }

    final MainActivity activity;
    final ImageButton button;
    @Override
    public void run() {
        // The view is dropped only from the layout, not from any card list.
        activity.oneLayout.removeView(button);
    }
}
