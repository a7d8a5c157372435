package com.hz.constantdelight.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hz.baserequest.adapter.CustomQuickAdapter;
import com.hz.baserequest.adapter.CustomViewHolder;
import com.hz.baserequest.utils.FileUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.base.HzApp;
import com.hz.constantdelight.bean.response.GoRankSportsResp;
import com.hz.constantdelight.utils.GlideUtils;

public class GoRankSportsAdapter extends CustomQuickAdapter<GoRankSportsResp, CustomViewHolder> {

    public GoRankSportsAdapter() {
        super(R.layout.item_go_rank_sports);
    }

    @Override
    protected void convert(CustomViewHolder helper, GoRankSportsResp item) {
        // the fifth cell is the "more" entry
        if (helper.getLayoutPosition() == 4) {
            // At position 4 the item's icon and name are ignored, and a fixed icon and label are
            // bound instead. A recycled holder's sport icon, loaded or pending, is cleared first.
            ImageView pic = helper.getView(R.id.iv_pic);
            Glide.with(HzApp.getApp()).clear(pic);
            pic.setImageDrawable(null);
            helper.setBackgroundRes(R.id.iv_pic, R.drawable.icon_sports_more)
                    .setText(R.id.tv_name, "更多");
        } else {
            GlideUtils.loadRoundCircleImage(HzApp.getApp(), FileUtil.staticResourceCheck(item.icon), (ImageView) helper.getView(R.id.iv_pic),
                    0, R.drawable.bg_placeholder_landscape);
            // A missing subject name is replaced via checkEmptyText rather than left null.
            helper.setText(R.id.tv_name, checkEmptyText(item.subjectName));
        }
    }
}
