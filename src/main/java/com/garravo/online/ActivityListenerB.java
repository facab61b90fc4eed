/*
 * An ActionListener whose onDismissed does nothing, so a dismissal leaves all activity state
 * unchanged.
 */
package com.garravo.online;

class ActivityListenerB implements ActionListener{
    ActivityListenerB(MainActivity activity){
        this.activity = activity;
    }
    final MainActivity activity;
    @Override
    public void onDismissed() {
        // Nothing to do.
    }
}
