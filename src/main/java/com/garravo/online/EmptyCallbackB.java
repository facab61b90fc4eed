/*
 * ActionListener with an empty onDismissed, so dismissing changes nothing in the game state.
 */
package com.garravo.online;

class EmptyCallbackB implements ActionListener {
    final OnlineMain main;

    EmptyCallbackB(OnlineMain main) {
        this.main = main;
    }

    @Override
    public void onDismissed() {
    }
}
