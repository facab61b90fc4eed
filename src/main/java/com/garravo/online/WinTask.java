/*
 * Runnable for a won round: it shows the result dialog with the Win subject and its fixed message,
 * then calls finishRound(true).
 */
package com.garravo.online;

class WinTask implements Runnable {
    final OnlineMain main;

    WinTask(OnlineMain main) {
        this.main = main;
    }

    @Override
    public void run() {
        String subject = "Win";
        String message = "makhlitilya mangol , brabo brabo brabo";
        this.main.showResultDialog(subject, message);
        this.main.finishRound(true);
    }
}
