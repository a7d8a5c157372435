/*
 * A bottom popup that offers three share actions and a close button and reports the chosen action
 * to the caller. onCreate finds the four views in the dialog_share layout and attaches click
 * handlers. Each handler first asks DebounceCheckUtil.isDoubleClick and ignores the click when it
 * returns true. The three action rows then call the matching OnShareClickListener method, if one
 * is set, and dismiss the popup; the close icon only dismisses.
 */
package com.hz.constantdelight.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hz.baserequest.utils.DebounceCheckUtil;
import com.hz.constantdelight.R;
import com.lxj.xpopup.core.BottomPopupView;

public class ShareDialog extends BottomPopupView {
    private LinearLayout llWx, llPyq, llCopyLink;
    private ImageView ivClose;
    /**
     * Read at click time, so it can be set before or after the popup is shown; while it is null,
     * the action rows just dismiss.
     */
    private OnShareClickListener onShareClickListener;

    public ShareDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        llWx = findViewById(R.id.ll_wx);
        llPyq = findViewById(R.id.ll_pyq);
        llCopyLink = findViewById(R.id.ll_copyLink);
        ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked before anything else, so a rejected click neither dismisses nor reports.
                if (DebounceCheckUtil.isDoubleClick()) {
                    return;
                }
                dismiss();
            }
        });

        llWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DebounceCheckUtil.isDoubleClick()) {
                    return;
                }
                // The callback runs before dismiss is called.
                if (onShareClickListener != null) onShareClickListener.shareWeChat();
                dismiss();
            }
        });

        llPyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DebounceCheckUtil.isDoubleClick()) {
                    return;
                }
                if (onShareClickListener != null) onShareClickListener.shareWeChatCircle();
                dismiss();
            }
        });

        llCopyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DebounceCheckUtil.isDoubleClick()) {
                    return;
                }
                if (onShareClickListener != null) onShareClickListener.copyLink();
                dismiss();
            }
        });
    }

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

    /**
     * One method per action row: ll_wx calls shareWeChat, ll_pyq calls shareWeChatCircle, and
     * ll_copyLink calls copyLink.
     */
    public interface OnShareClickListener {
        void shareWeChat();

        void shareWeChatCircle();

        void copyLink();
    }
}
