/*
 * Previews a training plan that an earlier screen saved as JSON under PLAN_DATA, lets the user
 * edit or delete rows, and submits the plan. Count-based items with several groups are split into
 * one row per group. subjectMap groups those rows by subjectId so getResultList can fold them back
 * into one item per subject. Submitting saves the plan, then starts it with the returned id. A
 * 6-second CountDownTimer drives the progress bar and, once submitSuccess is set, returns to
 * MainActivity.
 */
package com.hz.constantdelight.ui.activity.plan

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.hz.baserequest.api.BaseResult
import com.hz.baserequest.api.RetrofitHelper
import com.hz.baserequest.utils.PreferencesUtil
import com.hz.constantdelight.base.BaseActivity
import com.hz.constantdelight.bean.LocalCallBack
import com.hz.constantdelight.databinding.ActivityPreviewPlanBinding
import com.hz.constantdelight.ui.activity.MainActivity
import com.hz.constantdelight.ui.adapter.PlanPreviewAdapter
import com.hz.constantdelight.utils.AppManager
import com.hz.constantdelight.utils.JsonManager
import com.hz.constantdelight.utils.ViewUtils

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class PlanPreviewActivity : BaseActivity() {
    /**
     * Flat list of preview rows, with one entry per group for split items; submitPlan checks it
     * for emptiness and sends it as the plan contents.
     */
    private lateinit var sportList: ArrayList<PlanCreateActivity.PlanItem>

    private var planData: PlanCreateActivity.PlanContent? = null

    /**
     * Set only by a successful startPlan; the timer reads it to decide between navigating home and
     * reporting failure.
     */
    private var submitSuccess = false

    private lateinit var sportAdapter: PlanPreviewAdapter

    /**
     * 合并相同动作
     * */
    private val subjectMap = HashMap<String, ArrayList<PlanCreateActivity.PlanItem>>()

    private lateinit var mBinding: ActivityPreviewPlanBinding

    /**
     * Recomputed from scratch by calculateData; if it is NaN, an empty calorie value is submitted.
     */
    var totalCal = 0f//总消耗卡路里

    //进度条
    private val countDownTimer: CountDownTimer = object : CountDownTimer(6000, 1000) {
        // Even after success, navigation waits until under 3000 ms remain, so the animation runs
        // for at least about 3 seconds.
        override fun onTick(millisUntilFinished: Long) {
            if (millisUntilFinished < 3000 && submitSuccess) {
                mBinding.progressPercent.setProgress(6.0)
                //跳转首页
                AppManager.finishToActivity(MainActivity::class.java)
            } else {
                // Elapsed whole seconds, e.g. 4200 ms left gives (6000 - 4200) / 1000 = 1.
                val progress = (6000 - millisUntilFinished).toInt() / 1000
                mBinding.progressPercent.setProgress(progress.toDouble())
            }
        }

        // Failure is only reported by this timeout, 6 seconds after starting, and only if
        // startPlan has not succeeded. A success after the last tick goes home here, unless a tick
        // already did.
        override fun onFinish() {//计时结束仍未成功则提示失败
            if (!submitSuccess) {
                mBinding.itemLoading.visibility = View.GONE
                showToast("计划创建失败")
            } else if (!isFinishing) {
                AppManager.finishToActivity(MainActivity::class.java)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding = ActivityPreviewPlanBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        sportAdapter = PlanPreviewAdapter()
        // Records which subject is being edited, folds the rows back into planList, and writes the
        // result to the same preference key that initData reads before closing.
        sportAdapter.editCall = {
            planData?.editSubject = it.subjectId
            planData?.planList = getResultList()
            PreferencesUtil.putString(this, PLAN_DATA, JsonManager.toJson(planData))
            //需要知道是修改那个item
            finish()
        }
        // An emptied group is dropped from subjectMap because getResultList reads element 0 of
        // every group and would fail on an empty list.
        sportAdapter.deleteCall = {//移除单个item
            sportAdapter.all.remove(it)
            subjectMap[it.subjectId]?.remove(it)
            if (subjectMap[it.subjectId].isNullOrEmpty()) subjectMap.remove(it.subjectId)
            sportAdapter.notifyDataSetChanged()
            calculateData()
        }
        mBinding.sportList.layoutManager = LinearLayoutManager(this)
        mBinding.sportList.adapter = sportAdapter
    }

    companion object {
        val PLAN_DATA = "PLAN_DATA"
    }

    override fun initData(savedInstanceState: Bundle?) {
        // If nothing parses, planData stays null and the preview starts empty.
        planData = JsonManager.fromJson(
                PreferencesUtil.getString(this, PLAN_DATA),
                PlanCreateActivity.PlanContent::class.java
        )
        sportList = ArrayList()
        planData?.planList?.forEach {

            // An item with groupCount 3 becomes three serialized copies, so changing one row never
            // changes its siblings; the copies keep groupCount 3 until getResultList resets it.
            if (it.targetType == 1 && it.groupCount > 1) {//按组计数的进行拆分
                ArrayList<PlanCreateActivity.PlanItem>().apply {
                    for (i in 1..it.groupCount) {
                        add(deepCopy(it) as PlanCreateActivity.PlanItem)
                    }
                }.run {
                    sportList.addAll(this)
                    subjectMap[it.subjectId] = this
                }
            } else {
                // If two items share a subjectId, the map keeps only the later group while
                // sportList keeps every row.
                subjectMap[it.subjectId] = ArrayList<PlanCreateActivity.PlanItem>().apply { add(it) }
                sportList.add(it)
            }
        }
        sportAdapter.setAssign(sportList)
        calculateData()
    }

    override fun initViewListener() {
        mBinding.apply {
            ViewUtils.setClickDelayed(tvCreate) {
                if (it == tvCreate) {
                    submitPlan()
                }
            }
        }
    }

    fun submitPlan() {//提交计划
        // The loading view and timer start only after this check, so an empty plan shows just the
        // toast.
        if (sportList.size == 0) {
            showToast("运动项目不能为空")
            return
        }
        //播放动画
        mBinding.itemLoading.visibility = View.VISIBLE
        // The timer starts before either request, so the 6-second limit covers both
        // saveDefinedPlan and startPlan.
        countDownTimer.start()
        var planTime = 0 //总运动时长
        sportList.forEach {//算时间
            val calories =
                    if (it.targetType == 1) {
                        it.target * it.countCalorie
                    } else {
                        it.timeTarget * it.minuteCalorie
                    }
            // This changes the shared row objects, so the uploaded contents carry a target in
            // seconds for time-based items.
            if (it.targetType != 1) {//按时长计的，目标设为时长*60
                it.target = it.timeTarget * 60
            }
            // Calories are converted back to seconds through minuteCalorie; target 20 at
            // countCalorie 0.5 gives 10, and with minuteCalorie 5 that is 2 minutes, or 120
            // seconds. Time-based items reduce to timeTarget * 60.
            planTime += (calories / it.minuteCalorie * 60).toInt()
        }

        RetrofitHelper.with(this) //创建请求
            .post("/api/trainingplan/saveDefinedPlan")
            .param("calorie", if (totalCal.isNaN()) "" else totalCal.toString()) //总消耗卡路里
            .param("contents", sportList) //运动项目
            .param("duration", planTime) //总规划时长
            .param("level", "H1") //计划难度
            .param("planName", planData?.planName) //计划名称
            .param("endTime", planData?.endTime) //计划截止日期
            .param("planDays", planData?.dateList?.split(",")?.size ?: 1)
            .param(
                    "planTimes",
                    JsonManager.fromJson(planData?.dateList, Array<String>::class.java)
            )
            .callback(object : LocalCallBack<BaseResult<String>, String>() {
                override fun onSuccess(t: String) {
                    // The plan is started only after it has been saved, using the id from the
                    // response.
                    startPlan(t)
                }

                override fun onFailure(data: BaseResult<*>) {
                    super.onFailure(data)
                }
            })
            .start()
    }

    private fun startPlan(planId: String) {
        //传planId启动计划
        RetrofitHelper.with(this) //创建请求
            .post("/api/trainingplan/startPlan")
            .param("planId", planId) //计划id
            .param(
                    "planTimes",
                    JsonManager.fromJson(planData?.dateList, Array<String>::class.java)
            )
            .callback(object : LocalCallBack<BaseResult<Any>, Any>() {
                override fun onSuccess(t: Any) {
                    // Navigation is left to the timer; this callback only sets the flag.
                    submitSuccess = true
                }

                override fun onFailure(data: BaseResult<*>) {
                    super.onFailure(data)
                }
            })
            .start()
    }


    /**
     * Each subject contributes the first row of its group only. HashMap iteration does not keep
     * insertion order, so the result may be ordered differently from the original planList.
     */
    fun getResultList(): ArrayList<PlanCreateActivity.PlanItem> {
        val result = ArrayList<PlanCreateActivity.PlanItem>()
        subjectMap.forEach {
            val forData = it.value
            val firstData = forData[0]
            if (firstData.targetType == 1) {
                // For example, three groups with one row deleted give groupCount 2.
                firstData.groupCount = forData.size
            }
            result.add(firstData)
        }
        return result
    }

    /**
     * 对象序列化，反序列化，完美实现深克隆
     */
    fun deepCopy(original: Any): Any {// 将对象写到流里
        val byteArrayOutputStream = ByteArrayOutputStream()
        val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
        objectOutputStream.writeObject(original)
        // 从流里读回来
        val byteArrayInputStream = ByteArrayInputStream(byteArrayOutputStream.toByteArray())
        val objectInputStream = ObjectInputStream(byteArrayInputStream)
        return objectInputStream.readObject()
    }

    private fun calculateData() {
        totalCal = 0f
        sportList.forEach {
            // Count-based rows use target * countCalorie and time-based rows use timeTarget *
            // minuteCalorie, matching the per-item formula in submitPlan.
            totalCal += if (it.targetType == 1) {
                it.target * it.countCalorie
            } else {
                it.timeTarget * it.minuteCalorie
            }
        }
        // Counts the rows in the adapter rather than in sportList.
        mBinding.tvSelectCount.text = sportAdapter.getItemCount().toString()
        // Totals of 1000 or more are shown in thousands, e.g. 1500 shows "1.50" 千卡.
        if (totalCal >= 1000) {
            mBinding.tvTotalCalorie.text = String.format("%.2f", totalCal / 1000)
            mBinding.tvUnit.text = "  千卡"
        } else {
            mBinding.tvTotalCalorie.text = String.format("%.2f", totalCal)
            mBinding.tvUnit.text = "  卡"
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init()
    }
}
