/*
 * Calls playComputerTurn, and only after it returns sets canPlay back to 1.
 */
package com.garravo.online;

class TurnEndTaskE implements Runnable{
    TurnEndTaskE(MainActivity activity) {
        this.activity = activity;
    }

    final MainActivity activity;
    @Override
    public void run() {
        activity.playComputerTurn();
        activity.canPlay = 1;
    }
}
