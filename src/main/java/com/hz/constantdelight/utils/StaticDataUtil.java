/*
 * Builds fixed in-memory lists that screens use as question options, menu entries, starting
 * counters and weekday labels, and formats calorie strings for display. Each init method creates a
 * new ArrayList on every call and fills it in a fixed order, so a caller may change the list it
 * gets without affecting later calls. The calorie methods share one rule. Values of 1000 or more
 * are divided by 1000, shown with two decimals and given the kilo unit, while smaller values keep
 * the caller's own text and take the plain unit. The TextView variants call setText directly, so
 * they must run where those views may be updated.
 */
package com.hz.constantdelight.utils;

import android.text.TextUtils;
import android.widget.TextView;

import com.hz.baserequest.Bean.WeekDay;
import com.hz.constantdelight.R;
import com.hz.constantdelight.bean.common.MainMenuBean;
import com.hz.constantdelight.bean.common.PlanSetBean;
import com.hz.constantdelight.bean.common.QuestionDataBean;
import com.hz.constantdelight.bean.common.SportsDataBean;
import com.hz.constantdelight.bean.response.WeekResp;

import java.util.ArrayList;
import java.util.List;

public class StaticDataUtil
{
    /**
     * 心肺耐力问题
     */
    public static List<QuestionDataBean> initEnduranceData()
    {
        // Five answers to one question, ordered from the weakest to the strongest verdict. The
        // third argument is the verdict paired with that answer.
        List<QuestionDataBean> list = new ArrayList<>();

        list.add(new QuestionDataBean("您单次跑步的最远距离是多少？", "少于3km", "需加强锻炼"));
        list.add(new QuestionDataBean("您单次跑步的最远距离是多少？", "3-5km", "健康"));
        list.add(new QuestionDataBean("您单次跑步的最远距离是多少？", "3-7km", "良好"));
        list.add(new QuestionDataBean("您单次跑步的最远距离是多少？", "7-10km", "优秀"));
        list.add(new QuestionDataBean("您单次跑步的最远距离是多少？", "10km以上", "强大"));

        return list;
    }

    /**
     * 心肺耐力问题
     */
    public static List<QuestionDataBean> initHeartData()
    {
        List<QuestionDataBean> list = new ArrayList<>();

        // Also ordered from the worst verdict to the best, but here the top level is 优秀 and there
        // is no 强大 entry as in the distance list.
        list.add(new QuestionDataBean("是否会感到疲累或呼吸局促？", "很累，甚至有些喘不过气", "注意身体健康"));
        list.add(new QuestionDataBean("是否会感到疲累或呼吸局促？", "比较累，呼吸比较局促", "需加强锻炼"));
        list.add(new QuestionDataBean("是否会感到疲累或呼吸局促？", "呼吸有点局促，但可以很快恢复", "健康"));
        list.add(new QuestionDataBean("是否会感到疲累或呼吸局促？", "几乎没有感觉", "良好"));
        list.add(new QuestionDataBean("是否会感到疲累或呼吸局促？", "非常轻松，完全没有感觉", "优秀"));

        return list;
    }

    /**
     * 运动时长问题
     */
    public static List<QuestionDataBean> initSportsTimeData()
    {
        List<QuestionDataBean> list = new ArrayList<>();

        // The answer text and the result text are identical here, so either field gives the same
        // label.
        list.add(new QuestionDataBean("你希望每天运动多长时间？", "15分钟以下", "15分钟以下"));
        list.add(new QuestionDataBean("你希望每天运动多长时间？", "20-30分钟", "20-30分钟"));
        list.add(new QuestionDataBean("你希望每天运动多长时间？", "30-45分钟", "30-45分钟"));
        list.add(new QuestionDataBean("你希望每天运动多长时间？", "60分钟以内", "60分钟以内"));
        list.add(new QuestionDataBean("你希望每天运动多长时间？", "60分钟以上", "60分钟以上"));

        return list;
    }

    /**
     * 目的问题
     */
    public static List<QuestionDataBean> initTargetData()
    {
        List<QuestionDataBean> list = new ArrayList<>();

        // This list uses the five-argument constructor, adding one drawable for the selected state
        // and one for the unselected state of each option. The other question lists pass no
        // drawables.
        list.add(new QuestionDataBean("你健身的目的？", "减脂", "减脂", R.drawable.item_bg_degrease, R.drawable.item_bg_degrease_unselect));
        list.add(new QuestionDataBean("你健身的目的？", "增肌", "增肌", R.drawable.item_bg_muscle, R.drawable.item_bg_muscle_unselect));
        list.add(new QuestionDataBean("你健身的目的？", "塑形", "塑形", R.drawable.item_bg__shaping, R.drawable.item_bg_shaping_unselect));
        list.add(new QuestionDataBean("你健身的目的？", "放松身心", "放松身心", R.drawable.item_bg_relax, R.drawable.item_bg_relax_unselect));
        list.add(new QuestionDataBean("你健身的目的？", "其他", "其他", R.drawable.item_bg_other, R.drawable.item_bg_other_unselect));

        return list;
    }

