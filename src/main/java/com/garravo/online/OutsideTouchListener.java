package com.garravo.online;

import android.view.MotionEvent;
import android.view.View;

/**
 * Closes the owning popup on a touch outside its bounds.
 */
class OutsideTouchListener implements View.OnTouchListener {
    final PopupBase popup;

    OutsideTouchListener(PopupBase popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // 4 = MotionEvent.ACTION_OUTSIDE: close the popup on a touch outside it
        if (event.getAction() == 4) {
            this.popup.popup.dismiss();
            // Consumes the outside touch; other touches return false and go to the popup as usual.
            return true;
        }
        return false;
    }
}
