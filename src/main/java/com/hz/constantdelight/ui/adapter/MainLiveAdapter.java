/*
 * Renders live-list entries into item_main_live cards: a top-rounded cover, the title, the like
 * count, a view count formatted through the watch_number string, and a like icon chosen from the
 * item's isLikes flag.
 */
package com.hz.constantdelight.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.hz.baserequest.adapter.CustomQuickAdapter;
import com.hz.baserequest.adapter.CustomViewHolder;
import com.hz.baserequest.utils.DensityUtil;
import com.hz.baserequest.utils.FileUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.bean.response.MainResp;
import com.hz.constantdelight.utils.GlideUtils;

public class MainLiveAdapter extends CustomQuickAdapter<MainResp.AppLiveListBean, CustomViewHolder> {

    public MainLiveAdapter() {
        super(R.layout.item_main_live);
    }

    @Override
    protected void convert(CustomViewHolder helper, MainResp.AppLiveListBean item) {
        ImageView imageView = helper.getView(R.id.iv_pic);
        GlideUtils.loadTopRoundCircleImage(helper.itemView.getContext(), FileUtil.staticResourceCheck(item.image),
                imageView,DensityUtil.dip2px(10), R.drawable.bg_empty_topround);

        helper.setText(R.id.tv_title, checkEmptyText(item.title))
                .setText(R.id.tv_like, checkEmptyText(item.likesCount))
                .setText(R.id.tv_watch, getString(R.string.watch_number, checkEmptyText(item.views)));

        // The icon goes in the right-hand slot of tv_like, and the zeros mean no drawable
        // elsewhere. It is set on every bind, so a reused row that showed the colored icon returns
        // to gray when isLikes is false.
        TextView tvLike = helper.getView(R.id.tv_like);
        tvLike.setCompoundDrawablesWithIntrinsicBounds(0,0,
                item.isLikes ? R.drawable.icon_good_color : R.drawable.icon_good_gray, 0);
    }
}
