package com.garravo.online;

/**
 * Opens input (boardActive = 1) at the start of the first turn, without a computer move.
 */
class TurnResetTask implements Runnable{
    TurnResetTask(MainActivity activity) {
        this.activity = activity;
    }

    final MainActivity activity;
    @Override
    public void run() {
        activity.boardActive = 1;
    }
}
