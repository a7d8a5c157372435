package com.hz.constantdelight.widget;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.view.WheelTime;
import com.hz.baserequest.utils.TimeUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.databinding.PopTimeBinding;
import com.hz.constantdelight.ui.inner.IEditInfo;
import com.lxj.xpopup.core.BasePopupView;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * Birthday picker: year, month and day wheels from 1 January 1900 to today, opening on today.
 * Confirming passes the date as "yyyy年MM月dd日" to iEditInfo.getTimeSelect; closing passes nothing.
 */
public class TimePop extends BasePopupView {

    private final IEditInfo iEditInfo;
    private WheelTime wheelTime;

    public TimePop(@NonNull Context context, IEditInfo iEditInfo) {
        super(context);
        this.iEditInfo = iEditInfo;
    }

    @Override
    protected int getInnerLayoutId() {
        return R.layout.pop_time;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PopTimeBinding binding = PopTimeBinding.bind(getChildAt(0));
        wheelTime = new WheelTime(binding.getRoot(), new boolean[]{true, true, true, false, false, false}, Gravity.CENTER, 18);
        Calendar start = Calendar.getInstance();
        start.set(1900, Calendar.JANUARY, 1);
        wheelTime.setRangDate(start, Calendar.getInstance());
        wheelTime.setLabels("年", "月", "日", null, null, null);
        wheelTime.setItemsVisible(4);
        wheelTime.setCyclic(false);
        wheelTime.setLineSpacingMultiplier(2.0f);
        wheelTime.setTextColorCenter(ContextCompat.getColor(getContext(), R.color.color_main_text));
        wheelTime.setTextColorOut(ContextCompat.getColor(getContext(), R.color.color_cutline));
        wheelTime.setDividerColor(ContextCompat.getColor(getContext(), R.color.color_cutline));
        setSelectDate(new Date());

        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.tvCommit.setOnClickListener(v -> {
            iEditInfo.getTimeSelect(selectedDate());
            dismiss();
        });
    }

    /**
     * Turns the wheels to date (kept within the range). Works once the popup has been shown.
     */
    public void setSelectDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        wheelTime.setPicker(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
    }

    /**
     * "" if the wheels' text cannot be read back as a date.
     */
    private String selectedDate() {
        try {
            return TimeUtil.getDateToString(WheelTime.dateFormat.parse(wheelTime.getTime()));
        } catch (ParseException e) {
            return "";
        }
    }
}
