/*
 * Renders each PlanDetailResp as a plan card. The badge text and color follow isDefined (1 means
 * "My plan", otherwise "Recommended plan"), and btn_open's text, background and enabled state
 * follow finished and then overTime. A horizontal row shows at most five tags. btn_open is
 * registered with addOnClickListener, and its taps are not handled in this class.
 */
package com.hz.constantdelight.ui.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hz.baserequest.adapter.CustomQuickAdapter;
import com.hz.baserequest.adapter.CustomViewHolder;
import com.hz.baserequest.utils.DensityUtil;
import com.hz.baserequest.utils.FileUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.bean.response.PlanDetailResp;
import com.hz.constantdelight.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class MyPlanAdapter extends CustomQuickAdapter<PlanDetailResp, CustomViewHolder> {

    public MyPlanAdapter() {
        super(R.layout.item_my_plan);
    }

    @Override
    protected void convert(CustomViewHolder helper, PlanDetailResp item) {
        //绑定id
        ImageView imageView = helper.getView(R.id.iv_pic);

        //链接赋值
        GlideUtils.loadTopRoundCircleImage(helper.itemView.getContext(),
                FileUtil.staticResourceCheck(item.planImg), imageView, DensityUtil.dip2px(10), R.drawable.img_topround_empty_large);

        //文字赋值
        helper.setText(R.id.tv_type, item.isDefined == 1 ? "我的计划" : "推荐计划")
                .setText(R.id.tv_title, checkEmptyText(item.planName))
                .setBackgroundRes(R.id.tv_type,item.isDefined == 1 ? R.drawable.bg_card_green_4dp : R.drawable.bg_card_blue_4dp)
                .setText(R.id.btn_open, item.finished ? "今日计划已完成" : "继续计划")
                .setBackgroundRes(R.id.btn_open,item.finished ? R.drawable.btn_gray_29dp : R.drawable.btn_green_29dp)
                .setEnabled(R.id.btn_open, !item.finished).addOnClickListener(R.id.btn_open);

        // This runs after the finished-based settings, so overTime wins: an overtime plan shows
        // "Today's plan timed out" on a gray, disabled button even when finished is false.
        if (item.overTime){
            helper.setText(R.id.btn_open, "今日计划已超时").setBackgroundRes(R.id.btn_open, R.drawable.btn_gray_29dp)
                    .setEnabled(R.id.btn_open, false);
        }

        //--------内部标签列表，最多显示5个------------start----------------
        RecyclerView secondRecyclerView2 = helper.getView(R.id.rv_tags);
        // A new TagsAdapter and horizontal LinearLayoutManager are created on every bind and
        // replace whatever the reused row's inner list held.
        TagsAdapter tagsAdapter2 = new TagsAdapter();
        secondRecyclerView2.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext(),RecyclerView.HORIZONTAL,false));
        secondRecyclerView2.setAdapter(tagsAdapter2);
        // Tags are capped at five. With 8 tags, a new list holds indexes 0 to 4. With 5 or fewer,
        // item.tagList itself is passed.
        if (item.tagList.size() <= 5){
            tagsAdapter2.setNewData(item.tagList);
        }else {
            List<String> mTags = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                mTags.add(item.tagList.get(i));
            }
            tagsAdapter2.setNewData(mTags);
        }
        //--------内部标签列表------------end----------------
    }
}
