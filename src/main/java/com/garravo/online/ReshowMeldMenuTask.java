/*
 * Shows meldMenu at daraImage again; CardTurnListener posts it 1000 ms after rebuilding the menu.
 */
package com.garravo.online;

class ReshowMeldMenuTask implements Runnable{
    ReshowMeldMenuTask(CardTurnListener owner) {
        this.owner = owner;
    }

    final CardTurnListener owner;
    @Override
    public void run() {
        owner.activity.meldMenu.showAt(owner.activity.daraImage);
    }
}
