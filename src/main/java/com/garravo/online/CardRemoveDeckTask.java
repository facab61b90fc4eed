package com.garravo.online;

/**
 * Removes whatever pendingButton refers to when this task runs.
 */
class CardRemoveDeckTask implements Runnable{
    CardRemoveDeckTask(MainActivity2 activity) {
        this.activity = activity;
    }

    final MainActivity2 activity;
    @Override
    public void run() {
        activity.tableLayout.removeView(activity.pendingButton);//nwe
    }
}
