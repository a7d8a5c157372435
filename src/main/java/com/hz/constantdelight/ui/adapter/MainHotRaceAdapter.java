/*
 * Fills item_main_hotrace cards from the main response's hot-race list with a top-rounded picture,
 * the race name and its brief introduction; both texts pass through checkEmptyText before setText.
 */
package com.hz.constantdelight.ui.adapter;

import android.widget.ImageView;

import com.hz.baserequest.adapter.CustomQuickAdapter;
import com.hz.baserequest.adapter.CustomViewHolder;
import com.hz.baserequest.utils.DensityUtil;
import com.hz.baserequest.utils.FileUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.bean.response.MainResp;
import com.hz.constantdelight.utils.GlideUtils;

public class MainHotRaceAdapter extends CustomQuickAdapter<MainResp.AppHostRaceListBean, CustomViewHolder> {

    public MainHotRaceAdapter() {
        super(R.layout.item_main_hotrace);
    }

    @Override
    protected void convert(CustomViewHolder helper, MainResp.AppHostRaceListBean item) {
        ImageView imageView = helper.getView(R.id.iv_pic);
        // This uses the same 10dp radius and bg_empty_topround placeholder as the goods, live and
        // theme cards, so these cards share one corner style.
        GlideUtils.loadTopRoundCircleImage(helper.itemView.getContext(), FileUtil.staticResourceCheck(item.image),
                imageView,DensityUtil.dip2px(10),R.drawable.bg_empty_topround);

        helper.setText(R.id.tv_title, checkEmptyText(item.name))
                .setText(R.id.tv_introduce, checkEmptyText(item.briefIntroduction));
    }
}
