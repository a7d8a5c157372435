/*
 * Lays out subject entries in item_go_rank_sports cells, where the last position is drawn as a
 * fixed "More" tile instead of from its own data.
 */
package com.hz.constantdelight.ui.adapter;

import android.widget.ImageView;

import com.hz.baserequest.adapter.CustomQuickAdapter;
import com.hz.baserequest.adapter.CustomViewHolder;
import com.hz.baserequest.utils.FileUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.base.HzApp;
import com.hz.constantdelight.bean.response.MainResp;
import com.hz.constantdelight.utils.GlideUtils;

public class MainSportsAdapter extends CustomQuickAdapter<MainResp.AppSubjectListBean, CustomViewHolder> {

    public MainSportsAdapter() {
        super(R.layout.item_go_rank_sports);
    }

    @Override
    protected void convert(CustomViewHolder helper, MainResp.AppSubjectListBean item) {

        // getLayoutPosition()+1 equals the data size only for the last row. With 6 subjects,
        // position 5 shows the icon_sports_more background and the text "More" and ignores that
        // item's icon and subjectName.
        if ((helper.getLayoutPosition() + 1) == getData().size()) {
            helper.setBackgroundRes(R.id.iv_pic,R.drawable.icon_sports_more)
                    .setText(R.id.tv_name, "更多");
        } else {
            ImageView imageView = helper.getView(R.id.iv_pic);
            GlideUtils.loadRoundCircleImage(HzApp.getApp(), FileUtil.staticResourceCheck(item.icon),imageView,
                    0, R.drawable.bg_placeholder_landscape);
            helper.setText(R.id.tv_name, checkEmptyText(item.subjectName));
        }
    }
}
