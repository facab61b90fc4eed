package com.garravo.online;

/**
 * Opens input (boardActive = 1), then the computer plays the first turn, so a menu that its move
 * opens for the player keeps the board dimmed.
 */
class TurnEndTaskD implements Runnable{
    TurnEndTaskD(MainActivity activity) {
        this.activity = activity;
    }

    final MainActivity activity;
    @Override
    public void run() {
        activity.boardActive = 1;
        activity.playComputerTurn();
    }
}
