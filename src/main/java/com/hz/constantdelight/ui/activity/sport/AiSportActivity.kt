/*
 * Shows training subjects from the server as a two-column grid with pull-to-refresh and a tappable
 * navigation overlay. initView builds the grid and adapter, and initData starts the first load.
 * initViewListener wires the refresh and overlay handlers. Both the first load and every refresh
 * go through getAiSportsList, which reorders the result and appends a placeholder item flagged
 * isLast before replacing the adapter data. Because aiSportsAdapter is lateinit, initSportsList
 * must run before the refresh listener, the overlay listener or the load callback use it.
 */
package com.hz.constantdelight.ui.activity.sport

import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.gyf.immersionbar.ImmersionBar
import com.hz.baserequest.api.BaseResult
import com.hz.baserequest.api.RetrofitHelper
import com.hz.constantdelight.R
import com.hz.constantdelight.base.BaseActivity
import com.hz.constantdelight.bean.LocalCallBack
import com.hz.constantdelight.bean.response.SubjectDetailResp
import com.hz.constantdelight.databinding.ActivityAiSportBinding
import com.hz.constantdelight.ui.adapter.AiSportsAdapter
import com.hz.constantdelight.widget.NormalGridItemDecoration

class AiSportActivity: BaseActivity() {

    private lateinit var mBinding: ActivityAiSportBinding
    private lateinit var aiSportsAdapter: AiSportsAdapter
    /**
     * Hit area for the navigation overlay, in the overlay's own coordinates; while it is null,
     * every touch on the overlay is consumed and has no effect.
     */
    private var naviRect: Rect? = null

    override fun initView(savedInstanceState: Bundle?) {
        mBinding = ActivityAiSportBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        initSportsList()
    }

    override fun initData(savedInstanceState: Bundle?) {

        getAiSportsList()
    }

    override fun initViewListener() {

        mBinding.srlSportsList.setOnRefreshListener {
            // Footers are cleared before reloading so the refreshed list does not keep footer
            // views from the previous load.
            if (aiSportsAdapter.footerLayoutCount != 0) {
                aiSportsAdapter.removeAllFooterView()
            }
            getAiSportsList()
        }

        // The overlay acts only on ACTION_UP inside naviRect. It opens the first list item's
        // detail page unless that item is the placeholder, then hides itself in either case.
        mBinding.itemNavigation.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                naviRect?.run {
                    if (this.contains(event.x.toInt(), event.y.toInt())) {
                        aiSportsAdapter.getItem(0)?.run {
                            if (!this.isLast) {
                                val bundle = Bundle()
                                bundle.putString("subject_id", this.id)
                                readyGo(SportDetailActivity::class.java, bundle)
                            }
                        }
                        mBinding.itemNavigation.visibility = View.GONE
                    }
                }
            }
            // Returning true consumes every event, so touches never reach the views under the
            // overlay while it is visible.
            true
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .barColor(R.color.white)
            .statusBarDarkFont(true)
            .init()
    }


    private fun initSportsList() {

        aiSportsAdapter = AiSportsAdapter()
        // The empty layout is attached to the refresh layout's parent and is shown while the
        // adapter has no items.
        aiSportsAdapter.setEmptyView(R.layout.layout_empty, mBinding.srlSportsList.parent as ViewGroup)

        // isLast marks the placeholder appended by getAiSportsList, so tapping it opens nothing;
        // real items pass their id as subject_id to SportDetailActivity.
        aiSportsAdapter.setOnItemClickListener({ adapter, view, position ->
            val item = adapter.getItem(position) as SubjectDetailResp?
            if (item != null && !item.isLast) {
                val bundle = Bundle()
                bundle.putString("subject_id", item.id)
                readyGo(SportDetailActivity::class.java, bundle)
            }
        }, true)

        mBinding.rvList.layoutManager = GridLayoutManager(this, 2)
        // Spacing between the two columns is 15dp converted to pixels.
        mBinding.rvList.addItemDecoration(NormalGridItemDecoration(SizeUtils.dp2px(15f), 2))
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val shopDrawable = ContextCompat.getDrawable(this, R.drawable.divider_shop)
        dividerItemDecoration.setDrawable(shopDrawable!!)
        mBinding.rvList.adapter = aiSportsAdapter

    }


    private fun getAiSportsList() {
        RetrofitHelper.with(this)
            .post("/api/trainingsubject/findAll")
            .callback(object: LocalCallBack<BaseResult<ArrayList<SubjectDetailResp>>, ArrayList<SubjectDetailResp>>() {

                override fun onSuccess(response: ArrayList<SubjectDetailResp>?) {
                    // The refresh spinner is stopped before the empty check, so it also stops when
                    // the response is null or empty; in that case the adapter keeps its previous
                    // data.
                    mBinding.srlSportsList.finishRefresh()
                    if (response == null || response.size == 0) {
                        return
                    }

                    // Move the jump rope subject to the front of the list
                    val index = response.indexOfFirst { data ->
                        data?.subjectName == "跳绳"
                    }
                    if (index != -1) {
                        // For example, if the match is at index 3 of [A, B, C, J], removeAt(3)
                        // returns J and add(0, J) gives [J, A, B, C]; with no match the order is
                        // unchanged.
                        response.add(0, response.removeAt(index))
                    }
                    // The placeholder is a blank SubjectDetailResp with isLast set and always goes
                    // last, so 4 subjects give 5 grid cells.
                    val addData = SubjectDetailResp()
                    addData.isLast = true
                    response.add(addData)
                    aiSportsAdapter.setNewData(response)
                }
            })
            .start()
    }
}
