/*
 * Only sets canPlay back to 1 after the computer's draw, with no computer move.
 */
package com.garravo.online;

class TurnEndTaskC implements Runnable{
    TurnEndTaskC(CardTurnListener owner) {
        this.owner = owner;
    }

    final CardTurnListener owner;
    @Override
    public void run() {
        owner.activity.canPlay = 1;
    }
}
