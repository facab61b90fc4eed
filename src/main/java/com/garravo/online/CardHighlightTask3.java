/*
 * The menu actually shown is activity.discardMenu, anchored at daraImage when run executes; no
 * game state changes.
 */
package com.garravo.online;

/**
 * Opens the hand menu on daraImage.
 */
class CardHighlightTask3 implements Runnable{
    CardHighlightTask3(MainActivity activity) {
        this.activity = activity;
    }

    final MainActivity activity;
    @Override
    public void run() {
        activity.discardMenu.showAt(activity.daraImage);
    }
}
