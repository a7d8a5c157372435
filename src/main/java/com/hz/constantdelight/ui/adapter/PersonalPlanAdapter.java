/*
 * Binds each personal plan into a card with a top-rounded cover image, a row of tag chips, a
 * title, a type label and an action button. The isSelf flag is set through setIsSelf and is shared
 * by every row. It decides whether the action button is visible and which labels appear. setIsSelf
 * does not notify the adapter, so rows already bound keep their old state until they rebind. Taps
 * on the action button are registered as child clicks for the host to handle.
 */
package com.hz.constantdelight.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hz.baserequest.adapter.CustomQuickAdapter;
import com.hz.baserequest.adapter.CustomViewHolder;
import com.hz.baserequest.utils.FileUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.base.HzApp;
import com.hz.constantdelight.bean.response.PersonalPlanResp;
import com.hz.constantdelight.utils.GlideUtils;

public class PersonalPlanAdapter extends CustomQuickAdapter<PersonalPlanResp, CustomViewHolder> {
    boolean isSelf; //是否是本人的个人计划
    public PersonalPlanAdapter() {
        super(R.layout.item_personal_plan);
    }
    public void setIsSelf(boolean self){
        this.isSelf=self;
    }

    @Override
    protected void convert(CustomViewHolder helper, PersonalPlanResp item) {
        GlideUtils.loadRoundTopCircleImage(HzApp.getApp(), FileUtil.staticResourceCheck(item.getPlanImg()), (ImageView) helper.getView(R.id.iv_bg), 0);
        TextView tvType=(TextView) helper.getView(R.id.tv_type);
        LinearLayout llAdd=(LinearLayout) helper.getView(R.id.ll_add);
        // Item views are recycled, so the previous item's tag chips must be cleared first, or
        // chips from earlier items would pile up in the row.
        llAdd.removeAllViews();
        for (int i = 0; i < item.getTagsShow().size(); i++) {
            // The first tag is inflated from its own layout and every later tag from a second
            // layout, so tags a, b, c give one first-style chip followed by two second-style
            // chips.
            if (i == 0) {
                View view = LayoutInflater.from(helper.itemView.getContext()).inflate(R.layout.item_personal_plan_tag_first, null);
                TextView textView1 = view.findViewById(R.id.tv_content);
                textView1.setText((CharSequence) item.getTagsShow().get(i));
                llAdd.addView(view);
            } else {
                View view = LayoutInflater.from(helper.itemView.getContext()).inflate(R.layout.item_personal_plan_tag_second, null);
                TextView textView2 = view.findViewById(R.id.tv_content);
                textView2.setText((CharSequence) item.getTagsShow().get(i));
                llAdd.addView(view);
            }

        }
        TextView tvTitle=(TextView) helper.getView(R.id.tv_title);
        tvTitle.setText(item.getPlanName());
        TextView tvCommit=(TextView) helper.getView(R.id.tv_commit);
        // The action button is only visible when the list shows the user's own plans.
        helper.setVisible(R.id.tv_commit,isSelf);
        //isDefined 为 0 表示推荐计划
        if (item.getIsDefined() == 0){
            tvCommit.setText("继续计划");
        }else {
            if (isSelf){
                tvCommit.setText("继续计划");
            }else {
                tvCommit.setText("加入计划");
            }
        }
        //没有 definedUser 时显示“继续计划”
        if (TextUtils.isEmpty(item.getDefinedUser())) {
            // An empty or null definedUser, or viewing one's own plans, gives "继续计划". Only another
            // user's defined plan gives "加入计划".
            tvCommit.setText("继续计划");
        } else
            if (isSelf){
                tvCommit.setText("继续计划");
            }
          else {
                tvCommit.setText("加入计划");
            }

        // An isDefined value of 0 labels the plan "推荐计划". Any other value gives "我的计划" when isSelf
        // is set and "他人计划" otherwise.
        if (item.getIsDefined() == 0){
            tvType.setText("推荐计划");
        }else {
            tvType.setText(isSelf?"我的计划":"他人计划");
        }
        helper.addOnClickListener(R.id.tv_commit);
    }
}
