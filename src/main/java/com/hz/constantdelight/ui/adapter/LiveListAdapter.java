/*
 * Binds each live stream into a card. The card shows a status label chosen from status, the title,
 * view and like counts, a top-rounded cover image and a like icon reflecting the item's liked
 * flag.
 */
package com.hz.constantdelight.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.hz.baserequest.adapter.CustomQuickAdapter;
import com.hz.baserequest.adapter.CustomViewHolder;
import com.hz.baserequest.utils.DensityUtil;
import com.hz.baserequest.utils.FileUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.bean.response.LiveDetailResp;
import com.hz.constantdelight.utils.GlideUtils;

/**
 * @Description : 直播列表
 */
public class LiveListAdapter extends CustomQuickAdapter<LiveDetailResp, CustomViewHolder> {

    public LiveListAdapter() {
        super(R.layout.item_live_list);
    }

    @Override
    protected void convert(CustomViewHolder helper, LiveDetailResp item) {
        // status 1 gives the "即将开始" text on red, and any other value gives "直播中" on blue. The
        // label's visibility depends on status == 3 and ll_live_data's on status == 2, both
        // through setGone.
        helper.setText(R.id.tv_status,item.status==1?"即将开始":"直播中")
                .setBackgroundRes(R.id.tv_status,item.status==1?R.drawable.btn_red_3dp:R.drawable.btn_blue_3dp)
                .setGone(R.id.tv_status,!(item.status == 3))
                .setText(R.id.tv_title, checkEmptyText(item.title))
                .setText(R.id.tv_watch_numbers, getString(R.string.watch_number, checkEmptyText(item.views)))
                .setText(R.id.tv_like_count, checkEmptyText(item.likes))
                .setGone(R.id.ll_live_data, item.status == 2);

        ImageView iv_pic = helper.getView(R.id.iv_pic);
        // Only the top corners are rounded, by 10dp converted to pixels.
        GlideUtils.loadTopRoundCircleImage(helper.itemView.getContext(),FileUtil.staticResourceCheck(item.coverImage)
                ,iv_pic, DensityUtil.dip2px(10),R.drawable.bg_empty_topround);

        TextView tv_like_count = helper.getView(R.id.tv_like_count); //点赞

        // The right-hand drawable is set on every bind so a recycled row never keeps the previous
        // item's like state. liked false picks the gray icon.
        tv_like_count.setCompoundDrawablesWithIntrinsicBounds(0, 0, !item.liked ? R.drawable.icon_good_gray : R.drawable.icon_good_color, 0);


    }
}
