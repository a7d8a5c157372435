/*
 * Binds each follower entry to a row with a circular avatar, the follower's name and one of two
 * attention views. Which view shows depends on getIsFollowed, and taps on either view go to the
 * adapter's child click listener.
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
import com.hz.constantdelight.bean.response.AttentionResp;
import com.hz.constantdelight.utils.GlideUtils;

public class AttentionListAdapter extends CustomQuickAdapter<AttentionResp.FollowerDTOSBean, CustomViewHolder> {

    public AttentionListAdapter() {
        super(R.layout.item_attention_list);
    }

    @Override
    protected void convert(CustomViewHolder helper, AttentionResp.FollowerDTOSBean item) {
        GlideUtils.loadCircleImage(HzApp.getApp(), FileUtil.staticResourceCheck(item.getFollowerPhoto()),
                (ImageView) helper.getView(R.id.iv_head), R.drawable.icon_head_circle);
        ((TextView) helper.getView(R.id.tv_name)).setText(item.getFollowerName());
        TextView tv_attention_off = (TextView) helper.getView(R.id.tv_attention_off);
        TextView tv_attention_on = (TextView) helper.getView(R.id.tv_attention_on);
        // Any value other than 1 counts as not followed. Exactly one of the two views is visible,
        // so the view ID in a click tells the current state.
        if (item.getIsFollowed() == 1){//1：已经关注，0：未关注
            tv_attention_on.setVisibility(View.VISIBLE);
            tv_attention_off.setVisibility(View.GONE);
        }else {
            tv_attention_on.setVisibility(View.GONE);
            tv_attention_off.setVisibility(View.VISIBLE);
        }
        // Both IDs are registered on every row even though one view is hidden; a gone view
        // receives no taps.
        helper.addOnClickListener(R.id.tv_attention_off).addOnClickListener(R.id.tv_attention_on);
    }


}
