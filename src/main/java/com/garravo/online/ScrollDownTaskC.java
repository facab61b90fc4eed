/*
 * Scrolls scrollView1 to its right end; posted at 300 ms, before the first index-3 reveal.
 */
package com.garravo.online;

import android.view.View;

class ScrollDownTaskC implements Runnable{
    ScrollDownTaskC(CardTurnListener owner) {
        this.owner = owner;
    }

    final CardTurnListener owner;
    @Override
    public void run() {
        owner.activity.scrollView1.fullScroll(View.FOCUS_RIGHT);
    }
}
