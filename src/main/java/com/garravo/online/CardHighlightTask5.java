package com.garravo.online;

/**
 * Rebuilds the table menu before attaching it, so it shows the current cards.
 */
class CardHighlightTask5 implements Runnable{
    CardHighlightTask5(MainActivity2 activity) {
        this.activity = activity;
    }

    final MainActivity2 activity;
    @Override
    public void run() {
        activity.buildTableMenu();
        activity.tableMenu.attach(activity.cardView);
    }
}
