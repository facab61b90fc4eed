/*
 * Self-rescheduling one-second tick on the given Handler; it never changes timeLeft, so the chain
 * stops only when timeLeft is zero or below at a tick.
 */
package com.garravo.online;

import android.os.Handler;

class TimerTick implements Runnable {
    final OnlineMain main;
    final Handler handler;

    TimerTick(OnlineMain main, Handler handler) {
        this.main = main;
        this.handler = handler;
    }

    @Override
    public void run() {
        // keep ticking once per second while time remains
        if (this.main.timeLeft > 0) {
            this.handler.postDelayed(this, 1000L);
        }
    }
}
