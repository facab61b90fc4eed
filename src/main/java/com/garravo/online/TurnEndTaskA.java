/*
 * Runs playComputerTurn, then sets canPlay to 1 once it returns; posted after the index-3 draw.
 */
package com.garravo.online;

class TurnEndTaskA implements Runnable{
    TurnEndTaskA(CardTurnListener owner) {
        this.owner = owner;
    }

    final CardTurnListener owner;
    @Override
    public void run() {
        owner.activity.playComputerTurn();
        owner.activity.canPlay = 1;
    }
}
