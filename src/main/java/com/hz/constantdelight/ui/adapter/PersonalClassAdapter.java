/*
 * Binds each personal class into item_personal_class: a top-rounded background image with radius
 * 0, the introduction and name, and a row of tag views inflated by hand into ll_add. tv_commit is
 * registered with addOnClickListener.
 */
package com.hz.constantdelight.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hz.baserequest.adapter.CustomQuickAdapter;
import com.hz.baserequest.adapter.CustomViewHolder;
import com.hz.baserequest.utils.FileUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.base.HzApp;
import com.hz.constantdelight.bean.response.PersonalClassResp;
import com.hz.constantdelight.utils.GlideUtils;

public class PersonalClassAdapter extends CustomQuickAdapter<PersonalClassResp, CustomViewHolder> {

    public PersonalClassAdapter() {
        super(R.layout.item_personal_class);
    }

    @Override
    protected void convert(CustomViewHolder helper, PersonalClassResp item) {
        GlideUtils.loadRoundTopCircleImage(HzApp.getApp(),FileUtil.staticResourceCheck(item.getShowImg()),
                helper.getView(R.id.iv_bg),0);

        TextView tv_type = helper.getView(R.id.tv_type);
        tv_type.setText(item.getIntroduce());

        helper.addOnClickListener(R.id.tv_commit);

        final LinearLayout llAdd = helper.getView(R.id.ll_add);
        // ll_add is cleared first because rows are reused; otherwise the previous item's tags
        // would stay and the new ones would be appended after them.
        llAdd.removeAllViews();

        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(item.getName());

        for (int i = 0; i < item.getTagsShow().size(); i++) {
            // The first tag inflates item_personal_plan_tag_first and each later one uses
            // item_personal_plan_tag_second. Tags [a, b, c] give one first-style view and two
            // second-style views. Inflating with a null parent leaves the tag root's layout_
            // attributes unapplied.
            if (i == 0){
                View addView = LayoutInflater.from(helper.itemView.getContext()).inflate(R.layout.item_personal_plan_tag_first, null);
                TextView textView = addView.findViewById(R.id.tv_content);
                textView.setText(item.getTagsShow().get(i));
                llAdd.addView(addView);
            }else {
                View addView = LayoutInflater.from(helper.itemView.getContext()).inflate(R.layout.item_personal_plan_tag_second, null);
                TextView textView = addView.findViewById(R.id.tv_content);
                textView.setText(item.getTagsShow().get(i));
                llAdd.addView(addView);
            }
        }
    }
}
