/*
 * Runnable for a lost round: it shows the result dialog with the Lose subject and its fixed
 * message, then calls finishRound(false).
 */
package com.garravo.online;

class LoseTask implements Runnable {
    final OnlineMain main;

    LoseTask(OnlineMain main) {
        this.main = main;
    }

    @Override
    public void run() {
        String subject = "Lose";
        String message = "sga3 wtoul 3mrk ghatb9a sga3";
        this.main.showResultDialog(subject, message);
        this.main.finishRound(false);
    }
}
