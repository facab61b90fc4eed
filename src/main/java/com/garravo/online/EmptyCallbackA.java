/*
 * ActionListener whose onDismissed is empty, so a dismissal triggers no game action.
 */
package com.garravo.online;

class EmptyCallbackA implements ActionListener {
    final OnlineMain main;

    EmptyCallbackA(OnlineMain main) {
        this.main = main;
    }

    @Override
    public void onDismissed() {
    }
}
