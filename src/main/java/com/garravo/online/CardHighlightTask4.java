/*
 * Shows activity.meldMenu anchored at daraImage when run executes, as last built, without
 * rebuilding it.
 */
package com.garravo.online;

/**
 * Opens the table menu on daraImage.
 */
class CardHighlightTask4 implements Runnable{
    CardHighlightTask4(MainActivity activity) {
        this.activity = activity;
    }

    final MainActivity activity;
    @Override
    public void run() {
        activity.meldMenu.showAt(activity.daraImage);
    }
}
