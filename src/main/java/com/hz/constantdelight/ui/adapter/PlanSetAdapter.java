/*
 * Shows the editable list of plan contents, one row per subject with its target. The row data list
 * is handed in through the constructor and managed by the drag-capable base adapter.
 */
package com.hz.constantdelight.ui.adapter;

import com.hz.baserequest.adapter.CustomDragAdapter;
import com.hz.baserequest.adapter.CustomViewHolder;
import com.hz.constantdelight.R;
import com.hz.constantdelight.bean.common.PlanSubmitBean;

import java.util.List;

public class PlanSetAdapter extends CustomDragAdapter<PlanSubmitBean.ContentsBean, CustomViewHolder> {
    public PlanSetAdapter(List<PlanSubmitBean.ContentsBean> data) {
        super(R.layout.item_plan_set, data);
    }

    @Override
    protected void convert(CustomViewHolder helper, PlanSubmitBean.ContentsBean item) {
        // Both strings are built for every row, but only one is shown. A targetType of 1 shows
        // target as-is. Any other type shows target divided by 60 using integer division, so 150
        // shows as 2.
        String groupText= getString(R.string.plan_count_for_group, item.target);
        String timeText= getString(R.string.plan_count_for_time, String.valueOf(item.target/60));
        helper.setText(R.id.tv_subject_name,item.subjectName)
                .setText(R.id.tv_count,item.targetType==1?groupText:timeText);
    }
}
