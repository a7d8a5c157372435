/*
 * Same as GuideDialog, a centred popup playing the subject's video, but it inflates
 * dialog_guide_lanscape. That layout must contain views with the ivClose and videoView ids.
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

public class GuideLanscapeDialog extends CenterPopupView {

    private ImageView flClose;

    private SubjectDetailResp subjectDetailResp;

    /**
     * subjectDetailResp must be non-null, because onCreate reads its video field.
     */
    public GuideLanscapeDialog(Context context, SubjectDetailResp subjectDetailResp) {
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
        // The path goes through FileUtil.staticResourceCheck and is then played with an empty
        // title, mode 0 and the JZMediaExo engine.
        myVedioView.setUp(FileUtil.staticResourceCheck(subjectDetailResp.video), "", 0, JZMediaExo.class);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_guide_lanscape;
    }
}
