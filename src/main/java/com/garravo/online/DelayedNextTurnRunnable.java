/*
 * Posted by TypeChoiceListener with a 1.2 s delay; running it starts the phone's turn through
 * playComputerTurn.
 */
package com.garravo.online;

class DelayedNextTurnRunnable implements Runnable {
    private final TypeChoiceListener owner;

    DelayedNextTurnRunnable(TypeChoiceListener owner) { this.owner = owner; }

    @Override
    public void run() {
        owner.activity.playComputerTurn();
    }
}
