/*
 * Runs playComputerTurn, then sets canPlay to 1 once it returns; posted after the forced player
 * draw.
 */
package com.garravo.online;

class TurnEndTaskB implements Runnable{
    TurnEndTaskB(CardTurnListener owner) {
        this.owner = owner;
    }

    final CardTurnListener owner;
    @Override
    public void run() {
        owner.activity.playComputerTurn();
        owner.activity.canPlay = 1;
    }
}
