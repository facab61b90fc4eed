/*
 * Base wrapper around a PopupWindow: the constructor creates the window with OutsideTouchListener
 * as touch interceptor, setContent stores and installs the content view, and preShow configures
 * the window before it is shown. Subclasses can hook onPrepare, which preShow calls before any
 * window setting, and onDismiss, which is empty here.
 */
package com.garravo.online;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupBase {
    protected Context context;
    /**
     * When this is null, preShow installs an empty BitmapDrawable instead.
     */
    protected Drawable background = null;
    protected View contentView;
    protected PopupWindow popup;
    protected WindowManager windowManager;

    public PopupBase(Context ctx) {
        this.context = ctx;
        this.popup = new PopupWindow(ctx);
        this.popup.setTouchInterceptor(new OutsideTouchListener(this));
        this.windowManager = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
    }

    protected void onDismiss() {
    }

    protected void onPrepare() {
    }

    public void setContent(View root) {
        this.contentView = root;
        this.popup.setContentView(root);
    }

    public void setDismissListener(PopupWindow.OnDismissListener listener) {
        this.popup.setOnDismissListener(listener);
    }

    protected void preShow() {
        if (this.contentView == null) {
            // setContent must run before preShow; otherwise this throws IllegalStateException.
            throw new IllegalStateException("setContentView was not called with a view to display.");
        }
        onPrepare();
        if (this.background == null) {
            this.popup.setBackgroundDrawable(new BitmapDrawable());
        } else {
            this.popup.setBackgroundDrawable(this.background);
        }
        // Both sizes wrap the content, and the window takes touches but not focus.
        this.popup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        this.popup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.popup.setTouchable(true);
        this.popup.setFocusable(false);
        this.popup.setOutsideTouchable(false);
        this.popup.setContentView(this.contentView);
    }

    public void dismiss() {
        this.popup.dismiss();
    }
}