    /**
     * 构造数据
     * <p>
     * 构造运动数据
     * <p>
     * @return  构造集合
     */
    public static List<SportsDataBean> initSportsTopData()
    {
        List<SportsDataBean> list = new ArrayList<>();

        // Each value field is the String "0", with its unit kept in a separate field.
        list.add(new SportsDataBean("今日运动时长","0","分钟"));
        list.add(new SportsDataBean("今日消耗热量","0","卡"));
        list.add(new SportsDataBean("本月打卡天数","0","天"));
        list.add(new SportsDataBean("本月参与课程","0","节"));
        return list;
    }

    /**
     * 构造日历假数据
     * <p>
     *
     * @return List<WeekResp>    模拟数据
     */
    public static List<WeekResp> initCalendarDate()
    {
        // Monday-first order: index 0 is 一 and index 6 is 日. Every day is created with the flag
        // true.
        List<WeekResp> list = new ArrayList<>();
        list.add(new WeekResp("一",true));
        list.add(new WeekResp("二",true));
        list.add(new WeekResp("三",true));
        list.add(new WeekResp("四",true));
        list.add(new WeekResp("五",true));
        list.add(new WeekResp("六",true));
        list.add(new WeekResp("日",true));

        return list;
    }

    /**
     * 构造日历假数据(最新的数据)
     * <p>
     *
     * @return List<WeekDay>    模拟数据
     */
    public static List<WeekDay> initCalendarDateForPlan()
    {
        // Unlike initCalendarDate, this list starts on Sunday, so 日 is index 0 and Monday is index
        // 1. Code that pairs weekday lists by index must use the matching order.
        List<WeekDay> list = new ArrayList<>();
        list.add(new WeekDay("日",true));
        list.add(new WeekDay("一",true));
        list.add(new WeekDay("二",true));
        list.add(new WeekDay("三",true));
        list.add(new WeekDay("四",true));
        list.add(new WeekDay("五",true));
        list.add(new WeekDay("六",true));

        return list;
    }

    /**
     * 构造日历假数据(最新的数据)
     * <p>
     *
     * @return List<String>    模拟数据
     */
    public static List<String> initCalendarDateOnlyString()
    {
        // Same Monday-first order as initCalendarDate, but as bare labels with no flag.
        List<String> list = new ArrayList<>();
        list.add("一");
        list.add("二");
        list.add("三");
        list.add("四");
        list.add("五");
        list.add("六");
        list.add("日");

        return list;
    }

    /**
     * 计划集数据
     */
    public static List<PlanSetBean> initPlanSet()
    {
        // Four exercise entries in a fixed order. The second argument is passed as a String and
        // the third as an int.
        List<PlanSetBean> list = new ArrayList<>();
        list.add(new PlanSetBean("跳绳","19",50));
        list.add(new PlanSetBean("仰卧起坐","17",50));
        list.add(new PlanSetBean("俯卧撑","4",50));
        list.add(new PlanSetBean("引体向上","1",10));
        return list;
    }

    /**
     * 构造主菜单数据
     * <p>
     * @return  List<MainMenuBean>
     */
    public static List<MainMenuBean> initMainMenuData()
    {
        List<MainMenuBean> list = new ArrayList<>();
        // Five entries, each an icon drawable id paired with its label.
        list.add(new MainMenuBean(R.drawable.icon_jifen,"积分商城"));
        list.add(new MainMenuBean(R.drawable.icon_aisports,"AI运动"));
        list.add(new MainMenuBean(R.drawable.icon_curriunlum,"主题课程"));
        list.add(new MainMenuBean(R.drawable.icon_rank,"运动排行"));
        list.add(new MainMenuBean(R.drawable.icon_essay,"运动资讯"));
        return list;
    }

