/*
 * Renders a grid of WeekDay cells with item_week. The first seven positions show their day text
 * as-is, with no background and the status dot hidden. Later cells show only the day-of-month
 * part, plus a status dot: disabled for past days, and green or grey by selection for today and
 * later. Today's cell gets a fixed label and a highlighted background. setSelect marks a range of
 * positions selected and redraws the whole grid.
 */
package com.hz.constantdelight.ui.adapter;

import android.text.TextUtils;

import com.hz.baserequest.Bean.WeekDay;
import com.hz.baserequest.adapter.CustomQuickAdapter;
import com.hz.baserequest.adapter.CustomViewHolder;
import com.hz.baserequest.utils.TimeUtil;
import com.hz.constantdelight.R;

import java.util.Date;

public class SelectDateAdapter extends CustomQuickAdapter<WeekDay, CustomViewHolder> {
    public SelectDateAdapter() {
        super(R.layout.item_week);
    }

    /**
     * Marks indices start through end inclusive; for example, start 2 and end 4 selects 2, 3 and
     * 4. It only sets flags to true, so earlier selections outside the range stay selected. Bounds
     * beyond the list are ignored because the loop only visits existing indices.
     */
    public void setSelect(int start, int end) {
        for (int i = 0; i < getData().size(); i++) {
            if (i < start||i > end) {
                continue;
            }
            getData().get(i).isSelect = true;
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(CustomViewHolder helper, WeekDay item) {

        // Uses the layout position, so exactly the first seven cells take this branch, whatever
        // their flags say.
        if (helper.getLayoutPosition() < 7) {
            helper.setGone(R.id.iv_status, false)
                    .setText(R.id.tv_days, item.day)
                    .setBackgroundRes(R.id.tv_days, 0)
                    .setTextColor(R.id.tv_days, getColor(R.color.color_666666));
        } else if (item.isNotShowDay) {
            // setVisible false keeps the dot's space in the layout, so padding cells line up with
            // real days.
            helper.setText(R.id.tv_days, "")
                    .setVisible(R.id.iv_status, false);
        } else {
            if (item.isBeforeDay) {

                // Past days always get the disabled dot, whatever isSelect says. Their text is the
                // third dash-separated field of day, which expects a yyyy-MM-dd value; an empty
                // day or "--" shows blank.
                helper.setGone(R.id.iv_status, true)
                        .setBackgroundRes(R.id.iv_status, R.drawable.dot_green_disable)
                        .setText(R.id.tv_days, !TextUtils.isEmpty(item.day)&&!item.day.equals("--")?item.day.split("-")[2]:"")
                        .setTextColor(R.id.tv_days, getColor(R.color.color_sub_text));

            } else if (TimeUtil.formatTime(new Date().getTime(), "yyyy-MM-dd").equals(item.day)) {
                helper.setGone(R.id.iv_status, true)
                        .setText(R.id.tv_days, "今日")
                        .setBackgroundRes(R.id.tv_days, R.drawable.shape_solid_ddf8ee_full_4)
                        .setTextColor(R.id.tv_days, getColor(R.color.color_0FCD87));

                // Only today and later days show the selection state, as a green or grey dot.
                helper.setBackgroundRes(R.id.iv_status, item.isSelect ? R.drawable.dot_green : R.drawable.dot_gray);

            } else {
                helper.setGone(R.id.iv_status, true)

                        .setText(R.id.tv_days, !TextUtils.isEmpty(item.day)&&!item.day.equals("--")?item.day.split("-")[2]:"")
                        .setBackgroundRes(R.id.tv_days, 0)
                        .setTextColor(R.id.tv_days, getColor(R.color.color_sub_text));
                helper.setBackgroundRes(R.id.iv_status, item.isSelect ? R.drawable.dot_green : R.drawable.dot_gray);
            }
        }

    }
}
