/*
 * Binds each PlanSetBean to a plan row where the user picks counting or timing and adjusts the
 * target count, groups and time with plus and minus buttons. Each bind selects the tab for
 * item.type and enables or greys each button at its limit. Button clicks are forwarded to the
 * owner, and getSportsData writes the derived totalTimeCount and totalCalore back into the bean.
 * Switching tabs updates the bean's type, recomputes those totals and then calls the
 * OnTypeChangedListener.
 */
package com.hz.constantdelight.ui.adapter;

import com.androidkun.xtablayout.XTabLayout;
import com.hz.baserequest.adapter.CustomQuickAdapter;
import com.hz.baserequest.adapter.CustomViewHolder;
import com.hz.constantdelight.R;
import com.hz.constantdelight.bean.common.PlanSetBean;

public class AddPlanAdapter extends CustomQuickAdapter<PlanSetBean, CustomViewHolder> {

    public AddPlanAdapter() {
        super(R.layout.item_add_plan);
    }

    @Override
    protected void convert(CustomViewHolder helper, PlanSetBean item) {
        initTabLayout(helper, item);

        // At its limit, each button is disabled and shows the other icon. The target count can
        // rise while below 1000, and can fall while above 10 for subject "1" or above 30 for any
        // other subject. Groups stay within 1 to 12 and time within 1 to 10. The bound values are
        // not changed here.
        helper.setText(R.id.tv_total_count, String.valueOf(item.targetCount))
                .setText(R.id.tv_group_count, String.valueOf(item.grounCount))
                .setText(R.id.tv_time_count, String.valueOf(item.timeCount))
                .setText(R.id.tv_subject_name, String.valueOf(item.subjectName))
                .setChecked(R.id.cb_select_all, item.isSelected)
                .setEnabled(R.id.iv_total_add, item.targetCount < 1000)
                .setEnabled(R.id.iv_total_down, item.targetCount > (item.subjectId.equals("1") ? 10 : 30))
                .setEnabled(R.id.iv_group_add, item.grounCount < 12)
                .setEnabled(R.id.iv_group_down, item.grounCount > 1)
                .setEnabled(R.id.iv_time_add, item.timeCount < 10)
                .setEnabled(R.id.iv_time_down, item.timeCount > 1)
                .setImageResource(R.id.iv_total_add, item.targetCount < 1000 ? R.drawable.icon_add_case : R.drawable.icon_add)
                .setImageResource(R.id.iv_total_down, item.targetCount > (item.subjectId.equals("1") ? 10 : 30) ? R.drawable.icon_down_case : R.drawable.icon_down)
                .setImageResource(R.id.iv_group_add, item.grounCount < 12 ? R.drawable.icon_add_case : R.drawable.icon_add)
                .setImageResource(R.id.iv_group_down, item.grounCount > 1 ? R.drawable.icon_down_case : R.drawable.icon_down)
                .setImageResource(R.id.iv_time_add, item.timeCount < 10 ? R.drawable.icon_add_case : R.drawable.icon_add)
                .setImageResource(R.id.iv_time_down, item.timeCount > 1 ? R.drawable.icon_down_case : R.drawable.icon_down)
                .addOnClickListener(R.id.iv_total_add, R.id.iv_total_down, R.id.iv_group_add, R.id.iv_group_down, R.id.iv_time_add, R.id.iv_time_down);
        // The row's position, not the item, picks the picture for the first four rows.
        int resId = helper.getLayoutPosition();
        switch (resId) {
            case 0:
                resId = R.drawable.icon_sports_ts;
                break;
            case 1:
                resId = R.drawable.icon_sports_ywqz;
                break;
            case 2:
                resId = R.drawable.icon_sports_fwc;
                break;
            case 3:
                resId = R.drawable.icon_sports_ytxs;
                break;
        }
        helper.setBackgroundRes(R.id.iv_pic, resId);

        // Totals are recomputed on every bind, so they match the counts just shown.
        getSportsData(item);
    }

    /**
     * 根据运动项目、锻炼方式计算运动消耗的时间和卡路里
     */
    private void getSportsData(PlanSetBean item) {
        //计数时卡路里直接乘数量，计时时按时长计算
        double cul;//1次运动消耗的卡路里
        double countPerTime;//单位时间内完成的次数
        double timeCul;//计时方式下单位时间消耗的卡路里
        // Subject IDs are matched as strings; "1" and any unknown ID share the default rates.
        switch (item.subjectId) {
            case "4":
                countPerTime = 60;
                timeCul = 20;
                cul = 0.2;
                break;
            case "17":
                countPerTime = 60;
                timeCul = 16;
                cul = 0.25;
                break;
            case "19":
                countPerTime = 120;
                timeCul = 20;
                cul = 0.15;
                break;
            case "1":
            default:
                countPerTime = 20;
                timeCul = 50;
                cul = 0.85;
                break;
        }
        // Counting example: subject "4" with targetCount 100 and grounCount 3 gives j = 300, time
        // = ceil(300 / 60) = 5, and calories = 0.2 * 300 = 60. Timing example: subject "17" with
        // timeCount 10 gives 10 * 16 = 160 calories.
        if (item.type == 1) {//计数
            double j = item.targetCount * item.grounCount;
            item.totalTimeCount = (int) Math.ceil(j / countPerTime);
            item.totalCalore = cul * j;
        } else {//计时
            item.totalTimeCount = item.timeCount;
            item.totalCalore = item.timeCount * timeCul;
        }
    }

    /**
     * 选择计数或计时，需改变数据并修改UI
     */
    private void initTabLayout(CustomViewHolder helper, PlanSetBean item) {
        XTabLayout tabLayout = helper.getView(R.id.tab_add_plan);
        // Tabs are added only when the view has none, so a recycled row does not gain a second
        // pair.
        if (tabLayout.getTabCount() == 0) {
            tabLayout.addTab(tabLayout.newTab().setText("计数"));
            tabLayout.addTab(tabLayout.newTab().setText("计时"));
        }
        // The listener is replaced on every bind so that it holds this row's holder and item
        // rather than those from an earlier bind.
        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                helper.setGone(R.id.ll_time, tab.getPosition() == 1)
                        .setGone(R.id.ll_count, tab.getPosition() == 0);
                item.type = tab.getPosition() + 1;

                getSportsData(item);

                if (onTypeChangedListener != null) {
                    onTypeChangedListener.onChanged();
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        // The tab index is item.type minus 1, so type must be 1 or 2 here.
        tabLayout.getTabAt(item.type - 1).select();
    }

    private OnTypeChangedListener onTypeChangedListener;

    public void setOnTypeChangedListener(OnTypeChangedListener onTypeChangedListener) {
        this.onTypeChangedListener = onTypeChangedListener;
    }

    public interface OnTypeChangedListener {
        public void onChanged();
    }
}
