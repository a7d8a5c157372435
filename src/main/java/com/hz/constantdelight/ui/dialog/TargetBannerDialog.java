/*
 * A full-screen popup that pages through a list of ReportInfoResp.TrainingTargetRecordsListBean
 * items in a Banner, opening at an index the caller chooses. The constructor stores the list and
 * the index. onCreate then binds them to the banner through SportAdviceAdapter, with auto-loop off
 * and a rectangle indicator centred below the pages. The close icon simply dismisses.
 */
package com.hz.constantdelight.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.hz.constantdelight.R;
import com.hz.constantdelight.bean.response.ReportInfoResp;
import com.hz.constantdelight.ui.adapter.SportAdviceAdapter;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class TargetBannerDialog extends FullScreenPopupView {
    private ImageView btnClose;
    private Banner banner;
    private List<ReportInfoResp.TrainingTargetRecordsListBean> imagePath;
    /**
     * Index into imagePath, applied once through setCurrentItem when the banner is built in
     * onCreate; it should lie within the list's range.
     */
    private int startPostion;

    /**
     * The list is kept as passed, not copied, and is first read in onCreate, so it must hold its
     * items before the popup is first shown.
     */
    public TargetBannerDialog(Context context, List<ReportInfoResp.TrainingTargetRecordsListBean> imagePathLis, int postion) {
        super(context);
        this.imagePath = imagePathLis;
        startPostion = postion;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        banner = findViewById(R.id.banner);
        btnClose = findViewById(R.id.ivClose);
        btnClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //设置
        banner.addBannerLifecycleObserver(this)   //添加生命周期观察者
                .setAdapter(new SportAdviceAdapter(imagePath))
                .isAutoLoop(false) //是否自动轮播
                .setCurrentItem(startPostion)
                .setIndicator(new RectangleIndicator(getContext())) //设置指示器显示
                .setIndicatorNormalColorRes(R.color.color_80FFFFFF)
                .setIndicatorSelectedColorRes(R.color.color_0FCD87)
                .setIndicatorHeight(BannerUtils.dp2px(3))
                .setIndicatorSpace(BannerUtils.dp2px(11))
                .setIndicatorWidth(BannerUtils.dp2px(16), BannerUtils.dp2px(32))
                .setIndicatorGravity(IndicatorConfig.Direction.CENTER);  //指示器位置
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bannerview;
    }
}
