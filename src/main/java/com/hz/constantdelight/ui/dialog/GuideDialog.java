/*
 * Centred popup that plays the video of the given subject, with a close button. The video path is
 * passed through FileUtil.staticResourceCheck before going to the player, with an empty title,
 * mode 0 and the JZMediaExo engine.
 */
package com.hz.constantdelight.ui.dialog;

import android.content.Context;
import android.widget.ImageView;

import com.hz.baserequest.utils.FileUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.bean.response.SubjectDetailResp;
import com.hz.constantdelight.widget.JZMediaExo;
import com.hz.constantdelight.widget.MyVedioView;
import com.lxj.xpopup.core.CenterPopupView;

public class GuideDialog extends CenterPopupView {

    private ImageView flClose;

    private SubjectDetailResp subjectDetailResp;

    /**
     * subjectDetailResp must be non-null, because onCreate reads its video field.
     */
    public GuideDialog(Context context, SubjectDetailResp subjectDetailResp) {
        super(context);
        this.subjectDetailResp = subjectDetailResp;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        flClose = findViewById(R.id.ivClose);
        flClose.setOnClickListener(view -> {
            dismiss();
        });
        MyVedioView myVedioView = findViewById(R.id.videoView);
        // The player is set up each time onCreate runs, using the path as stored when the dialog
        // was constructed.
        myVedioView.setUp(FileUtil.staticResourceCheck(subjectDetailResp.video), "", 0, JZMediaExo.class);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_guide;
    }
}
