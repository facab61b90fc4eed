/*
 * Posted by CardClickListener with a delay; running it starts the phone's turn through
 * playComputerTurn.
 */
package com.garravo.online;

class NextTurnRunnable implements Runnable {
    private final CardClickListener owner;

    NextTurnRunnable(CardClickListener owner) { this.owner = owner; }

    @Override
    public void run() {
        owner.activity.playComputerTurn();
    }
}
