package com.garravo.online;

/**
 * Opens the type menu on typeView.
 */
class CardHighlightTask2 implements Runnable{
    CardHighlightTask2(MainActivity activity) {
        this.activity = activity;
    }

    final MainActivity activity;
    @Override
    public void run() {
        activity.typeMenu.showAt(activity.typeImage);
    }
}
