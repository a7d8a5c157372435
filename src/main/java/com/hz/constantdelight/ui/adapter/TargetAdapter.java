/*
 * Binds selectable answers from QuestionDataBean. Each bean supplies its own selected and
 * unselected backgrounds, and isSelected picks between them and also sets the text color.
 */
package com.hz.constantdelight.ui.adapter;

import com.hz.baserequest.adapter.CustomQuickAdapter;
import com.hz.baserequest.adapter.CustomViewHolder;
import com.hz.constantdelight.R;
import com.hz.constantdelight.bean.common.QuestionDataBean;

public class TargetAdapter extends CustomQuickAdapter<QuestionDataBean, CustomViewHolder> {

    public TargetAdapter() {
        super(R.layout.item_target);
    }

    @Override
    protected void convert(CustomViewHolder helper, QuestionDataBean item) {
        helper.setText(R.id.tv_target, checkEmptyText(item.answer))
                .setBackgroundRes(R.id.tv_target, item.isSelected ? item.selectedRes : item.unselectRes)
                .setTextColor(R.id.tv_target, getColor(item.isSelected ? R.color.color_0FCE8C : R.color.color_main_text))
                .addOnClickListener(R.id.tv_target);
    }
}
