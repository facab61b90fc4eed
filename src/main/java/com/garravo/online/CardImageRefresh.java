/*
 * Runnable that redraws lastCardView from the card image named after pendingCard and typeView from
 * currentCard, then calls refreshBoard last.
 */
package com.garravo.online;

class CardImageRefresh implements Runnable {
    final OnlineMain main;

    CardImageRefresh(OnlineMain main) {
        this.main = main;
    }

    @Override
    public void run() {
        int resId = this.main.getResources().getIdentifier("card" + this.main.pendingCard, "drawable", this.main.getPackageName());
        this.main.lastCardView.setImageResource(resId);
        // Integer division picks the type, so currentCard 26 loads type_2.
        int typeResId = this.main.getResources().getIdentifier("type_" + this.main.currentCard / 10, "drawable", this.main.getPackageName());
        this.main.typeView.setImageResource(typeResId);
        this.main.refreshBoard();
    }
}
