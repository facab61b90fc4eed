/*
 * Touch interceptor that PopupBase installs on its PopupWindow, which it reaches through the popup
 * field.
 */
package com.garravo.online;

import android.view.MotionEvent;
import android.view.View;

class OutsideTouchListener implements View.OnTouchListener {
    final PopupBase popup;

    OutsideTouchListener(PopupBase popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Close the popup on a touch outside it
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            this.popup.popup.dismiss();
            // Returning true consumes the outside touch after the dismissal.
            return true;
        }
        // Any other event returns false, so the popup's normal touch handling still runs.
        return false;
    }
}
