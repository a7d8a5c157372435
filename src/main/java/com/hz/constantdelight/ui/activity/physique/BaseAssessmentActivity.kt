/*
 * Collects age, sex, height and weight through picker popups, posts them to the physical-indicator
 * endpoint, and fills the screen with the returned body indicators. Chest, hip and waist values
 * can also be typed through three reusable edit popups. submitData stores the server result in
 * calculateData, and nextStep refuses to run until that field is set. nextStep then merges the
 * current inputs with that result into an AssessmentSubmitData, saves it as JSON in preferences
 * under ASSESSMENT_DATA, and opens BaseAssessment2Activity.
 */
package com.hz.constantdelight.ui.activity.physique

import android.os.Bundle
import android.text.TextUtils
import com.hz.baserequest.api.BaseResult
import com.hz.baserequest.api.RetrofitHelper
import com.hz.baserequest.utils.PreferencesUtil
import com.hz.baserequest.utils.TimeUtil
import com.hz.constantdelight.R
import com.hz.constantdelight.base.BaseActivity
import com.hz.constantdelight.bean.LocalCallBack
import com.hz.constantdelight.bean.common.AssessmentSubmitData
import com.hz.constantdelight.bean.common.BodyData
import com.hz.constantdelight.bean.response.PhysiqueCalculateData
import com.hz.constantdelight.databinding.ActivityBaseAssessmentBinding
import com.hz.constantdelight.utils.JsonManager
import com.hz.constantdelight.utils.ScrollSelectUtils
import com.hz.constantdelight.utils.ViewUtils
import com.hz.constantdelight.widget.EditextPop
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import java.util.Calendar

/**
 * 基础测评功能页面
 */
class BaseAssessmentActivity : BaseActivity() {

