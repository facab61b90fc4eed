package com.garravo.online;

/**
 * Marks the turn ended without a computer move.
 */
class TurnResetTask implements Runnable{
    TurnResetTask(MainActivity activity) {
        this.activity = activity;
    }

    final MainActivity activity;
    @Override
    public void run() {
        activity.turnEnded = 1;
    }
}
