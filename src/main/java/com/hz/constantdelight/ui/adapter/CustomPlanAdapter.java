/*
 * Lists plan entries with a load-more footer and highlights the entry whose layout position equals
 * nowCount. convert picks the status, tag and target text from flag fields of each entry.
 * setNowCount moves the highlight by storing the position and rebinding every row.
 */
package com.hz.constantdelight.ui.adapter;

import com.hz.baserequest.adapter.CustomQuickAdapter;
import com.hz.baserequest.adapter.CustomViewHolder;
import com.hz.constantdelight.R;
import com.hz.constantdelight.bean.response.PlanDetailResp;
import com.hz.constantdelight.ui.adapter.footer.LoadingMoreFoot;

public class CustomPlanAdapter extends CustomQuickAdapter<PlanDetailResp.ContentsBean, CustomViewHolder> {
    /**
     * Layout position of the highlighted row; it starts at 0, so the first row is highlighted
     * until another position is set.
     */
    private int nowCount;

    public CustomPlanAdapter() {
        super(R.layout.item_custom_plan);
        setLoadMoreView(new LoadingMoreFoot());
    }

    @Override
    protected void convert(CustomViewHolder helper, PlanDetailResp.ContentsBean item) {
        String tvContent = getString(R.string.plan_count_for_group, item.target);
        // Integer division gives whole minutes: a target of 150 yields "2", and any target under
        // 60 yields "0".
        String tvContentMins = getString(R.string.plan_count_for_time, String.valueOf(item.target / 60));
        // targetType 1 shows the raw target through the count string, and any other value shows
        // the minute string; isFinish 1 and type 1 select the finished status and the AI tag, and
        // all other values select the alternatives.
        helper.setText(R.id.tv_subject_name, checkEmptyText(item.subjectName))
                .setText(R.id.tv_status, item.isFinish == 1 ? "已完成" : "未完成")
                .setText(R.id.tv_count, item.targetType==1 ? tvContent : tvContentMins)
                .setText(R.id.tv_tag, item.type == 1 ? "AI" : "课程锻炼")
                .setBackgroundRes(R.id.tv_status, item.isFinish == 1 ? R.drawable.btn_green_29dp : R.drawable.bg_card_lightred_29dp)
                .setTextColor(R.id.tv_subject_name, getColor(nowCount == helper.getLayoutPosition() ? R.color.color_0FCE8C : R.color.color_main_text))
                .setTextColor(R.id.tv_tag, getColor(nowCount == helper.getLayoutPosition() ? R.color.color_0FCE8C : R.color.color_sub_text))
                .setTextColor(R.id.tv_count, getColor(nowCount == helper.getLayoutPosition() ? R.color.color_0FCE8C : R.color.color_sub_text))
                .setBackgroundRes(R.id.tv_tag, nowCount == helper.getLayoutPosition() ? R.drawable.bg_card_lightgreen_29dp : R.drawable.btn_gray_line)
                .setBackgroundRes(R.id.tv_count, nowCount == helper.getLayoutPosition() ? R.drawable.bg_card_lightgreen_29dp : R.drawable.btn_gray_line)
                .setBackgroundRes(R.id.ll_layout, nowCount == helper.getLayoutPosition() ? R.drawable.border_green_10dp : R.drawable.border_gray_10dp);
    }

    public int getNowCount() {
        return nowCount;
    }

    public void setNowCount(int nowCount) {
        this.nowCount = nowCount;
        // A full refresh is needed because both the old and the new highlighted rows must rebind.
        notifyDataSetChanged();
    }
}
