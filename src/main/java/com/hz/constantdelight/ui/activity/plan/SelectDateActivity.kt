/*
 * Lets the user pick plan days from two 7-column calendar grids, one for the current month and one
 * for the next, and pick an end time from a dialog, then opens PlanCreateActivity with the chosen
 * days as JSON and the time text. initView creates both adapters, the month labels and the dialog,
 * and initData fills the adapters with padded month lists. The 21-day cap check and the next
 * button both read the isSelect flags kept in the two adapters' data, so a selection counts the
 * same wherever it sits. The screen closes itself when a plan-creation event arrives carrying
 * true.
 */
package com.hz.constantdelight.ui.activity.plan

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.hz.baserequest.Bean.WeekDay
import com.hz.baserequest.utils.JsonUtil
import com.hz.baserequest.utils.TimeUtil
import com.hz.constantdelight.R
import com.hz.constantdelight.base.BaseActivity
import com.hz.constantdelight.databinding.ActivityAddplanChoosedateBinding
import com.hz.constantdelight.ui.adapter.SelectDateAdapter
import com.hz.constantdelight.ui.dialog.TimeDialog
import com.hz.constantdelight.utils.StaticDataUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import java.util.Calendar
import java.util.Date

//选择计划的日期
class SelectDateActivity: BaseActivity() {


    private lateinit var mBinding: ActivityAddplanChoosedateBinding

    private var thisMonthAdapter: SelectDateAdapter? = null

    private var nextMonthAdapter: SelectDateAdapter? = null

    private var timeDialog:TimeDialog? = null

    override fun initView(savedInstanceState: Bundle?) {

        mBinding = ActivityAddplanChoosedateBinding.inflate(layoutInflater)

        setContentView(mBinding.root)

        initDate()

        initMonth()

        initDateDialog()

    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
    }

    override fun registerLiveEvent() {
        super.registerLiveEvent()
        // Bound to this activity's lifecycle, so the screen finishes only if the event arrives
        // while it is alive, and a false value leaves it open.
        LiveEventBus.get("event_plan_create_complete", Boolean::class.java).observe(this){
            if (it){
                finish()
            }
        }

    }

    override fun initData(savedInstanceState: Bundle?) {
        val calendar = TimeUtil.getMonthDay()
        val dateList = foramtCalendarDate(calendar)
        val calendarNext = TimeUtil.getNextMonthDay()
        val dateListNext = foramtCalendarDate(calendarNext)

        // The adapters are null until initDate runs, and these safe calls do nothing in that case,
        // so initView must have built them first.
        thisMonthAdapter?.setNewData(dateList)
        nextMonthAdapter?.setNewData(dateListNext)

    }

    override fun initViewListener() {

        mBinding.tvTime.setOnClickListener {

            if (isDoubleClicked){
                return@setOnClickListener
            }
            timeDialog?.show()

        }

        //选择计划日期
        mBinding.btnNext.setOnClickListener {

            if (isDoubleClicked){
                return@setOnClickListener
            }

            val selectDateList = mutableListOf<String>()

            // The non-null assertions throw if initDate has not created the adapters.
            val thisMonthDate = thisMonthAdapter!!.data

            val nextMonthDate = nextMonthAdapter!!.data

            // Current-month days are collected before next-month days, so the JSON list follows
            // calendar order across both grids.
            thisMonthDate.forEach {
                if (it.isSelect){
                    selectDateList.add(it.day)
                }
            }
            nextMonthDate.forEach {
                if (it.isSelect){
                    selectDateList.add(it.day)
                }
            }

            if (selectDateList.size == 0){
                showToast("请选择计划日期")
                return@setOnClickListener
            }

            val selectDateStr = JsonUtil.toJson(selectDateList)

            // Drops the literal label prefix and outer whitespace from whatever the time view
            // currently shows, which is the dialog's formatted text once a time has been picked.
            val time = mBinding.tvTime.text.toString().replace("截止时间","").trim()

            val bundle = Bundle().apply {
                putString("select_date_list",selectDateStr)
                putString("select_end_time",time)
            }

            // PlanCreateActivity receives the days under select_date_list and the time under
            // select_end_time.
            readyGo(PlanCreateActivity::class.java,bundle)
        }

    }




