/*
 * Posted 900 ms after discardMenu is rebuilt: dims the board, then shows that menu at daraImage
 * only while twoLayout still holds cards.
 */
package com.garravo.online;

class DeckRefillRunnable implements Runnable {
    private final CardClickListener owner;

    DeckRefillRunnable(CardClickListener owner) { this.owner = owner; }

    @Override
    public void run() {
        owner.activity.dimBoard();
        if (owner.activity.twoLayout.getChildCount() != 0) {
            owner.activity.discardMenu.showAt(owner.activity.daraImage);
        }
    }
}
