/*
 * Scrolls scrollView2 to its right end; posted at 390 ms, just before the computer's first reveal.
 */
package com.garravo.online;

import android.view.View;

class ScrollDownTaskB implements Runnable{
    ScrollDownTaskB(CardTurnListener owner) {
        this.owner = owner;
    }

    final CardTurnListener owner;
    @Override
    public void run() {
        owner.activity.scrollView2.fullScroll(View.FOCUS_RIGHT);
    }
}