    private fun initMonth() {
        val nowMillis = Date()
        val nowYear = TimeUtil.formatTime(nowMillis.time,"yyyy")
        val nowMonth = TimeUtil.formatTime(nowMillis.time,"MM")
        val nextTime = Calendar.getInstance()
        // avoid rolling over into the month after next on days missing in the next month
        nextTime.set(Calendar.DAY_OF_MONTH,1)
        // Calendar.MONTH is zero-based, so December rolls to January of the next year, while other
        // months pass TimeUtil.getMonth() straight in.
        if (nowMonth.toInt() == 12){
            nextTime.set(Calendar.YEAR,nowYear.toInt()+1)
            nextTime.set(Calendar.MONTH,0)
        }else{
            nextTime.set(Calendar.YEAR,nowYear.toInt())
            nextTime.set(Calendar.MONTH,TimeUtil.getMonth())
        }
        mBinding.tvThisMonth.text = TimeUtil.formatTime(nowMillis.time,"yyyy年MM月")
        mBinding.tvNextMonth.text = TimeUtil.formatTime(nextTime.timeInMillis,"yyyy年MM月")
    }


    private fun initDate() {

        thisMonthAdapter = SelectDateAdapter()

        mBinding.rvThisMonth.layoutManager = GridLayoutManager(this,7)

        mBinding.rvThisMonth.adapter = thisMonthAdapter

        nextMonthAdapter = SelectDateAdapter()

        mBinding.rvNextMonth.layoutManager = GridLayoutManager(this,7)

        mBinding.rvNextMonth.adapter = nextMonthAdapter

        thisMonthAdapter?.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val item = thisMonthAdapter?.getItem(position)

            // Placeholder padding cells are ignored, and past days only show a toast without
            // changing state.
            if (item != null && !item.isNotShowDay){
                if (!item.isBeforeDay){
                    // The cap blocks only new selections. With 21 days chosen, tapping an
                    // unselected day shows the toast, while tapping a selected day still unselects
                    // it. The cell is redrawn either way.
                    if (isOverTheDayLimit(21) && !item.isSelect){
                        showToast("训练时间至多只能选择21天")
                    }else{
                        item.isSelect = !item.isSelect
                    }
                    adapter.notifyItemChanged(position)
                }else{
                    showToast("该日期不可选")
                }

            }

        }, true)

        // Same rules as the current month, and the 21-day count spans both grids.
        nextMonthAdapter?.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val item = nextMonthAdapter?.getItem(position)

            if (item != null && !item.isNotShowDay){
                if (!item.isBeforeDay) {
                    if (isOverTheDayLimit(21) && !item.isSelect) {
                        showToast("训练时间至多只能选择21天")
                    } else {
                        item.isSelect = !item.isSelect
                    }
                    adapter.notifyItemChanged(position)
                }else{
                    showToast("该日期不可选")
                }

            }

        }, true)

    }

    /**
     * Counts selected days in both adapters. It returns true at a count of limitCount or more, so
     * at 20 selected one more day may still be added, reaching 21.
     */
    private fun isOverTheDayLimit(limitCount: Int): Boolean {

        val thisMonthDate = thisMonthAdapter!!.data

        val nextMonthDate = nextMonthAdapter!!.data

        var currentCount = 0
        thisMonthDate.forEach {
            if (it.isSelect){
                currentCount++
            }
        }
        nextMonthDate.forEach {
            if (it.isSelect){
                currentCount++
            }

        }
        return currentCount >= limitCount
    }

    // pads the days before the first weekday of the month with hidden placeholder days
    private fun foramtCalendarDate(monthData:List<WeekDay>):List<WeekDay>{
        val thisMonthDateList = mutableListOf<WeekDay>()

        // The first day's week value sets the padding, for example a week of 3 adds two hidden
        // cells and a week of 1 adds none. An empty month list throws here.
        val dayOfWeek = monthData[0].week

        for (index in 1 until dayOfWeek){
            thisMonthDateList.add(WeekDay("",false).apply {
                isNotShowDay = true
            })
        }

        // Whatever this returns is placed ahead of the padding and the days, and it must be
        // mutable for the addAll calls.
        val readyDate = StaticDataUtil.initCalendarDateForPlan()

        readyDate.addAll(thisMonthDateList)
        readyDate.addAll(monthData)

        return readyDate
    }


    private fun initDateDialog() {
        // The picked date and time are formatted into the time view, which the next button later
        // reads back.
        timeDialog = TimeDialog(this).apply {
            setOnDateTimeSelectListener { data, time ->
                mBinding.tvTime.text = getString(R.string.select_time,data,time)
            }
        }

        // Sets the popup to show a shadow, close on back press or an outside tap, and not drag. It
        // is shown later from the time view's click handler.
        XPopup.Builder(this)
            .hasShadowBg(true)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .enableDrag(false).asCustom(timeDialog)
    }
}
