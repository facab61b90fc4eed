/*
 * Rebuilds meldMenu through buildMeldMenu and only then shows it anchored at daraImage, in that
 * order.
 */
package com.garravo.online;

class CardHighlightTask5 implements Runnable{
    CardHighlightTask5(MainActivity activity) {
        this.activity = activity;
    }

    final MainActivity activity;
    @Override
    public void run() {
        activity.buildMeldMenu();
        activity.meldMenu.showAt(activity.daraImage);
    }
}
