/*
 * Shows a popup with year, month and day wheels and, when the commit view is tapped, hands the
 * chosen date to a callback as a string from TimeUtil.getDateToString. onCreate builds
 * PickerOptions and the WheelTime from the range stored by setSelectRange, so that range must be
 * set before the popup is created. setSelectDate uses pickerOptions and wheelTime, so it must come
 * after onCreate. Wheel changes pass through WheelTime's change callback into the options'
 * listener, which rewrites time, and the commit button sends whatever time holds and closes the
 * popup.
 */
package com.hz.constantdelight.widget

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import com.bigkoo.pickerview.view.WheelTime
import com.hz.baserequest.utils.TimeUtil
import com.hz.constantdelight.R
import com.lxj.xpopup.core.BasePopupView
import java.text.ParseException
import java.util.Calendar
import java.util.Date

/**
 * 时间选择弹窗
 */
class DateSelectPop(val mContent: Context) : BasePopupView(mContent) {
    /**
     * Assigned only in initTimePicker, so every later read, including the reads in setSelectDate,
     * depends on onCreate having run.
     */
    private lateinit var pickerOptions: PickerOptions
    var timepicker: LinearLayout? = null
    private lateinit var wheelTime: WheelTime
    /**
     * Set by setSelectRange and read once in initTimePicker; changing it after onCreate does not
     * move the wheel bounds.
     */
    private var startDate: Date? = null
    private var endDate: Date? = null
    /**
     * Last formatted selection, which the commit button passes to dateCall.
     */
    var time: String? = null
    private var dateCall: ((value: String?) -> Unit)? = null

    override fun getInnerLayoutId(): Int {
        return R.layout.pop_time
    }