    /**
     * Every listener and the network callback reach the views through this binding, so it must be
     * assigned in initView before any of them run; lateinit throws if it is read earlier.
     */
    private lateinit var mBinding: ActivityBaseAssessmentBinding
    /**
     * Chest, hip and waist popups are each built on first tap and then kept, so later taps reuse
     * the same instance instead of creating a new popup.
     */
    var xwPop:BasePopupView?=null
    var twPop:BasePopupView?=null
    var ywPop:BasePopupView?=null
    companion object {
        /**
         * PROJECT_ID and TEST_AGAIN are intent extra keys read in nextStep; ASSESSMENT_DATA is the
         * preferences key the serialized submission is written under.
         */
        const val PROJECT_ID="PROJECT_ID"
        const val ASSESSMENT_DATA="ASSESSMENT_DATA"
        const val TEST_AGAIN="TEST_AGAIN"
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding = ActivityBaseAssessmentBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun initViewListener() {
        mBinding.apply {
            // All nine views share one click handler, which branches on which view was clicked.
            ViewUtils.setClickDelayed(
                tvHeight, tvWeight, tvSex,
                tvBirthday, tvSubmit, tvNext, tvXW, tvTW, tvYW
            ) { view ->
                when (view) {

                    /*****
                     * 身高
                     */
                    tvHeight -> {
                        val currentData = tvHeight.text.toString()
                        // The picker opens on the current height, or on "170" when the field is
                        // still empty.
                        ScrollSelectUtils.showScrollPop(this@BaseAssessmentActivity,
                            ScrollSelectUtils.heightData,
                            "请选择身高",
                            if (TextUtils.isEmpty(currentData)) "170" else currentData,
                            listener = {
                                tvHeight.text = it
                            })
                    }
                    /*****
                     * 体重
                     */
                    tvWeight -> {
                        val currentData = tvWeight.text.toString()
                        // The weight text is split at the dot into the integer part and the
                        // decimal part. For example, "65.5" gives ["65","5"], so the pickers open
                        // on "65" and ".5kg". An empty field opens on "60" and ".0kg", and a value
                        // with no dot also gets ".0kg".
                        val splits =
                            if (TextUtils.isEmpty(currentData)) listOf("60") else currentData.split(".")
                        ScrollSelectUtils.showDoubleScrollPop(
                            this@BaseAssessmentActivity, "请选择体重",
                            ScrollSelectUtils.weightData,
                            splits[0],
                            ScrollSelectUtils.unitData,
                            if (splits.size > 1) ".${splits[1]}kg" else ".0kg",
                            listener = { text1, text2 ->
                                tvWeight.text = (text1 + text2).replace("kg", "")
                            })
                    }
                    /*****
                     * 性别
                     */
                    tvSex -> {
                        ScrollSelectUtils.showScrollPop(this@BaseAssessmentActivity,
                            arrayListOf("男", "女"),
                            "请选择性别",
                            mBinding.tvSex.text.toString(),
                            listener = {
                                tvSex.text = it
                            })
                    }
                    /*****
                     * 出生年月
                     */
                    tvBirthday -> {
                        ScrollSelectUtils.showScrollTimePop(this@BaseAssessmentActivity,"",
                            listener = {
                                if(!TextUtils.isEmpty(it)){
                                    // The field shows an age, not the birth date. The age is the
                                    // current calendar year minus the birth year plus one. For
                                    // example, a birth year 24 years before the current one gives
                                    // 25, whatever the month and day.
                                    val currentTime = Calendar.getInstance()
                                    val birthData = TimeUtil.stringToDate(it,"yyyy年MM月dd日")
                                    val birthTime = Calendar.getInstance().also {
                                        it.time=birthData
                                    }
                                    val resultAge=currentTime.get(Calendar.YEAR)-birthTime.get(Calendar.YEAR)+1
                                    tvBirthday.text = resultAge.toString()
                                }
                            })
                    }
                    /*****
                     * 生成数据
                     */
                    tvSubmit -> {
                        submitData()
                    }
                    /*****
                     * 下一步
                     */
                    tvNext -> {
                        nextStep()
                    }
                    /*****
                     * 胸围
                     */
                    tvXW->{
                        if(xwPop==null){
                            // The stored popup is the EditextPop passed to asCustom, which is why
                            // the cast below works.
                            xwPop = XPopup.Builder(this@BaseAssessmentActivity)
                                .asCustom(EditextPop(this@BaseAssessmentActivity, null))
                        }
                        // The popup is shown first and then loaded with the title, the unit, the
                        // field's current text and a completion listener that writes the typed
                        // value back into the chest field.
                        xwPop?.show()
                        val editPop = xwPop as EditextPop
                        val currentValue=tvXW.text.toString()
                        editPop.setTitleAndNum("请输入胸围","cm",currentValue,0){
                            tvXW.text = it
                        }
                    }
                    /*****
                     * 臀围
                     */
                    tvTW->{
                        // Same lazy build-and-reuse pattern as the chest popup, writing into the
                        // hip field.
                        if(twPop==null){
                            twPop = XPopup.Builder(this@BaseAssessmentActivity)
                                .asCustom(EditextPop(this@BaseAssessmentActivity, null))
                        }
                        twPop?.show()
                        val editPop = twPop as EditextPop
                        val currentValue=tvTW.text.toString()
                        editPop.setTitleAndNum("请输入臀围","cm",currentValue,1){
                            tvTW.text =it
                        }
                    }
                    /*****
                     * 腰围
                     */
                    tvYW->{
                        // Same lazy build-and-reuse pattern as the chest popup, writing into the
                        // waist field.
                        if(ywPop==null){
                            ywPop = XPopup.Builder(this@BaseAssessmentActivity)
                                .asCustom(EditextPop(this@BaseAssessmentActivity, null))
                        }
                        ywPop?.show()
                        val editPop = ywPop as EditextPop
                        val currentValue=tvYW.text.toString()
                        editPop.setTitleAndNum("请输入腰围","cm",currentValue,2){
                            tvYW.text =it
                        }
                    }
                }
            }

        }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    //是否完成了基础数据的填写
    private var finishInputData = false

    /**
     * 提交生成数据
     */
    private fun submitData() {
        // Each field is checked in turn: age, then sex, then height, then weight. The first empty
        // one shows a toast and stops the request, so only one missing field is reported per tap.
        mBinding.apply {
            val age = tvBirthday.text.toString()
            if (TextUtils.isEmpty(age)) {
                showToast("请填写年龄～")
                return
            }
            val gender = tvSex.text.toString()
            if (TextUtils.isEmpty(gender)) {
                showToast("请填写性别～")
                return
            }
            val height = tvHeight.text.toString()
            if (TextUtils.isEmpty(height)) {
                showToast("请填写身高～")
                return
            }
            val weight = tvWeight.text.toString()
            if (TextUtils.isEmpty(weight)) {
                showToast("请填写体重～")
                return
            }
            //开始生成
            showLoading()
            // Sex goes to the server as "1" for "男"; any other text, including "女", is sent as
            // "2".
            RetrofitHelper.with(mBinding)
                .post("/api/corporealsideuserreportUs/calculatePhysicalIndicatorInformation")
                .param("age", age)
                .param("gender", if ("男" == gender) "1" else "2")
                .param("height", height)
                .param("weight", weight)
                .callback(object : LocalCallBack<BaseResult<PhysiqueCalculateData>, PhysiqueCalculateData>() {
                    // calculateData is replaced even when data is null, so a null result also
                    // blocks nextStep. A non-null result overwrites the chest, hip and waist
                    // fields, discarding any values typed into them before generating.
                    override fun onSuccess(data: PhysiqueCalculateData?) {
                        dismissLoading()
                        calculateData=data
                        data?.apply {
                            tvXW.text=chestLine//胸围
                            tvTW.text=hipLine//臀围
                            tvYW.text=waistLine//腰围
                            tvBMI.text=bmi//bmi
                            tvBaseMetabolism.text=basicMetabolism//基础代谢
                            tvFatRate.text=bodyFatRate//体脂率
                            tvFatBurningRate.text=fatBurningHeartRate//燃脂心率
                            tvState.text=bmiEvaluate//状态
                            // Only these four evaluation labels restyle the state badge. Any other
                            // value keeps the badge's earlier background and text colour.
                            when(bmiEvaluate){
                                ("偏瘦")->{
                                    tvState.setBackgroundResource(R.drawable.shape_solid_trans_18d1c2_full_4)
                                    tvState.setTextColor(getColor(R.color.color_18D1C2))
                                }
                                ("偏胖")->{
                                    tvState.setBackgroundResource(R.drawable.shape_solid_trans_ffb760_full_4)
                                    tvState.setTextColor(getColor(R.color.color_FFB760))
                                }
                                ("肥胖")->{
                                    tvState.setBackgroundResource(R.drawable.shape_solid_trans_fd6662_full_4)
                                    tvState.setTextColor(getColor(R.color.color_FD6662))
                                }
                                ("理想")->{
                                    tvState.setBackgroundResource(R.drawable.shape_solid_ddf8ee_full_4)
                                    tvState.setTextColor(getColor(R.color.color_2ED071))
                                }
                            }
                            finishInputData=true
                        }
                    }

                    // The loading dialog is closed after the base failure handling runs.
                    // calculateData is not touched here, so a result from an earlier successful
                    // generate is still usable by nextStep.
                    override fun onFailure(data: BaseResult<*>) {
                        super.onFailure(data)
                        dismissLoading()
                    }
                })
                .start()
        }
    }

    //计算的到的数据
    private var calculateData:PhysiqueCalculateData?=null
    //去测评下一步
    private fun nextStep(){
        // A successful generate is required first, since the indicator values below come only from
        // calculateData.
        if(calculateData==null){
            showToast("请先填写基本信息，并点击生成数据～")
            return
        }
        mBinding.apply {
            // The inputs are checked again in the same order as in submitData, and with the same
            // messages.
            val age = tvBirthday.text.toString()
            if (TextUtils.isEmpty(age)) {
                showToast("请填写年龄～")
                return
            }
            val gender = tvSex.text.toString()
            if (TextUtils.isEmpty(gender)) {
                showToast("请填写性别～")
                return
            }
            val height = tvHeight.text.toString()
            if (TextUtils.isEmpty(height)) {
                showToast("请填写身高～")
                return
            }
            val weight = tvWeight.text.toString()
            if (TextUtils.isEmpty(weight)) {
                showToast("请填写体重～")
                return
            }

            // The chest, hip and waist values are taken as currently shown, whether they came from
            // the server or were typed in by hand. None of them is checked for empty.
            val chestLine=tvXW.text.toString()//胸围
            val hipLine=tvTW.text.toString()//臀围
            val waistLine=tvYW.text.toString()//腰围

            // The label lets the inner BodyData block reach PhysiqueCalculateData through
            // this@calculate. A bare this there would mean BodyData. The indicator values are
            // those from the last successful generate; they are not recalculated if the inputs
            // were changed afterwards.
            calculateData?.apply calculate@{
                val submitData=AssessmentSubmitData().apply {
                    bodyData= BodyData().apply {
                        // A bare age, weight, height, chestLine, waistLine or hipLine on the
                        // right-hand side names the local vals above. Locals take precedence over
                        // the receiver's own properties, so each property is set from the screen
                        // value.
                        this.age=age
                        this.weight=weight
                        this.height=height
                        this.gender=if ("男" == gender) "1" else "2"
                        this.chestLine=chestLine
                        this.waistLine=waistLine
                        this.hipLine=hipLine
                        this.bmi=this@calculate.bmi
                        this.bmiEvaluate=this@calculate.bmiEvaluate
                        this.basicMetabolism=this@calculate.basicMetabolism
                        this.bodyFatRate=this@calculate.bodyFatRate
                        this.fatBurningHeartRate=this@calculate.fatBurningHeartRate
                    }
                    // getStringExtra gives null when no project id was passed, and testAgain
                    // defaults to 0 when the extra is absent.
                    projectId=intent.getStringExtra(PROJECT_ID)//项目ID，如果有传递进来的话则带上
                    testAgain=intent.getIntExtra(TEST_AGAIN,0)//是否是重测的
                }
                //跳转并存储数据
                PreferencesUtil.putString(this@BaseAssessmentActivity,
                    ASSESSMENT_DATA, JsonManager.toJson(submitData))
                // The submission is written to preferences before the next screen is opened.
                readyGo(BaseAssessment2Activity::class.java)
            }
        }
    }
}
