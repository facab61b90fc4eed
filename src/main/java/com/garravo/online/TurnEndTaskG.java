package com.garravo.online;

/**
 * Hands the turn to processTurn.
 */
class TurnEndTaskG implements Runnable{
    TurnEndTaskG(MainActivity2 activity) {
        this.activity = activity;
    }

    final MainActivity2 activity;
    @Override
    public void run() {
        activity.processTurn();

    }
}
