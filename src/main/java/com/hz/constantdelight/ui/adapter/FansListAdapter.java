/*
 * Binds follower rows, choosing between a deregistered look and a normal one that has a
 * follow-state button. Taps on the two follow buttons and on the delete icon are only registered
 * here. They are handled by whatever listens for child clicks on the adapter.
 */
package com.hz.constantdelight.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hz.baserequest.adapter.CustomQuickAdapter;
import com.hz.baserequest.adapter.CustomViewHolder;
import com.hz.baserequest.utils.FileUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.base.HzApp;
import com.hz.constantdelight.bean.response.FansResp;
import com.hz.constantdelight.utils.GlideUtils;

public class FansListAdapter extends CustomQuickAdapter<FansResp.FollowFansDTOSBean, CustomViewHolder> {

    public FansListAdapter() {
        super(R.layout.item_fans_list);
    }

    @Override
    protected void convert(CustomViewHolder helper, FansResp.FollowFansDTOSBean item) {
        ImageView ivHead = helper.getView(R.id.iv_head);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_fans_gray = helper.getView(R.id.tv_fans_gray);
        TextView tv_fans_red = helper.getView(R.id.tv_fans_red);
        // For a deregistered follower (flag 1), both follow buttons are hidden and the name, color
        // and head image are fixed, ignoring the item's own name and photo.
        if (item.getIsUnregistered() == 1) {
            tv_fans_red.setVisibility(View.GONE);
            tv_fans_gray.setVisibility(View.GONE);
            tv_name.setText("已注销");
            tv_name.setTextColor(getColor(R.color.actionsheet_gray));
            ivHead.setImageResource(R.drawable.icon_head_circle);
        } else {
            // Every branch sets visibility, color and text explicitly, because a reused holder may
            // still carry the other branch's state.
            GlideUtils.loadCircleImage(HzApp.getApp(), FileUtil.staticResourceCheck(item.getFollowerPhoto()), (ImageView) helper.getView(R.id.iv_head), R.drawable.icon_head_circle);
            tv_name.setTextColor(getColor(R.color.color_191C27));
            tv_name.setText(item.getFollowerName());
            // 0 shows the red button and any other value shows the gray one, so exactly one of
            // them is visible.
            if (item.getIsFollowedByUser() == 0) {
                tv_fans_red.setVisibility(View.VISIBLE);
                tv_fans_gray.setVisibility(View.GONE);
            } else {
                tv_fans_red.setVisibility(View.GONE);
                tv_fans_gray.setVisibility(View.VISIBLE);
            }
        }
        helper.addOnClickListener(R.id.tv_fans_gray).addOnClickListener(R.id.tv_fans_red)
                .addOnClickListener(R.id.iv_delect);
    }
}
