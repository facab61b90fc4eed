/*
 * run itself writes no field, so canPlay keeps whatever value playComputerTurn leaves.
 */
package com.garravo.online;

/**
 * Hands the turn to playComputerTurn.
 */
class TurnEndTaskH implements Runnable{
    TurnEndTaskH(MainActivity activity) {
        this.activity = activity;
    }

    final MainActivity activity;
    @Override
    public void run() {
        activity.playComputerTurn();
    }
}
