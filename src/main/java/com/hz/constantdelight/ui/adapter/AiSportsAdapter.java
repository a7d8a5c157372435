/*
 * Binds each sport subject to a card with a picture, name and tag. A card with empty fields still
 * renders: a waiting background replaces the picture, and fixed placeholder texts replace the name
 * and tag.
 */
package com.hz.constantdelight.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.hz.baserequest.adapter.CustomQuickAdapter;
import com.hz.baserequest.adapter.CustomViewHolder;
import com.hz.baserequest.utils.DensityUtil;
import com.hz.baserequest.utils.FileUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.bean.response.SubjectDetailResp;
import com.hz.constantdelight.utils.GlideUtils;

public class AiSportsAdapter extends CustomQuickAdapter<SubjectDetailResp, CustomViewHolder> {

    public AiSportsAdapter() {
        super(R.layout.item_aisports);
    }

    @Override
    protected void convert(CustomViewHolder helper, SubjectDetailResp item) {
        ImageView ivBg = helper.getView(R.id.ivBg);
        // The image is loaded only for a non-empty imgUrl, with the top corners rounded by 10 dp
        // and a placeholder drawable passed to the loader.
        if(TextUtils.isEmpty(item.imgUrl)){
            ivBg.setImageResource(R.drawable.bg_sport_type_waiting);
        }else {
            GlideUtils.loadTopRoundCircleNotCenter(helper.itemView.getContext(), FileUtil.staticResourceCheck(item.imgUrl), ivBg, DensityUtil.dip2px(10), R.drawable.bg_placeholder_line_history);
        }
        helper.setText(R.id.tvName, TextUtils.isEmpty(item.subjectName) ? "更多运动即将上线" : item.subjectName)
                .setText(R.id.tvDesc, TextUtils.isEmpty(item.tag) ? "敬请期待" : item.tag);
    }
}