    /**
     * 根据需求格式化卡路里
     * <p>
     *
     * @param calorie     值
     * @param tvCalories  值TextView
     * @param tvUnite     单位TextView
     * @param kUnite      单位为千卡
     * @param cUnite      单位为卡
     */
    public static void setCalorieCovert(String calorie, TextView tvCalories, TextView tvUnite, String kUnite, String cUnite)
    {
        // Null or empty input returns and leaves both TextViews unchanged. Non-empty text that is
        // not a number makes parseFloat throw NumberFormatException.
        if (TextUtils.isEmpty(calorie))
        {
            return;
        }
        float calories = Float.parseFloat(calorie);
        // Example: "1500" parses to 1500, is shown as "1.50" and takes kUnite. "850" takes cUnite
        // and is shown as the original string, not the parsed float.
        if (calories >= 1000f)
        {
            tvCalories.setText(String.format("%.2f", calories / 1000));
            tvUnite.setText(kUnite);
        }
        else
        {
            tvCalories.setText(calorie);
            tvUnite.setText(cUnite);
        }
    }

    /**
     * 根据需求格式化卡路里
     * <p>
     * @param calorie     值
     * @param tvTime      值TextView
     */
    public static void setCalorieCovert2(String calorie, TextView tvTime)
    {
        // Same split at 1000 as setCalorieCovert, but the unit is appended to the number in one
        // TextView and is fixed as 千卡 or 卡 instead of coming from the caller.
        if (TextUtils.isEmpty(calorie))
        {
            return;
        }
        float calories = Float.parseFloat(calorie);
        if (calories >= 1000f)
        {
            String aFloat = String.format("%.2f", calories / 1000);
            // %.2f always gives two decimals, so here only the ".00" test can match, and then the
            // value is cast to int. "2000" becomes "2.00" and shows "2千卡", while "2500" shows
            // "2.50千卡".
            if (aFloat.endsWith(".00") || aFloat.endsWith(".0"))
            {
                tvTime.setText((int)Float.parseFloat(aFloat)+"千卡");
            }
            else
            {
                tvTime.setText(aFloat+"千卡");
            }

        }
        else
        {
            // Below 1000 the raw text is tested. "850.0" and "850.00" show as "850卡", while
            // "850.5" keeps its decimal as "850.5卡".
            if (calorie.endsWith(".00") || calorie.endsWith(".0"))
            {
                tvTime.setText((int)Float.parseFloat(calorie)+"卡");
            }
            else
            {
                tvTime.setText(calorie+"卡");
            }
        }
    }

    /**
     * 根据需求格式化卡路里，如果是0.00则显示0
     * <p>
     *
     * @param calorie     值
     * @param tvCalories  值TextView
     * @param tvUnite     单位TextView
     * @param kUnite      单位为千卡
     * @param cUnite      单位为卡
     */
    public static void setCalorieCovert3(String calorie, TextView tvCalories, TextView tvUnite, String kUnite, String cUnite)
    {
        // Value and unit go to separate TextViews as in setCalorieCovert, and whole numbers lose
        // their zero fraction as in setCalorieCovert2. So "0.00" shows "0", and "3000" shows "3"
        // with kUnite.
        if (TextUtils.isEmpty(calorie))
        {
            return;
        }
        float calories = Float.parseFloat(calorie);
        if (calories >= 1000f)
        {
            String aFloat = String.format("%.2f", calories / 1000);
            if (aFloat.endsWith(".00") || aFloat.endsWith(".0"))
            {
                tvCalories.setText((int)Float.parseFloat(aFloat)+"");
                tvUnite.setText(kUnite);
            }
            else
            {
                tvCalories.setText(aFloat);
                tvUnite.setText(kUnite);
            }
        }
        else
        {
            if (calorie.endsWith(".00") || calorie.endsWith(".0"))
            {
                tvCalories.setText((int)Float.parseFloat(calorie)+"");
                tvUnite.setText(cUnite);
            }
            else
            {
                tvCalories.setText(calorie);
                tvUnite.setText(cUnite);
            }
        }
    }

    /**
     * 将卡路里格式化为带单位的字符串并返回
     */
    public static String setCalorieCovert3(String calorie)
    {
        // String-returning overload with the same rule and the fixed units of setCalorieCovert2.
        // Null or empty input returns "" rather than leaving anything unchanged. Example: "1000"
        // gives "1.00" and returns "1千卡".
        if (TextUtils.isEmpty(calorie))
        {
            return "";
        }
        float calories = Float.parseFloat(calorie);
        if (calories >= 1000f)
        {
            String aFloat = String.format("%.2f", calories / 1000);
            if (aFloat.endsWith(".00") || aFloat.endsWith(".0"))
            {
                return ((int)Float.parseFloat(aFloat))+"千卡";
            }
            else
            {
                return aFloat+"千卡";
            }
        }
        else
        {
            // The int cast only drops a zero fraction here, because this branch is taken just for
            // text ending in ".0" or ".00".
            if (calorie.endsWith(".00") || calorie.endsWith(".0"))
            {
                return ((int)Float.parseFloat(calorie)+"卡");
            }
            else
            {
                return calorie+"卡";
            }
        }
    }
}
