/*
 * One cell of a calendar grid. The constructor sets only the day text and the title flag, and
 * callers set the other public fields.
 */
package com.hz.baserequest.Bean;

public class WeekDay {

    public int week;        //星期几
    public String month;    //哪个月
    public String day;      //星期几的哪一天
    public boolean isBeforeDay;     //是否过期了
    public boolean isSelect;        //是否选中
    public boolean isTitle;         //是否是星期的标题
    public boolean isNotShowDay;    //非本月的日期，不显示

    public WeekDay(String day,boolean isTitle) {
        this.day = day;
        this.isTitle = isTitle;
    }

    /**
     * isSelect, isTitle and isNotShowDay are left out of the text.
     */
    @Override
    public String toString() {
        return "WeekDay{" +
                "week='" + week + '\'' +
                ", month='" + month + '\'' +
                ", day='" + day + '\'' +
                ", isBeforeDay=" + isBeforeDay +
                '}';
    }
}
