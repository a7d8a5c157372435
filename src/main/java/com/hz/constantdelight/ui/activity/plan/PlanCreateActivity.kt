/*
 * Builds a workout plan: loads the exercise list from the server into a carousel, lets the user
 * set a per-exercise target either as a count with group number or as a time, and keeps a running
 * count and calorie total of the selected exercises. Tapping preview writes the named, selected
 * items as JSON to preferences and opens the preview screen. When this screen resumes after that,
 * onResume reads the JSON back and merges the values into the same in-memory items. All handlers
 * share bannerList and currentPosition, and mBinding must be set by initView before selectTab or
 * any listener runs.
 */
package com.hz.constantdelight.ui.activity.plan

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import com.hz.baserequest.listener.SimpleTextWathcer
import com.hz.baserequest.api.BaseResult
import com.hz.baserequest.api.RetrofitHelper
import com.hz.baserequest.utils.PreferencesUtil
import com.hz.baserequest.utils.ToastUtil
import com.hz.constantdelight.base.BaseActivity
import com.hz.constantdelight.bean.LocalCallBack
import com.hz.constantdelight.bean.response.SubjectDetailResp
import com.hz.constantdelight.databinding.ActivityCreatePlanBinding
import com.hz.constantdelight.ui.adapter.SportBannerAdapter
import com.hz.constantdelight.utils.JsonManager
import com.hz.constantdelight.utils.ViewUtils
import com.hz.constantdelight.widget.CustomOnSeekChangeListener
import com.warkiz.widget.IndicatorSeekBar
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.util.BannerUtils
import java.io.Serializable

class PlanCreateActivity : BaseActivity() {

    /**
     * One carousel entry and one plan line; target with groupCount apply when targetType is 1,
     * timeTarget when it is 2, and the whole object is serialized into the stored plan JSON.
     */
    inner class PlanItem : Serializable {
        var name = ""
        var isSelect = false
        var subjectId = ""
        var target = 160//目标次数
        var timeTarget = 5//目标时间
        var targetType = 1 // 计划目标类型 1 次数 2 时间
        var countCalorie = 0f//每个动作标准热量
        var countPerMin = 0f//每分钟动作个数
        var minuteCalorie = 0f//1分钟热量

        var type = 1
        var groupCount = 5//组数
        var coverPic = ""//图片
        /**
         * These defaults are replaced by the name-based tables when items are built from the
         * server response, so the 160 target never shows against this 30..80 range.
         */
        var miniTarget = 30//最小范围
        var maxTarget = 80//最大范围
        var courseId = 0L
    }

    /**
     * Shape of the JSON stored for the preview screen and read back in onResume, where editSubject
     * is matched against subjectId to choose the page shown.
     */
    inner class PlanContent {
        var planList: List<PlanItem>? = null
        var planName = ""
        var dateList = ""
        var endTime = ""
        var editSubject = ""
    }


    private lateinit var mBinding: ActivityCreatePlanBinding
    private lateinit var bannerAdapter: SportBannerAdapter
    /**
     * Created in initBanner and handed to the adapter as the same instance, so edits to items here
     * are what the adapter draws.
     */
    var bannerList: ArrayList<PlanItem>? = null
    private var currentPosition = 0 //轮播当前位置
    /**
     * Set just before opening the preview and cleared on the next resume, so the stored plan is
     * merged only once per trip to the preview.
     */
    private var fromPreview = false

    //选择的日子list
    var timeList = ""

    //截止时间
    var limitTime = ""
    override fun initView(savedInstanceState: Bundle?) {
        mBinding = ActivityCreatePlanBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initBanner()
    }

    override fun initData(savedInstanceState: Bundle?) {
        limitTime = intent.getStringExtra("select_end_time") ?: ""
        timeList = intent.getStringExtra("select_date_list") ?: ""
    }

