/*
 * Shows answer options for a question, with at most one option highlighted. The host reads taps on
 * an option as child clicks, calls setSelectPostion to toggle the highlight, and can read it back
 * with getSelectPostion.
 */
package com.hz.constantdelight.ui.adapter;

import com.hz.baserequest.adapter.CustomQuickAdapter;
import com.hz.baserequest.adapter.CustomViewHolder;
import com.hz.constantdelight.R;
import com.hz.constantdelight.bean.common.QuestionDataBean;

public class QuestionAdapter extends CustomQuickAdapter<QuestionDataBean, CustomViewHolder> {
    /**
     * Holds the adapter position of the highlighted option, where -1 means none is selected.
     */
    private int selectPostion = -1;
    public QuestionAdapter() {
        super(R.layout.item_questions);
    }

    @Override
    protected void convert(CustomViewHolder helper, QuestionDataBean item) {
        helper.setText(R.id.tv_question,checkEmptyText(item.answer))
                .setBackgroundRes(R.id.tv_question,selectPostion == helper.getLayoutPosition() ? R.drawable.bg_item_selected : R.drawable.bg_item_unselect)
                .setTextColor(R.id.tv_question,getColor(selectPostion == helper.getLayoutPosition()?R.color.color_0FCE8C:R.color.color_main_text))
                .addOnClickListener(R.id.tv_question);
    }
    /**
     * Redraws the old selection first so it loses its highlight. Choosing the selected row again
     * clears the selection, so if row 2 is selected, calling with 2 sets the value to -1. Any
     * other position becomes the new selection and is redrawn.
     */
    public void setSelectPostion(int postion) {
        notifyItemChanged(selectPostion);
        if (selectPostion!= postion){
            selectPostion = postion;
        }else{
            selectPostion = -1;
        }
        notifyItemChanged(postion);
    }

    public int getSelectPostion() {
        return selectPostion;
    }
}
