/*
 * Runnable doing the same redraw inline: lastCardView gets the card image named after pendingCard,
 * typeView gets the type_ image for currentCard / 10, and refreshBoard runs after both.
 */
package com.garravo.online;

class CardImageRefreshB implements Runnable {
    final OnlineMain main;

    CardImageRefreshB(OnlineMain main) {
        this.main = main;
    }

    @Override
    public void run() {
        this.main.lastCardView.setImageResource(this.main.getResources().getIdentifier("card" + this.main.pendingCard, "drawable", this.main.getPackageName()));
        this.main.typeView.setImageResource(this.main.getResources().getIdentifier("type_" + this.main.currentCard / 10, "drawable", this.main.getPackageName()));
        this.main.refreshBoard();
    }
}
