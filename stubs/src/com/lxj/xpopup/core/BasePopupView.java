// Small stand-in for XPopup 2.x (com.lxj.xpopup): written from this app's callers; popups show in a Dialog.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * A popup: this view fills a translucent full-screen Dialog over the activity and holds the
 * content inflated from getInnerLayoutId at construction, so findViewById works before show().
 * onCreate runs once, on the first show(), before the Dialog appears.
 */
public class BasePopupView extends FrameLayout {

    private static final int SHADOW_COLOR = 0x80000000;

    public PopupInfo popupInfo;
    private Dialog dialog;
    private boolean created;

    public BasePopupView(@NonNull Context context) {
        super(context);
        View content = createContent();
        if (content != null) addView(content);
    }

    /** The layout of the whole popup; subclasses for placed content use getImplLayoutId instead. */
    protected int getInnerLayoutId() {
        return 0;
    }

    View createContent() {
        int layoutId = getInnerLayoutId();
        return layoutId == 0 ? null : LayoutInflater.from(getContext()).inflate(layoutId, this, false);
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public BasePopupView show() {
        if (isShow()) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        if (dialog == null) {
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(this);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnDismissListener(d -> onDismiss());
        }
        dialog.setCancelable(popupInfo.isDismissOnBackPressed);
        setBackgroundColor(popupInfo.hasShadowBg ? SHADOW_COLOR : 0);
        if (!created) {
            created = true;
            onCreate();
        }
        dialog.show();
        onShow();
        return this;
    }

    public void dismiss() {
        if (isShow()) dialog.dismiss();
    }

    public void delayDismiss(long delay) {
        postDelayed(this::dismiss, delay);
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    /** Touches that no content view took land here; one outside the content dismisses if allowed. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo != null && popupInfo.isDismissOnTouchOutside) {
            Rect bounds = new Rect();
            View content = getChildCount() > 0 ? getChildAt(0) : null;
            if (content != null) content.getHitRect(bounds);
            if (content == null || !bounds.contains((int) event.getX(), (int) event.getY())) dismiss();
        }
        return true;
    }
}
