package com.garravo.online;

/**
 * The computer plays, then the turn is marked as ended.
 */
class TurnEndTaskD implements Runnable{
    TurnEndTaskD(MainActivity activity) {
        this.activity = activity;
    }

    final MainActivity activity;
    @Override
    public void run() {
        activity.playComputerTurn();
        activity.turnEnded = 1;
    }
}
