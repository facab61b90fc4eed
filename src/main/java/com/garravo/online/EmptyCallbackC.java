/*
 * ActionListener whose onDismissed body is empty, and the stored OnlineMain is never read.
 */
package com.garravo.online;

class EmptyCallbackC implements ActionListener {
    final OnlineMain main;

    EmptyCallbackC(OnlineMain main) {
        this.main = main;
    }

    @Override
    public void onDismissed() {
    }
}
