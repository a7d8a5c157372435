/*
 * Binds essay cards with a load-more footer, loading each image with 10dp rounded corners and
 * labelling the time it shows according to the item's type.
 */
package com.hz.constantdelight.ui.adapter;

import android.widget.ImageView;

import com.hz.baserequest.adapter.CustomQuickAdapter;
import com.hz.baserequest.adapter.CustomViewHolder;
import com.hz.baserequest.utils.DensityUtil;
import com.hz.baserequest.utils.FileUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.bean.response.EssayResp;
import com.hz.constantdelight.ui.adapter.footer.LoadingMoreFoot;
import com.hz.constantdelight.utils.GlideUtils;

public class EssayListAdapter extends CustomQuickAdapter<EssayResp, CustomViewHolder> {

    public EssayListAdapter() {
        super(R.layout.item_essay);
        setLoadMoreView(new LoadingMoreFoot());
    }

    @Override
    protected void convert(CustomViewHolder helper, EssayResp item) {
        ImageView iv = helper.getView(R.id.iv_pic);
        GlideUtils.loadRoundCircleImage(helper.itemView.getContext(), FileUtil.staticResourceCheck(item.image), iv, DensityUtil.dip2px(10),
                R.drawable.bg_empty_topround);

        // type 2 shows endTime under the end-time label, and any other type shows gmtCreate under
        // the publish-time label; the register button's visibility depends on isAlreadyEnroll
        // being 1 and type being 2 together, and its taps go to the adapter's child click listener
        // rather than being handled here.
        helper.setText(R.id.tv_title, checkEmptyText(item.title))
                .setText(R.id.tv_time_create, checkEmptyText(item.type == 2 ? item.endTime : item.gmtCreate))
                .setText(R.id.tv_time_create_title, item.type == 2 ? "结束时间" : "发布时间")
                .setGone(R.id.btn_regist, item.isAlreadyEnroll == 1 && item.type == 2)
                .addOnClickListener(R.id.btn_regist);
    }
}
