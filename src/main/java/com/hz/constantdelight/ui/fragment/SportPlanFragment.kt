/*
 * Shows the user's current training plan on a pull-to-refresh screen. Each resume fetches the plan
 * from the server and fills either the summary header with the exercise list or a rest-day view,
 * or a "no plan" state when the server returns null data. Ending a plan goes through a
 * confirmation dialog, calls the server, then reruns the resume path to reload. Tapping an
 * exercise fetches its subject details, checks storage, camera and microphone permissions, then
 * opens a landscape or portrait sports screen with a bundle of plan and subject JSON.
 */
package com.hz.constantdelight.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hz.baserequest.api.BaseResult
import com.hz.baserequest.api.RetrofitHelper
import com.hz.baserequest.utils.JsonUtil
import com.hz.constantdelight.base.BaseFragment
import com.hz.constantdelight.bean.LocalCallBack
import com.hz.constantdelight.bean.response.PlanDetailResp
import com.hz.constantdelight.bean.response.SubjectDetailResp
import com.hz.constantdelight.databinding.DialogTypeComfirmBinding
import com.hz.constantdelight.databinding.FragmentSportPlanBinding
import com.hz.constantdelight.ui.activity.MainActivity
import com.hz.constantdelight.ui.activity.plan.SelectDateActivity
import com.hz.constantdelight.ui.activity.sport.SportsActivity
import com.hz.constantdelight.ui.activity.sport.SportsLandscapeActivity
import com.hz.constantdelight.ui.adapter.TodaySportListAdapter
import com.hz.constantdelight.ui.dialog.TotalCustomDialog
import com.hz.constantdelight.utils.StaticDataUtil
import com.hz.constantdelight.utils.ViewUtils
import java.text.SimpleDateFormat

