/*
 * Removes activity.pendingButton from twoLayout, reading the field when run executes, not when
 * constructed.
 */
package com.garravo.online;

class CardRemoveDeckTask implements Runnable{
    CardRemoveDeckTask(MainActivity activity) {
        this.activity = activity;
    }

    final MainActivity activity;
    @Override
    public void run() {
        activity.twoLayout.removeView(activity.pendingButton);
    }
}
