/*
 * An ActionListener whose onDismissed does nothing, so a dismissal starts no game action.
 */
package com.garravo.online;

class NoOpCallback implements ActionListener {
    private final MainActivity activity;

    NoOpCallback(MainActivity activity) { this.activity = activity; }

    @Override
    public void onDismissed() {}
}