    override fun onCreate() {
        super.onCreate()
        timepicker = findViewById(R.id.timepicker)
        findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.tv_commit).setOnClickListener {
            // time stays null until setSelectRange or setSelectDate sets it or the wheels report a change, so the
            // callback may receive null.
            dateCall?.invoke(time)
            dismiss()
        }
        // Must run after timepicker is found, since initTimePicker dereferences it with !!.
        initTimePicker()
    }

    /**
     * 设置弹窗默认时间
     * 不设置为结束时间
     */
    fun setSelectDate(time: Date?, callback: (value: String?) -> Unit) {
        // A null date selects the upper bound, which is the moment of creation unless
        // setSelectRange set an end. time is recomputed from the same Calendar that setTime pushed
        // into the wheels, so the committed value matches the wheels even if the user never
        // scrolls.
        if (time != null) {
            val instance = Calendar.getInstance()
            instance.time = time
            pickerOptions.date = instance
            setTime()
        } else {
            pickerOptions.date = pickerOptions.endDate
            setTime()
        }
        this.time = TimeUtil.getDateToString(pickerOptions.date.time)
        dateCall = callback
    }

    /**
     * 设置滚轮年份范围
     */
    private fun setRange() {
        wheelTime.startYear = pickerOptions.startYear
        wheelTime.endYear = pickerOptions.endYear
    }

    /**
     * Keeps pickerOptions.date inside the bounds by falling back to the start. initTimePicker
     * always sets both bounds, so the first branch decides: with setSelectRange(2000, 2020), today
     * lies past 1 January 2020 and the wheels open on 1 January 2000.
     */
    private fun initDefaultSelectedDate() {
        if (pickerOptions.startDate != null && pickerOptions.endDate != null) {
            //检查默认时间设置是否合法
            if (pickerOptions.date == null || pickerOptions.date!!.timeInMillis < pickerOptions.startDate!!.timeInMillis || pickerOptions.date!!.timeInMillis > pickerOptions.endDate!!.timeInMillis) {
                pickerOptions.date = pickerOptions.startDate
            }
        } else if (pickerOptions.startDate != null) {
            pickerOptions.date = pickerOptions.startDate
        } else if (pickerOptions.endDate != null) {
            pickerOptions.date = pickerOptions.endDate
        }
    }

    private fun setRangDate() {
        val startDate = pickerOptions.startDate
        // Bounds are applied to the wheels before the default date is clamped, and setTime later
        // reads the clamped date.
        wheelTime.setRangDate(startDate, pickerOptions.endDate)
        initDefaultSelectedDate()
    }

    /**
     * 设置可选时间年份跨度
     */
    fun setSelectRange(mStart: Int, mEnd: Int) {
        // Both bounds become 1 January of the given years with the current time of day, so the
        // last selectable day is 1 January of mEnd; for example, (2000, 2024) spans 1 Jan 2000 to
        // 1 Jan 2024. time starts as the end date's string. Call this before the popup is created.
        val startYear = Calendar.getInstance()
        val endYear = Calendar.getInstance()
        startYear.set(Calendar.YEAR, mStart)
        startYear.set(Calendar.MONTH, 0)
        startYear.set(Calendar.DATE, 1)
        endYear.set(Calendar.YEAR, mEnd)
        endYear.set(Calendar.MONTH, 0)
        endYear.set(Calendar.DATE, 1)
        startDate = startYear.time
        endDate = endYear.time
        time = TimeUtil.getDateToString(endYear.time)
    }


    /**
     * 初始化时间选择器
     */
    private fun initTimePicker() {
        //系统时间
        val instance = Calendar.getInstance()
        // The current moment is the first default, and initDefaultSelectedDate may replace it.
        instance.time = Date()
        pickerOptions = PickerOptions(1)
        pickerOptions.date = instance

        //最小时间
        val start = Calendar.getInstance()
        // Without setSelectRange the range runs from 1900 to now. Kotlin's two-index set calls
        // Calendar.set(year, month, date), here with month index 1.
        if (startDate == null) {
            start[1900, 1] = 1
        } else {
            start.time = startDate
        }
        //最大时间
        val end = Calendar.getInstance()
        // Calendar.getInstance() already holds the current time, so with no endDate the upper
        // bound is the moment of creation.
        if (endDate != null) {
            end.time = endDate
        }
        pickerOptions.startDate = start
        pickerOptions.endDate = end
        pickerOptions.textSizeContent = 18
        // Only the year, month and day wheels are shown; the hour, minute and second wheels stay
        // hidden, which is why their labels are null.
        pickerOptions.type = booleanArrayOf(true, true, true, false, false, false)
        pickerOptions.label_year = "年"
        pickerOptions.label_month = "月"
        pickerOptions.label_day = "日"
        pickerOptions.label_hours = null
        pickerOptions.label_minutes = null
        pickerOptions.label_seconds = null
        pickerOptions.lineSpacingMultiplier = 2.0f
        pickerOptions.itemsVisibleCount = 4
        pickerOptions.isDialog = false
        pickerOptions.isCenterLabel = false
        pickerOptions.bgColorWheel = ContextCompat.getColor(mContent, R.color.top_bar_background)
        pickerOptions.textColorCenter = ContextCompat.getColor(mContent, R.color.color_main_text)
        pickerOptions.textColorOut = ContextCompat.getColor(mContent, R.color.color_cutline)
        pickerOptions.dividerColor = resources.getColor(R.color.color_cutline)
        // Keeps time in step with the wheels; WheelTime reaches this listener through the callback
        // installed in initWheelTime.
        pickerOptions.timeSelectChangeListener = OnTimeSelectChangeListener { date ->
            time = TimeUtil.getDateToString(date)
        }
        initWheelTime(timepicker!!)
    }

    private fun initWheelTime(timePickerView: LinearLayout) {
        wheelTime = WheelTime(
            timePickerView,
            pickerOptions.type,
            pickerOptions.textGravity,
            pickerOptions.textSizeContent
        )
        // Always true here, since initTimePicker sets the listener first. WheelTime.time is text,
        // so it is parsed back into a Date; on a ParseException the trace is printed and time
        // keeps its previous value.
        if (pickerOptions.timeSelectChangeListener != null) {
            wheelTime.setSelectChangeCallback {
                try {
                    val date = WheelTime.dateFormat.parse(wheelTime.time)
                    pickerOptions.timeSelectChangeListener.onTimeSelectChanged(date)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
        }
        wheelTime.setLunarMode(pickerOptions.isLunarCalendar)
        // This class never assigns startYear or endYear, so whether the year range is applied
        // rests on PickerOptions' own values.
        if (pickerOptions.startYear != 0 && pickerOptions.endYear != 0 && pickerOptions.startYear <= pickerOptions.endYear) {
            setRange()
        }

        //若手动设置了时间范围限制
        if (pickerOptions.startDate != null && pickerOptions.endDate != null) {
            if (pickerOptions.startDate.timeInMillis > pickerOptions.endDate.timeInMillis)
                throw IllegalArgumentException("startDate can't be later than endDate")
            setRangDate()
        } else if (pickerOptions.startDate != null) {
            if (pickerOptions.startDate[Calendar.YEAR] < 1900) {
                throw IllegalArgumentException("The startDate can not as early as 1900")
            }
            setRangDate()
        } else if (pickerOptions.endDate != null) {
            if (pickerOptions.endDate[Calendar.YEAR] > 2100) {
                throw IllegalArgumentException("The endDate should not be later than 2100")
            }
            setRangDate()
        } else {
            //没有设置时间范围限制
            setRangDate()
        }
        //设置默认时间
        setTime()
        // Labels and offsets are given in wheel order from year to seconds, and the hidden wheels
        // get null labels.
        wheelTime.setLabels(
            pickerOptions.label_year,
            pickerOptions.label_month,
            pickerOptions.label_day,
            pickerOptions.label_hours,
            pickerOptions.label_minutes,
            pickerOptions.label_seconds
        )
        wheelTime.setTextXOffset(
            pickerOptions.x_offset_year,
            pickerOptions.x_offset_month,
            pickerOptions.x_offset_day,
            pickerOptions.x_offset_hours,
            pickerOptions.x_offset_minutes,
            pickerOptions.x_offset_seconds
        )
        // The remaining style options are copied from pickerOptions; any not set in initTimePicker
        // keep PickerOptions' own values.
        wheelTime.setItemsVisible(pickerOptions.itemsVisibleCount)
        wheelTime.setAlphaGradient(pickerOptions.isAlphaGradient)
        wheelTime.setCyclic(pickerOptions.cyclic)
        wheelTime.setDividerColor(pickerOptions.dividerColor)
        wheelTime.setDividerType(pickerOptions.dividerType)
        wheelTime.setLineSpacingMultiplier(pickerOptions.lineSpacingMultiplier)
        wheelTime.setTextColorOut(pickerOptions.textColorOut)
        wheelTime.setTextColorCenter(pickerOptions.textColorCenter)
        wheelTime.isCenterLabel(pickerOptions.isCenterLabel)
    }

    /**
     * Pushes pickerOptions.date, or the current time if it is null, into all six wheels.
     * Calendar.MONTH is zero-based and passed on unchanged.
     */
    private fun setTime() {
        val year: Int
        val month: Int
        val day: Int
        val hours: Int
        val minute: Int
        val seconds: Int
        val calendar = Calendar.getInstance()
        if (pickerOptions.date == null) {
            calendar.timeInMillis = System.currentTimeMillis()
            year = calendar[Calendar.YEAR]
            month = calendar[Calendar.MONTH]
            day = calendar[Calendar.DAY_OF_MONTH]
            hours = calendar[Calendar.HOUR_OF_DAY]
            minute = calendar[Calendar.MINUTE]
            seconds = calendar[Calendar.SECOND]
        } else {
            year = pickerOptions.date[Calendar.YEAR]
            month = pickerOptions.date[Calendar.MONTH]
            day = pickerOptions.date[Calendar.DAY_OF_MONTH]
            hours = pickerOptions.date[Calendar.HOUR_OF_DAY]
            minute = pickerOptions.date[Calendar.MINUTE]
            seconds = pickerOptions.date[Calendar.SECOND]
        }
        wheelTime.setPicker(year, month, day, hours, minute, seconds)
    }
}
