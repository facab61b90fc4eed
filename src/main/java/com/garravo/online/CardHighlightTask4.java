package com.garravo.online;

/**
 * Opens the table menu on cardView.
 */
class CardHighlightTask4 implements Runnable{
    CardHighlightTask4(MainActivity2 activity) {
        this.activity = activity;
    }

    final MainActivity2 activity;
    @Override
    public void run() {
        activity.tableMenu.attach(activity.cardView);
    }
}
