/*
 * Lists physique assessment projects for the signed-in user and routes taps on each project's
 * state button. initView creates the adapter before initData and initViewListener use it. initData
 * fetches the project list over Retrofit and hands it to the adapter. initViewListener reads each
 * tapped item's buttonStatus to open either the assessment screen or the plan screen. When there
 * is no user id, the fetch is skipped and an event is posted instead.
 */
package com.hz.constantdelight.ui.activity.physique

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.hz.baserequest.api.BaseResult
import com.hz.baserequest.api.RetrofitHelper
import com.hz.constantdelight.base.BaseActivity
import com.hz.constantdelight.base.HzApp
import com.hz.constantdelight.bean.LocalCallBack
import com.hz.constantdelight.bean.response.PhysiqueProjectData
import com.hz.constantdelight.databinding.ActivityPhysiqueAssessmentBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.analytics.MobclickAgent

class PhysiqueAssessmentActivity : BaseActivity() {

    private lateinit var mBinding: ActivityPhysiqueAssessmentBinding
    private lateinit var adapter: SportProjectAdapter


    override fun initView(savedInstanceState: Bundle?) {
        mBinding = ActivityPhysiqueAssessmentBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Passing false makes the adapter use each item's own buttonStatus rather than deriving it
        // from expectStatus.
        adapter = SportProjectAdapter(false)
        mBinding.dataList.layoutManager = LinearLayoutManager(this)
        mBinding.dataList.adapter = adapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        // For a null or empty user id no request is sent; instead 0 is posted on the
        // "user_not_fond" channel for whatever observes it.
        if (TextUtils.isEmpty(HzApp.getApp().userid)) {
            LiveEventBus.get("user_not_fond", Int::class.java).post(0)
        } else {
            val retrofitHelper = RetrofitHelper.with(this)
            retrofitHelper.get("/api/corporealsideuserreportUs/selectTestHomePageProjectList")
                .callback(object :
                    LocalCallBack<BaseResult<ArrayList<PhysiqueProjectData>>, ArrayList<PhysiqueProjectData>>() {
                    override fun onSuccess(data: ArrayList<PhysiqueProjectData>) {
                        // Replaces the whole list with the server's result.
                        adapter.setNewData(data)
                    }

                    override fun onFailure(data: BaseResult<*>) {
                        super.onFailure(data)
                    }
                }).start()
        }
    }

    override fun initViewListener() {
        adapter.stateClick = {
            /**
             *  开始测试-2 查看计划-3
             */
            if (it.buttonStatus == 2) {
                readyGo(BaseAssessmentActivity::class.java, Bundle().apply {
                    putString("PROJECT_ID", it.projectId)
                })

                MobclickAgent.onEvent(this, "body_constitution_test_ttsx")
            }
            if (it.buttonStatus == 3) {
                readyGo(PhysiqueInfoActivity::class.java)
            }
        }
    }

}