class SportPlanFragment : BaseFragment() {
    /**
     * Assigned in getViewBinding; any view access before that throws, since the property is
     * lateinit.
     */
    private lateinit var mBinding: FragmentSportPlanBinding
    /**
     * Parses the server's endTime string; timeFormat then renders only its hour and minute.
     */
    private val dateTimeFormat: SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    val timeFormat = SimpleDateFormat("HH:mm")
    lateinit var mAdapter: TodaySportListAdapter
    /**
     * Holds the last non-null plan response; deletePlan sends its id and doSport serialises it
     * into the launch bundle.
     */
    var planDetailResp: PlanDetailResp? = null
    override fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * The adapter must exist here because initViewListener later assigns mAdapter.sportCall.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        mAdapter = TodaySportListAdapter()
        mBinding.sportList.layoutManager = LinearLayoutManager(requireContext())
        mBinding.sportList.adapter = mAdapter
    }

    /**
     * The plan is reloaded every time the fragment resumes. The cast requires the host to be
     * MainActivity; any other host throws ClassCastException.
     */
    override fun onResume() {
        super.onResume()
        getPlanDetail()
        (activity as MainActivity).checkPlanCount()
    }

    override fun initViewListener() {

        // Both delete icons open the same end-plan confirmation, while the create button goes to
        // SelectDateActivity to start a new plan.
        ViewUtils.setClickDelayed(mBinding.ivEmptyDelete, mBinding.ivDelete, mBinding.btnCreate) { v ->
            if (v == mBinding.ivEmptyDelete || v == mBinding.ivDelete) {
                showDeleteWarn()
            } else if (v == mBinding.btnCreate) {
                readyGo(SelectDateActivity::class.java)
            }
        }
        // Pull-to-refresh reuses the resume path, so it also reruns checkPlanCount. getPlanDetail
        // stops the spinner in both success and failure.
        mBinding.srlContent.setOnRefreshListener {
            onResume()
        }
        // The adapter hands back the tapped ContentsBean, which doSport uses to load that
        // exercise.
        mAdapter.sportCall = {
            doSport(it)
        }
    }

    /**
     * Cancel only closes the dialog; confirm closes it first and then starts the end-plan request.
     */
    fun showDeleteWarn() {
        val binding = DialogTypeComfirmBinding.inflate(layoutInflater)
        binding.tvContent.setText("您是否要终止本次训练计划")
        binding.tvCancel.setText("取消")
        binding.tvConfirm.setText("确定")
        val create = TotalCustomDialog.Builder(requireContext())
            .setView(binding.root)
            .create()
        binding.tvCancel.setOnClickListener {
            create.dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            create.dismiss()
            deletePlan()
        }
        create.show()
    }

    /**
     * 获取计划详情
     */
    private fun getPlanDetail() {
        showLoading()
        RetrofitHelper.with(this@SportPlanFragment)
            .get("/api/trainingplan/info")
            .callback(object :
                LocalCallBack<BaseResult<PlanDetailResp>, PlanDetailResp>() {
                override fun onSuccess(data: PlanDetailResp?) {
                    dismissLoading()
                    mBinding.srlContent.finishRefresh()
                    // Non-null data means a plan exists, so the create button is swapped for the
                    // delete icon and the summary card is shown.
                    if (data != null) {
                        planDetailResp = data;
                        mBinding.btnCreate.visibility = View.GONE
                        mBinding.ivDelete.visibility = View.VISIBLE
                        mBinding.itemSportData.visibility = View.VISIBLE
                        StaticDataUtil.setCalorieCovert3(
                            data.calorie,
                            mBinding.tvCalorie,
                            mBinding.tvCalorieUnit,
                            " 千卡",
                            " 卡"
                        )
                        mBinding.tvSportCount.text = "${data.contents.size}"
                        // Integer division picks the unit. For example, a duration of 150 gives
                        // minute 2, shown as "2" with 分钟, and the 30-second remainder is dropped.
                        // A duration of 45 gives minute 0, so "45" is shown with 秒.
                        val minute = data.duration / 60
                        mBinding.tvDuration.text = "${if (minute <= 0) data.duration else minute}"
                        mBinding.tvUnit.text = if (minute > 0) "分钟" else "秒"
                        mBinding.tvHardLevel.text = if (!TextUtils.isEmpty(data.level)) data.level else "-"
                        mBinding.tvTitle.text = data.planName
                        // A blank endTime hides the date line. Otherwise an endTime whose time
                        // part is 18:30:00 is shown as 18:30. A parse failure hides the line
                        // instead of crashing.
                        if (!TextUtils.isEmpty(data.endTime)) {
                            // 解析字符串
                            try {
                                val date = dateTimeFormat.parse(data.endTime)
                                val timeOnly = timeFormat.format(date)
                                mBinding.tvDate.text = "今日运动截止时间：${timeOnly}"
                            } catch (e: Exception) {
                                println("日期解析失败：$e")
                                mBinding.tvDate.visibility = View.INVISIBLE
                            }
                        } else {
                            mBinding.tvDate.visibility = View.INVISIBLE
                        }
                        // exitPlan chooses between today's list and the empty view. When it is
                        // false, the empty view shows its own delete icon and the next sports day.
                        // When it is true, that icon is INVISIBLE, so it keeps its layout space.
                        mBinding.sportList.visibility = if (data.exitPlan) View.VISIBLE else View.GONE
                        mBinding.itemEmptyView.visibility = if (!data.exitPlan) View.VISIBLE else View.GONE

                        mBinding.ivEmptyDelete.visibility = if (!data.exitPlan) View.VISIBLE else View.INVISIBLE
                        if(!data.exitPlan){
                            mBinding.tvNextDay.text = data.nextSportsDay
                        }
                        // The over-time flag is set on the adapter before the new contents are
                        // assigned.
                        mAdapter.isOverTime = data.overTime
                        mAdapter.setAssign(data.contents)
                    } else {
                        // Null data means no plan. The header falls back to placeholder text and
                        // zero counts, and every delete icon is hidden, leaving only the create
                        // button.
                        mBinding.btnCreate.visibility = View.VISIBLE
                        mBinding.itemSportData.visibility = View.GONE
                        mBinding.itemEmptyView.visibility = View.GONE

                        mBinding.ivDelete.visibility = View.GONE
                        mBinding.ivEmptyDelete.visibility = View.INVISIBLE

                        mBinding.tvDate.visibility = View.VISIBLE
                        mBinding.tvDate.text = "线上运动，智能纠错"
                        mBinding.tvTitle.text = "您还没有运动计划"
                        mBinding.tvCalorie.text = "0"
                        mBinding.tvSportCount.text = "0"
                        mBinding.tvDuration.text = "0"
                        mBinding.tvHardLevel.text = "-"
                    }
                }

                // Stops the loading indicator and the refresh spinner before the base class
                // handles the error.
                override fun onFailure(data: BaseResult<*>) {
                    dismissLoading()
                    mBinding.srlContent.finishRefresh()
                    super.onFailure(data)
                }
            })
            .start()
    }

    /**
     * 删除计划
     */
    private fun deletePlan() {
        // Sends the id of the last loaded plan; the server call ends that plan.
        showLoading()
        RetrofitHelper.with(this@SportPlanFragment)
            .get("/api/trainingplan/overPlan")
            .param("id", planDetailResp?.id)
            .callback(object :
                LocalCallBack<BaseResult<Any>, Any>() {
                // Loading is not dismissed here. The reload through onResume shows loading again
                // and its callbacks dismiss it, and it also refreshes the plan count and the
                // screen state.
                override fun onSuccess(data: Any?) {
                    onResume()
                }

                override fun onFailure(data: BaseResult<*>) {
                    dismissLoading()
                    super.onFailure(data)
                }
            })
            .start()
    }

    /**
     * 计划运动
     */
    private fun doSport(contentsBean: PlanDetailResp.ContentsBean) {
        // Exercise details are fetched per subjectId before launching, so the sports screen
        // receives current subject data.
        showLoading()
        RetrofitHelper.with(this@SportPlanFragment)
            .get("/api/trainingsubject/info/" + contentsBean.subjectId)
            .callback(object :
                LocalCallBack<BaseResult<SubjectDetailResp>, SubjectDetailResp>() {
                // Builds the launch bundle. targetType 2 gives sports_type 0 and a setting_number
                // of target divided by 60 (for example, 180 becomes 3); any other type gives
                // sports_type 1 with target unchanged. sports_target_type is always 2. The
                // position is found with indexOf on the adapter's list, so it depends on how
                // ContentsBean compares for equality. videoType 1 picks the landscape activity.
                override fun onSuccess(data: SubjectDetailResp?) {
                    dismissLoading();
                    if (data != null) {
                        //判断是否有存储、相机、麦克风权限
                        checkPermission(checkCallback = {
                            val bundle = Bundle()
                            bundle.putInt(
                                "sports_type",
                                if (contentsBean.targetType == 2) 0 else 1
                            )
                            bundle.putInt(
                                "setting_number",
                                if (contentsBean.targetType == 2) contentsBean.target / 60 else contentsBean.target
                            )
                            bundle.putInt("sports_target_type", 2)
                            bundle.putString("plan_id", planDetailResp?.id)//计划id
                            bundle.putString("subject_info", JsonUtil.toJson(data))
                            bundle.putString("plan_info", JsonUtil.toJson(planDetailResp))
                            bundle.putInt(
                                "current_plan_postion",
                                mAdapter.all.indexOf(contentsBean)
                            )//当前运动位置
                            if (data.videoType == 1) {
                                readyGo(SportsLandscapeActivity::class.java, bundle)
                            } else {
                                readyGo(SportsActivity::class.java, bundle)
                            }
                        })

                    } else {
                        // Loading was already dismissed above; this branch only tells the user no
                        // exercise data arrived.
                        dismissLoading()
                        showToast("未获取到运动信息,请重试")
                    }
                }

                override fun onFailure(data: BaseResult<*>) {
                    dismissLoading()
                    super.onFailure(data)
                }
            })
            .start()
    }

    private fun checkPermission(checkCallback: (() -> Unit)?) {
        // If all four permissions are already granted, the callback runs at once with no dialog.
        // Otherwise an explanatory full-screen dialog is shown first, and the system request is
        // made only when the user confirms.
        if (!XXPermissions.isGranted(
                requireContext(),
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CAMERA",
                "android.permission.RECORD_AUDIO",
            )
        ) {
            val binding = DialogTypeComfirmBinding.inflate(layoutInflater)
            binding.tvContent.text =
                "我们需要申请【储存权限】与【相机权限】【麦克风权限】，分别用您做运动的时候，实时检测您的运动动作是否合理，以及储存运动视频与图片，方便您后期分析运动动作是否标准。是否立即开启权限？"
            binding.tvCancel.text = "取消"
            binding.tvConfirm.text = "打开"
            val customDialog = TotalCustomDialog.Builder(requireContext())
                .setView(binding.root)
                .setFullScreen()
                .create()
            binding.tvCancel.setOnClickListener {
                customDialog.dismiss()
            }
            // The dialog closes before the system permission request starts.
            binding.tvConfirm.setOnClickListener {
                customDialog.dismiss()
                XXPermissions.with(requireContext())
                    .permission(
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.CAMERA",
                        "android.permission.RECORD_AUDIO",
                    ).request(object : OnPermissionCallback {
                        // A partial grant shows a toast and never runs the callback, so the sports
                        // screen opens only when every requested permission is granted.
                        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                            if (!allGranted) {
                                showToast("获取部分权限成功，但部分权限未正常授予")
                                return
                            }
                            checkCallback?.invoke()
                        }

                        // A permanent denial sends the user to the app's permission settings page;
                        // an ordinary denial just shows a toast.
                        override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                            if (doNotAskAgain) {
                                showToast("被永久拒绝授权，请手动授予")
                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                XXPermissions.startPermissionActivity(requireContext(), permissions)
                            } else {
                                showToast("获取权限失败")
                            }
                        }
                    })
            }
            customDialog.show()
        } else {
            checkCallback?.invoke()
        }
    }

    /**
     * The layout is inflated with the fragment's own layoutInflater, and the inflater and
     * container parameters are unused. The binding is stored in mBinding before it is returned, so
     * later callbacks can reach the views.
     */
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {

        mBinding = FragmentSportPlanBinding.inflate(layoutInflater)
        return mBinding
    }
}
