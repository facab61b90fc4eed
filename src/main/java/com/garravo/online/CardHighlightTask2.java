package com.garravo.online;

/**
 * Opens the type menu on typeView.
 */
class CardHighlightTask2 implements Runnable{
    CardHighlightTask2(MainActivity2 activity) {
        this.activity = activity;
    }

    final MainActivity2 activity;
    @Override
    public void run() {
        activity.typeMenu.attach(activity.typeView);
    }
}
