// Small stand-in for Android-PickerView 4.1.9 (com.bigkoo.pickerview): written from this app's callers.
package com.bigkoo.pickerview.configure;

import android.view.Gravity;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/** The settings of a picker, set field by field and read by whoever builds the wheels. */
public class PickerOptions {

    public final int buildType;

    public OnTimeSelectChangeListener timeSelectChangeListener;

    /** Year, month, day, hours, minutes, seconds: which wheels show. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public int startYear;
    public int endYear;
    public boolean cyclic;
    public boolean isLunarCalendar;

    public String label_year, label_month, label_day, label_hours, label_minutes, label_seconds;
    public int x_offset_year, x_offset_month, x_offset_day, x_offset_hours, x_offset_minutes, x_offset_seconds;

    public int textGravity = Gravity.CENTER;
    public int textSizeContent = 18;
    public int itemsVisibleCount = 9;
    public float lineSpacingMultiplier = 1.6f;
    public boolean isDialog;
    public boolean isCenterLabel = true;
    public boolean isAlphaGradient;
    public int bgColorWheel = 0xFFFFFFFF;
    public int textColorCenter = 0xFF2A2A2A;
    public int textColorOut = 0xFFA8A8A8;
    public int dividerColor = 0xFFD5D5D5;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;

    public PickerOptions(int buildType) {
        this.buildType = buildType;
    }
}
