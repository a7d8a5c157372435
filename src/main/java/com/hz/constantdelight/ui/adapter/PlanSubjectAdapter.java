/*
 * Binds each plan detail entry with a rounded image, a title, a line of up to five tags and a
 * finished or unfinished status badge. The type field picks whether the subject or the course
 * image and name are used.
 */
package com.hz.constantdelight.ui.adapter;

import android.text.SpannableStringBuilder;
import android.widget.ImageView;

import com.hz.baserequest.adapter.CustomQuickAdapter;
import com.hz.baserequest.adapter.CustomViewHolder;
import com.hz.baserequest.utils.DensityUtil;
import com.hz.baserequest.utils.FileUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.bean.response.PlanDetailResp;
import com.hz.constantdelight.utils.GlideUtils;

public class PlanSubjectAdapter extends CustomQuickAdapter<PlanDetailResp.ContentsBean, CustomViewHolder> {
    public PlanSubjectAdapter() {
        super(R.layout.item_plan_subject);
    }

    @Override
    protected void convert(CustomViewHolder helper, PlanDetailResp.ContentsBean item) {
        ImageView ivPic=(ImageView) helper.getView(R.id.iv_pic);
        // A type of 1 takes the subject fields. Every other type takes the course fields, and the
        // same choice is repeated for the title below.
        String url=item.type==1?item.subjectImg:item.courseImg;
        GlideUtils.loadRoundCircleImage(helper.itemView.getContext(), FileUtil.staticResourceCheck(url), ivPic,  DensityUtil.dip2px(10), R.drawable.bg_empty_topround);
        SpannableStringBuilder sb=new SpannableStringBuilder();
        // Tags are joined with single spaces. indexOf returns the first match, so for a, b, a the
        // final "a" also gets a trailing space.
        if (item.tagList.size()<=5){
            for (String s : item.tagList) {
                sb.append(s);
                if (item.tagList.indexOf(s) != item.tagList.size() - 1){
                    sb.append(" ");
                }
            }
        }else {
            // Only the first five tags are kept. With six or more tags, i stops at 4, which is
            // below size-1, so all five kept tags are followed by a space.
            for (int i = 0; i < 5; i++) {
                sb.append(item.tagList.get(i));
                if (i!=item.tagList.size()-1){
                    sb.append(" ");
                }
            }
        }
        // An isFinish value of 1 gives "已完成" on a green badge. Any other value gives "未完成" on a
        // light red badge.
        helper.setText(R.id.tv_title,checkEmptyText(item.type==1?item.subjectName:item.courseName))
                .setText(R.id.tv_tags,sb.toString())
                .setText(R.id.tv_status,item.isFinish==1?"已完成":"未完成")
                .setBackgroundRes(R.id.tv_status,item.isFinish==1?R.drawable.bg_card_green_4dp:R.drawable.bg_card_lightred_4dp);
    }
}
