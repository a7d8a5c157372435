// Small stand-in for Android-PickerView 4.1.9 (com.bigkoo.pickerview): written from this app's callers.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.ISelectTimeCallback;
import com.contrarywind.view.WheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Date and time wheels inside a layout that holds six WheelViews with the ids year, month, day,
 * hour, min and second; the boolean[] says which of them show. The wheels offer only dates within
 * the range, each month with its own number of days, and getTime returns the chosen moment.
 */
public class WheelTime {

    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private static final String[] IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4, SECOND = 5;

    private final WheelView[] wheels = new WheelView[6];
    /** The chosen year, month (1-12), day, hour, minute and second. */
    private final int[] chosen = {1900, 1, 1, 0, 0, 0};
    private final List<List<Integer>> shown = new ArrayList<>();

    private int startYear = 1900, startMonth = 1, startDay = 1;
    private int endYear = 2100, endMonth = 12, endDay = 31;
    private boolean lunar;
    private ISelectTimeCallback selectChangeCallback;

    public WheelTime(View view, boolean[] type, int gravity, int textSize) {
        for (int i = 0; i < 6; i++) {
            wheels[i] = findWheel(view, IDS[i]);
            if (wheels[i] == null) throw new IllegalStateException("no WheelView with id " + IDS[i]);
            wheels[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setGravity(gravity);
            wheels[i].setTextSize(textSize);
            shown.add(new ArrayList<>());
            final int field = i;
            wheels[i].setOnItemSelectedListener(index -> {
                chosen[field] = shown.get(field).get(index);
                refill();
                if (selectChangeCallback != null) selectChangeCallback.onTimeSelectChanged();
            });
        }
    }

    private static WheelView findWheel(View view, String name) {
        if (view instanceof WheelView && view.getId() != View.NO_ID
                && name.equals(view.getResources().getResourceEntryName(view.getId()))) {
            return (WheelView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WheelView found = findWheel(group.getChildAt(i), name);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Selects this moment (month counted from 0), moved into the range when outside it. */
    public void setPicker(int year, int month, int day, int h, int m, int s) {
        chosen[YEAR] = year;
        chosen[MONTH] = month + 1;
        chosen[DAY] = day;
        chosen[HOUR] = h;
        chosen[MINUTE] = m;
        chosen[SECOND] = s;
        refill();
    }

    /** Rebuilds every wheel's entries for the chosen year and month, keeping each choice in range. */
    private void refill() {
        int year = clamp(chosen[YEAR], startYear, endYear);
        int firstMonth = year == startYear ? startMonth : 1;
        int lastMonth = year == endYear ? endMonth : 12;
        int month = clamp(chosen[MONTH], firstMonth, lastMonth);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int monthDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int firstDay = year == startYear && month == startMonth ? startDay : 1;
        int lastDay = Math.min(monthDays, year == endYear && month == endMonth ? endDay : 31);
        int[][] bounds = {{startYear, endYear}, {firstMonth, lastMonth}, {firstDay, lastDay}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            int from = bounds[i][0];
            int to = Math.max(from, bounds[i][1]);
            chosen[i] = clamp(chosen[i], from, to);
            List<Integer> values = shown.get(i);
            if (values.isEmpty() || values.get(0) != from || values.get(values.size() - 1) != to) {
                values.clear();
                for (int v = from; v <= to; v++) values.add(v);
                wheels[i].setAdapter(new ArrayWheelAdapter<>(values));
            }
            wheels[i].setCurrentItem(chosen[i] - from);
        }
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    /** Limits the choice to start..end; a null end keeps its current limit. */
    public void setRangDate(Calendar startDate, Calendar endDate) {
        if (startDate != null) {
            startYear = startDate.get(Calendar.YEAR);
            startMonth = startDate.get(Calendar.MONTH) + 1;
            startDay = startDate.get(Calendar.DAY_OF_MONTH);
        }
        if (endDate != null) {
            endYear = endDate.get(Calendar.YEAR);
            endMonth = endDate.get(Calendar.MONTH) + 1;
            endDay = endDate.get(Calendar.DAY_OF_MONTH);
        }
    }

    public int getStartYear() {
        return startYear;
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
        startMonth = 1;
        startDay = 1;
    }

    public int getEndYear() {
        return endYear;
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
        endMonth = 12;
        endDay = 31;
    }

    /** The chosen moment as "year-month-day hour:minute:second", readable by dateFormat. */
    public String getTime() {
        return chosen[YEAR] + "-" + chosen[MONTH] + "-" + chosen[DAY] + " "
                + chosen[HOUR] + ":" + chosen[MINUTE] + ":" + chosen[SECOND];
    }

    public void setSelectChangeCallback(ISelectTimeCallback selectChangeCallback) {
        this.selectChangeCallback = selectChangeCallback;
    }

    /** Lunar dates are not offered by this replacement; the wheels always show the solar calendar. */
    public void setLunarMode(boolean isLunarCalendar) {
        this.lunar = isLunarCalendar;
    }

    public void setLabels(String year, String month, String day, String hours, String minutes, String seconds) {
        String[] labels = {year, month, day, hours, minutes, seconds};
        // A null label is passed on to the wheel as it is. The library puts its own default unit
        // text in place of a null label, and skips labels altogether in lunar mode.
        for (int i = 0; i < 6; i++) wheels[i].setLabel(labels[i]);
    }

    public void setTextXOffset(int year, int month, int day, int hours, int minutes, int seconds) {
        int[] offsets = {year, month, day, hours, minutes, seconds};
        for (int i = 0; i < 6; i++) wheels[i].setTextXOffset(offsets[i]);
    }

    public void setItemsVisible(int itemsVisibleCount) {
        for (WheelView wheel : wheels) wheel.setItemsVisibleCount(itemsVisibleCount);
    }

    public void setAlphaGradient(boolean alphaGradient) {
        for (WheelView wheel : wheels) wheel.setAlphaGradient(alphaGradient);
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView wheel : wheels) wheel.setCyclic(cyclic);
    }

    public void setDividerColor(int dividerColor) {
        for (WheelView wheel : wheels) wheel.setDividerColor(dividerColor);
    }

    public void setDividerType(WheelView.DividerType dividerType) {
        for (WheelView wheel : wheels) wheel.setDividerType(dividerType);
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        for (WheelView wheel : wheels) wheel.setLineSpacingMultiplier(lineSpacingMultiplier);
    }

    public void setTextColorOut(int textColorOut) {
        for (WheelView wheel : wheels) wheel.setTextColorOut(textColorOut);
    }

    public void setTextColorCenter(int textColorCenter) {
        for (WheelView wheel : wheels) wheel.setTextColorCenter(textColorCenter);
    }

    public void isCenterLabel(boolean isCenterLabel) {
        for (WheelView wheel : wheels) wheel.isCenterLabel(isCenterLabel);
    }
}
