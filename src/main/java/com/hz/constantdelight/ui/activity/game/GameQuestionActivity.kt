/*
 * Lets the user pick feedback labels for a game and post them. The game id comes in the GAME_ID
 * extra. initData uses it to fill the header with the game's name and cover, and submitFeedback
 * sends it with the selected labels. Selection is kept in each QuestionBean's selected flag: the
 * click handler flips it and submitFeedback reads it from dataList.
 */
package com.hz.constantdelight.ui.activity.game

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.SizeUtils
import com.hz.baserequest.api.BaseResult
import com.hz.baserequest.api.RetrofitHelper
import com.hz.baserequest.utils.FileUtil
import com.hz.constantdelight.R
import com.hz.constantdelight.base.BaseActivity
import com.hz.constantdelight.base.HzApp
import com.hz.constantdelight.bean.LocalCallBack
import com.hz.constantdelight.bean.common.GameBean
import com.hz.constantdelight.bean.common.QuestionBean
import com.hz.constantdelight.databinding.ActivityGameQuestionBinding
import com.hz.constantdelight.ui.adapter.QuestionListAdapter
import com.hz.constantdelight.utils.GlideUtils
import com.hz.constantdelight.widget.NormalGridItemDecoration
import com.hz.constantdelight.widget.adapter.SimpleAdapter

class GameQuestionActivity : BaseActivity() {
    lateinit var mBinding: ActivityGameQuestionBinding

    /**
     * Fixed choices, all unselected at start; the order here is the order they are joined in the
     * posted content.
     */
    val dataList = arrayListOf(
        QuestionBean("看不懂", false),
        QuestionBean("识别不准", false),
        QuestionBean("不流畅", false),
        QuestionBean("不好玩", false),
        QuestionBean("随便看看", false)
    )


    override fun initView(savedInstanceState: Bundle?) {
        mBinding = ActivityGameQuestionBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        val adapter = QuestionListAdapter()
        // Three labels per row.
        mBinding.rvContent.layoutManager = GridLayoutManager(this, 3)
        mBinding.rvContent.addItemDecoration(NormalGridItemDecoration(SizeUtils.dp2px(15f),2))
        mBinding.rvContent.adapter = adapter
        adapter.assign = (dataList)
        adapter.setOnItemClickLitener(object : SimpleAdapter.OnItemClickLitener<QuestionBean> {
            override fun onItemClick(parent: View?, position: Int, bean: QuestionBean?) {
                // Flips the flag and ignores a null bean; notifyDataSetChanged redraws every cell
                // so the new state shows.
                bean?.selected = !(bean?.selected?:false)
                adapter.notifyDataSetChanged()
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        val gameId = intent.getStringExtra("GAME_ID")
        RetrofitHelper.with(this).get("/api/aigame/infoApp/" + gameId)
            .callback(object: LocalCallBack<BaseResult<GameBean>,GameBean>(){
                override fun onSuccess(data: GameBean?) {
                    mBinding.apply {
                        // A null result leaves the header as laid out. The cover path goes through
                        // FileUtil.staticResourceCheck and is drawn with corner radius 20 and a
                        // landscape placeholder.
                        if (data!=null){
                            tvGameName.text = data.name
                            GlideUtils.loadRoundCircleImage(HzApp.getApp(), FileUtil.staticResourceCheck(data.coverImage), ivCover, 20, R.drawable.bg_placeholder_landscape)
                        }
                    }
                }

                override fun onFailure(data: BaseResult<*>?) {
                    // Failure handling is left to LocalCallBack, and the header stays unfilled.
                    super.onFailure(data)
                }
            }).start()
    }

    override fun initViewListener() {
        mBinding.tvCommit.setOnClickListener {
            submitFeedback()
        }
    }

    private fun submitFeedback(){
        val contentBuilder = StringBuilder()
        for (bean in dataList) {
            // Each selected label is added with a comma after it. Picking the first and third
            // gives "label1,label3," with a trailing comma, and picking none leaves the builder
            // empty.
            contentBuilder.append(if (bean.selected) bean.question else "").append(if (bean.selected) "," else "")
        }
        // An empty builder means no label is selected, so a toast is shown and no request is sent.
        if (contentBuilder.isEmpty()){
            showToast("请勾选问题")
            return
        }
        val gameId = intent.getStringExtra("GAME_ID")
        RetrofitHelper.with(this).post("/api/aigamefeedback/save")
            .param("content", contentBuilder.toString())
            .param("gameId", gameId)
            .callback(object : LocalCallBack<BaseResult<Any>, Any>() {
                override fun onSuccess(data: Any?) {
                    // The activity closes only on success; on failure it stays open with the
                    // selection kept, so the user can submit again.
                    showToast("提交反馈成功")
                    finish()
                }

                override fun onFailure(data: BaseResult<*>?) {
                    super.onFailure(data)
                }
            }).start()
    }
}
