package com.garravo.online;

/**
 * Opens the hand menu on cardView.
 */
class CardHighlightTask3 implements Runnable{
    CardHighlightTask3(MainActivity2 activity) {
        this.activity = activity;
    }

    final MainActivity2 activity;
    @Override
    public void run() {
        activity.handMenu.attach(activity.cardView);
    }
}
