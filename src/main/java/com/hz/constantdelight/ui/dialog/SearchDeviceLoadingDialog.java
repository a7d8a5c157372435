/*
 * Centred popup that shows an animated loading GIF, loaded through GlideUtils into iv_loading when
 * the popup is created. Nothing in this class dismisses it, so the code that shows it must also
 * close it.
 */
package com.hz.constantdelight.ui.dialog;

import android.content.Context;
import android.widget.ImageView;

import com.hz.constantdelight.R;
import com.hz.constantdelight.utils.GlideUtils;
import com.lxj.xpopup.core.CenterPopupView;

public class SearchDeviceLoadingDialog extends CenterPopupView {

    private ImageView ivLoading;

    public SearchDeviceLoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ivLoading = (ImageView) findViewById(R.id.iv_loading);
        GlideUtils.loadGIFImage(getContext(), R.drawable.gif_loading, ivLoading);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_search_device;
    }
}