    override fun onResume() {
        super.onResume()
        // An empty list means nothing has loaded yet, including after an empty or missing
        // response, so every resume retries the request until data arrives.
        if (bannerList?.isEmpty() == true) {
            getAiSportsList()
        } else {
            val json = if (fromPreview) PreferencesUtil.getString(this, PlanPreviewActivity.PLAN_DATA) else ""
            fromPreview = false
            if (!TextUtils.isEmpty(json)) {
                //本地数据添入，方便修改
                val planContent = JsonManager.fromJson(json, PlanContent::class.java)
                // Values are copied only to items whose subjectId matches, but the name-based
                // range is reset on every item for each saved entry.
                planContent?.planList?.forEach { planItem ->
                    bannerList?.forEach { item ->
                        if (item.subjectId == planItem.subjectId) {
                            item.groupCount = planItem.groupCount
                            item.target = planItem.target
                            item.timeTarget = planItem.timeTarget
                            item.targetType = planItem.targetType
                        }
                        item.miniTarget = getDefaultValueMin(item.name)
                        item.maxTarget = getDefaultValueMax(item.name)
                    }
                }
                // Totals and sliders are refreshed after the merge so they reflect the restored
                // targets and groups.
                calculateData()
                inputData()
                val selectPosition = bannerList?.indexOfFirst { it.subjectId == planContent?.editSubject }
                mBinding.banner.currentItem = selectPosition ?: 0
                bannerAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun initBanner() {
        bannerList = ArrayList()
        bannerAdapter = SportBannerAdapter(bannerList, this)
        mBinding.banner
            .setAdapter(bannerAdapter, false)
            .setBannerGalleryEffect(71, 20, 0.7f)
            .setBannerRound(BannerUtils.dp2px(8f).toFloat())
            .isAutoLoop(false)
        mBinding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Page changes switch the tab to the page's own mode (targetType 1 gives tab 0, 2
            // gives tab 1); selectTab writes the same type back and recomputes, then inputData
            // loads this page's values into the sliders.
            override fun onPageSelected(position: Int) {
                currentPosition = position
                selectTab((bannerList?.get(currentPosition)?.targetType ?: 1) - 1)
                inputData()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // Selection toggled inside the adapter changes which items count, so the totals are
        // rebuilt.
        bannerAdapter.setOnConfigChangeListener {
            calculateData()
        }
    }


    /**
     * 获取动作list
     */
    private fun getAiSportsList() {
        // Posts for all training subjects and turns each into a PlanItem with name-based default
        // target and range.
        RetrofitHelper.with(this).post("/api/trainingsubject/findAll")
            .callback(object : LocalCallBack<BaseResult<ArrayList<SubjectDetailResp>>, ArrayList<SubjectDetailResp>>() {
                override fun onSuccess(data: ArrayList<SubjectDetailResp>?) {
                    if (data == null || data.size == 0) return
                    bannerList?.addAll(data.map {
                        PlanItem().apply {
                            // The first subject image is preferred; imgUrl is used only when there
                            // are no images.
                            if (it.subjectImages != null && it.subjectImages.size > 0) {
                                coverPic = it.subjectImages[0].image
                            } else {
                                coverPic = it.imgUrl
                            }
                            subjectId = it.id
                            minuteCalorie = it.minuteCalorie
                            countCalorie = it.countCalorie
                            countPerMin = it.countPerMin
                            name = it.subjectName
                            target = getDefaultValue(it.subjectName)
                            miniTarget = getDefaultValueMin(it.subjectName)
                            maxTarget = getDefaultValueMax(it.subjectName)
                        }
                    })
                    bannerAdapter.setDatas(bannerList)
                    // Loads the sliders for currentPosition, which is 0 on first load.
                    inputData()
                }

            }).start()
    }

    override fun initViewListener() {
        // Runs before data arrives, so the list is empty and only the tab views change; no item
        // type is written.
        selectTab(0)
        ViewUtils.setClickDelayed(mBinding.tabGroup, mBinding.tabNum, mBinding.tvPreview) {
            when (it) {
                mBinding.tabNum -> {
                    selectTab(0)
                }

                mBinding.tabGroup -> {
                    selectTab(1)
                }

                mBinding.tvPreview -> {
                    val name = mBinding.etInput.text.toString()
                    if (TextUtils.isEmpty(name)) {
                        showToast("请输入计划名称")
                        return@setClickDelayed
                    }
                    // Only items marked selected go into the plan; unselected ones keep their
                    // edits in memory only.
                    val totalList = bannerList?.filter {
                        return@filter it.isSelect
                    }
                    if (totalList == null || totalList.isEmpty()) {
                        showToast("请至少选择一项运动")
                        return@setClickDelayed
                    }
                    val planContent = PlanContent()
                    planContent.planName = name
                    planContent.dateList = timeList
                    planContent.endTime = limitTime
                    planContent.planList = totalList
                    PreferencesUtil.putString(this@PlanCreateActivity, PlanPreviewActivity.PLAN_DATA, JsonManager.toJson(planContent))
                    fromPreview = true
                    readyGo(PlanPreviewActivity::class.java)
                }
            }
        }
        // Values are written only when the finger lifts, and touching a slider also selects the
        // current item.
        mBinding.seekBarNum.onSeekChangeListener = object : CustomOnSeekChangeListener() {
            override fun onStopTrackingTouch(view: IndicatorSeekBar) {
                bannerList?.get(currentPosition)?.target = view.progress
                checkSelect()
                calculateData()
            }
        }
        mBinding.seekBarGroup.onSeekChangeListener = object : CustomOnSeekChangeListener() {
            override fun onStopTrackingTouch(view: IndicatorSeekBar) {
                bannerList?.get(currentPosition)?.groupCount = view.progress
                checkSelect()
                calculateData()
            }
        }
        mBinding.seekBarTime.onSeekChangeListener = object : CustomOnSeekChangeListener() {
            override fun onStopTrackingTouch(view: IndicatorSeekBar) {
                bannerList?.get(currentPosition)?.timeTarget = view.progress
                checkSelect()
                calculateData()
            }
        }
        mBinding.etInput.addTextChangedListener(object : SimpleTextWathcer() {
            override fun afterTextChanged(s: Editable?) {
                // Caps the name at 10 characters; setText fires this listener again, but the text
                // is then exactly 10 long, so it stops after one truncation.
                if (mBinding.etInput.text.toString().length > 10) {
                    mBinding.etInput.setText(mBinding.etInput.text.toString().substring(0, 10))
                    ToastUtil.showToast(this@PlanCreateActivity, "计划名称最多10个字")
                }
            }
        })
    }

    /**
     * Marks the current item selected and redraws the carousel only when the state actually
     * changes.
     */
    private fun checkSelect() {
        if (bannerList?.let { it[currentPosition]?.isSelect } != true) {
            bannerList?.get(currentPosition)?.isSelect = true
            bannerAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 绑带当前选择的item数据
     */
    private fun inputData() {
        // Min and max are set before progress so the item's target is applied against its own
        // range, not the previous page's; the fallback numbers apply only when bannerList is null.
        mBinding.seekBarNum.min = bannerList?.get(currentPosition)?.miniTarget?.toFloat() ?: 20f
        mBinding.seekBarNum.max = bannerList?.get(currentPosition)?.maxTarget?.toFloat() ?: 300f
        mBinding.seekBarNum.setProgress(bannerList?.get(currentPosition)?.target?.toFloat() ?: 50f)
        mBinding.tvNunRange.setText("${mBinding.seekBarNum.min.toInt()}～${mBinding.seekBarNum.max.toInt()}")
        mBinding.seekBarGroup.setProgress(bannerList?.get(currentPosition)?.groupCount?.toFloat() ?: 1f)
        mBinding.seekBarTime.setProgress(bannerList?.get(currentPosition)?.timeTarget?.toFloat() ?: 5f)
    }

    /**
     * Counts selected items and sums calories: count mode is target times countCalorie times
     * groupCount, e.g. 40 × 0.5 × 5 = 100; time mode is timeTarget times minuteCalorie, e.g. 5 × 8
     * = 40.
     */
    private fun calculateData() {
        var total = 0f
        var totalCount = 0
        bannerList?.forEach {
            if (it.isSelect) {
                totalCount++
                total += when (it.targetType) {
                    1 -> it.target * it.countCalorie * it.groupCount
                    else -> (it.timeTarget * it.minuteCalorie)
                }
            }
        }
        mBinding.tvSelectCount.setText("$totalCount")
        // Totals of 1000 or more are shown divided by 1000 with the larger unit, e.g. 1500 shows
        // "1.50".
        if (total >= 1000) {
            mBinding.tvTotalCalorie.setText(String.format("%.2f", total / 1000))
            mBinding.tvUnit.setText("  千卡")
        } else {
            mBinding.tvTotalCalorie.setText(String.format("%.2f", total))
            mBinding.tvUnit.setText("  卡")
        }
    }

    /**
     * Tab 0 is count mode and tab 1 is time mode; once data exists, switching also stores tab + 1
     * as the current item's targetType and recomputes totals.
     */
    fun selectTab(tab: Int) {
        mBinding.indicator.visibility = if (tab == 0) View.VISIBLE else View.GONE
        mBinding.indicator2.visibility = if (tab == 1) View.VISIBLE else View.GONE
        mBinding.itemCount.visibility = if (tab == 0) View.VISIBLE else View.GONE
        mBinding.itemTime.visibility = if (tab == 1) View.VISIBLE else View.GONE
        mBinding.title.isSelected = tab == 0
        mBinding.title2.isSelected = tab == 1
        if (bannerList?.isNotEmpty() == true) {
            bannerList?.get(currentPosition)?.targetType = tab + 1
            calculateData()
        }
    }


    /**
     * 默认的参数和范围
     */
    fun getDefaultValue(sport: String): Int {
        // Default target per subject name; any unlisted name gets 60, and each listed default lies
        // within the range given by the two methods below.
        return when (sport) {
            "深蹲" -> 40
            "跳绳" -> 150
            "俯卧撑" -> 30
            "开合跳" -> 50
            "交替提膝击掌" -> 60
            "仰卧起坐" -> 60
            else -> 60
        }
    }

    /**
     * Lower slider bound per subject name, paired with getDefaultValueMax; unlisted names get
     * 30..80.
     */
    fun getDefaultValueMin(sport: String): Int {
        return when (sport) {
            "深蹲" -> 20
            "跳绳" -> 50
            "俯卧撑" -> 10
            "开合跳" -> 10
            "交替提膝击掌" -> 30
            "仰卧起坐" -> 30
            else -> 30
        }
    }

    /**
     * Upper slider bound, e.g. 跳绳 ranges 50..300 against a default of 150.
     */
    fun getDefaultValueMax(sport: String): Int {
        return when (sport) {
            "深蹲" -> 60
            "跳绳" -> 300
            "俯卧撑" -> 50
            "开合跳" -> 80
            "交替提膝击掌" -> 80
            "仰卧起坐" -> 80
            else -> 80
        }
    }

}
