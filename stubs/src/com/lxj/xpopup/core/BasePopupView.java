// Small stand-in for XPopup 2.x (com.lxj.xpopup): written from this app's callers; popups show in a Dialog.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * A popup: this view fills a translucent full-screen Dialog over the activity and holds the
 * content inflated from getInnerLayoutId at construction, so findViewById works before show().
 * onCreate runs once, on the first show(), before the Dialog appears. Its lifecycle is resumed while
 * shown and back to created once dismissed, so observers such as a banner stop with the popup.
 * Like the activity's other windows, it closes when its activity is destroyed.
 */
public class BasePopupView extends FrameLayout implements LifecycleOwner {

    private static final int SHADOW_COLOR = 0x80000000;

    public PopupInfo popupInfo;
    private Dialog dialog;
    private boolean created;
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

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
            dialog.setOnDismissListener(d -> {
                lifecycle.setCurrentState(Lifecycle.State.CREATED);
                onDismiss();
            });
        }
        dialog.setCancelable(popupInfo.isDismissOnBackPressed);
        setBackgroundColor(popupInfo.hasShadowBg ? SHADOW_COLOR : 0);
        if (!created) {
            created = true;
            // the popup belongs to its activity's window: it closes when the activity is destroyed
            Context owner = getContext();
            while (!(owner instanceof LifecycleOwner) && owner instanceof ContextWrapper) owner = ((ContextWrapper) owner).getBaseContext();
            if (owner instanceof LifecycleOwner) {
                ((LifecycleOwner) owner).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) dismiss();
                });
            }
            onCreate();
        }
        dialog.show();
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        onShow();
        return this;
    }

    public void dismiss() {
        if (isShow()) dialog.dismiss();
    }

    public void delayDismiss(long delay) {
        postDelayed(this::dismiss, delay);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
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
