/*
 * Binds ranking rows with an avatar, a nickname, a calorie value with its unit, and a rank number
 * taken from the row position.
 */
package com.hz.constantdelight.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.hz.baserequest.adapter.CustomQuickAdapter;
import com.hz.baserequest.adapter.CustomViewHolder;
import com.hz.baserequest.utils.DensityUtil;
import com.hz.baserequest.utils.FileUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.bean.response.RankListResp;
import com.hz.constantdelight.utils.GlideUtils;
import com.hz.constantdelight.utils.StaticDataUtil;

public class RankAdapter extends CustomQuickAdapter<RankListResp.ListBean, CustomViewHolder> {
    public RankAdapter() {
        super(R.layout.item_rank);
    }

    @Override
    protected void convert(CustomViewHolder helper, RankListResp.ListBean item) {
        // The layout position of the row drives the rank number shown below.
        int pos = helper.getLayoutPosition();
        ImageView imageView = (ImageView) helper.getView(R.id.iv_user_avatar);
        // The avatar is drawn with a 10dp corner radius, and the launcher icon is passed as its
        // drawable fallback.
        GlideUtils.loadRoundCircleImage(helper.itemView.getContext(), FileUtil.staticResourceCheck(item.photo), imageView, DensityUtil.dip2px(10), R.mipmap.ic_launcher);
        helper.setText(R.id.tv_user_name,checkEmptyText(item.nickname))
                .setText(R.id.tv_calore,String.valueOf(item.calorie))
                .setText(R.id.tv_rank,String.valueOf(pos+4));
        TextView tv=(TextView)helper.getView(R.id.tv_calore);
        TextView tvUnit=(TextView)helper.getView(R.id.tvUnit);
        // The calorie text just set is passed, together with the unit view and the labels "千卡" and
        // "卡", to StaticDataUtil, which may rewrite both views.
        StaticDataUtil.setCalorieCovert(item.calorie+"",tv,tvUnit,"千卡","卡");
    }
}
