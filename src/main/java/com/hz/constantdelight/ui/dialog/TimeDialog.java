/*
 * A bottom popup with two wheels for choosing an hour and a minute, returned to the caller as
 * two-digit strings. onCreate wires the close and confirm buttons and then builds the wheels. Each
 * wheel's selection listener copies the picked label into selectHour or selectMinute. Confirm
 * passes those two fields to the OnDateTimeSelectListener, if one is set, and dismisses; close
 * dismisses without reporting anything.
 */
package com.hz.constantdelight.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.hz.constantdelight.R;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * 时间选择
 */
public class TimeDialog extends BottomPopupView {
    private TextView tvClose, btnConfirm;
    private WheelView wvHour, wvMinute;
    /**
     * These fields change only inside the wheel listeners, so they must agree with the wheels'
     * starting items (index 22 and 0); confirming without scrolling reports "22" and "00".
     */
    private String selectHour = "22", selectMinute = "00";
    private OnDateTimeSelectListener onDateTimeSelectListener;

    public TimeDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_time_select;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvClose = findViewById(R.id.tvClose);
        wvHour = findViewById(R.id.wv_hour);
        wvMinute = findViewById(R.id.wv_minute);
        btnConfirm = findViewById(R.id.btnConfirm);

        tvClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btnConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDateTimeSelectListener != null) {
                    onDateTimeSelectListener.onTimeSelect(selectHour, selectMinute);
                }
                dismiss();
            }
        });

        // Runs after the findViewById calls, since it needs wvHour and wvMinute assigned.
        initTimeWheel();
    }

    private void initTimeWheel() {
        List<String> hour = new ArrayList<>();

        List<String> minute = new ArrayList<>();

        // Labels are padded to two digits (7 becomes "07", while 15 stays "15"), so hour holds
        // "00" to "23" and minute holds "00" to "59".
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hour.add("0" + i);
            } else {
                hour.add(String.valueOf(i));
            }
        }

        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minute.add("0" + i);
            } else {
                minute.add(String.valueOf(i));
            }
        }

        ArrayWheelAdapter hours = new ArrayWheelAdapter(hour);
        wvHour.setAdapter(hours);
        // Position 22 of hour is "22", matching the selectHour default.
        wvHour.setCurrentItem(22);
        wvHour.setItemsVisibleCount(6);
        wvHour.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The wheel index equals the list position, so index 9 maps to "09".
                selectHour = hour.get(index);
            }
        });

        ArrayWheelAdapter minutes = new ArrayWheelAdapter(minute);
        wvMinute.setAdapter(minutes);
        wvMinute.setCurrentItem(0);
        wvMinute.setItemsVisibleCount(6);
        wvMinute.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectMinute = minute.get(index);
            }
        });
    }

    public void setOnDateTimeSelectListener(OnDateTimeSelectListener onDateTimeSelectListener) {
        this.onDateTimeSelectListener = onDateTimeSelectListener;
    }

    public interface OnDateTimeSelectListener {
        void onTimeSelect(String hour, String minute);
    }
}
