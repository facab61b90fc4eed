package com.garravo.online;

/**
 * Hands the turn to processTurn.
 */
class TurnEndTaskI implements Runnable{
    TurnEndTaskI(MainActivity2 activity) {
        this.activity = activity;
    }

    final MainActivity2 activity;
    @Override
    public void run() {
        activity.processTurn();
    }
}
