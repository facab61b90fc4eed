/*
 * A Runnable wrapper that defers one menu call until it runs; it changes no game state itself.
 */
package com.garravo.online;

/**
 * Opens the type menu on typeImage.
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
