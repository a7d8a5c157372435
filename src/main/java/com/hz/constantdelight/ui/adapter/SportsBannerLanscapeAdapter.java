/*
 * Binds subject images into a gallery list with the landscape item_gallery_lanscape layout. The
 * binding is the same as in SportsBannerAdapter: 10dp rounded corners and a long rounded
 * placeholder.
 */
package com.hz.constantdelight.ui.adapter;

import android.widget.ImageView;

import com.hz.baserequest.adapter.CustomQuickAdapter;
import com.hz.baserequest.adapter.CustomViewHolder;
import com.hz.baserequest.utils.DensityUtil;
import com.hz.baserequest.utils.FileUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.bean.response.SubjectDetailResp;
import com.hz.constantdelight.utils.GlideUtils;

public class SportsBannerLanscapeAdapter extends CustomQuickAdapter<SubjectDetailResp.SubjectImagesBean, CustomViewHolder> {
    public SportsBannerLanscapeAdapter() {
        super(R.layout.item_gallery_lanscape);
    }

    @Override
    protected void convert(CustomViewHolder helper, SubjectDetailResp.SubjectImagesBean item) {
        // The spacer's visibility depends only on whether this is layout position 0, so only the
        // first image is treated differently.
        helper.setGone(R.id.top_space, helper.getLayoutPosition() == 0);
        ImageView imageView = helper.getView(R.id.iv_pic);
        GlideUtils.loadRoundCircleCenterImage(helper.itemView.getContext(), FileUtil.staticResourceCheck(item.image), imageView, DensityUtil.dip2px(10), R.drawable.img_empty_round_long);
    }
}
