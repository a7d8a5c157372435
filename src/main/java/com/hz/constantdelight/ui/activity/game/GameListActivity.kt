/*
 * Shows a paged list of games from "/api/aigame/listApp", ten per page. Pull-to-refresh goes back
 * to page 1 and load-more moves to the next page. Two fields are shared by every path:
 * nextPageIndex is the page to request, and isNetWork blocks overlapping requests. A VIEW intent
 * first checks for a user id, sending the user to SplashActivity if there is none, and opens
 * GameDetailActivity when the link has a gameId query parameter. Tapping a row opens the detail
 * screen for that game.
 */
package com.hz.constantdelight.ui.activity.game

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.hz.baserequest.api.BaseResult
import com.hz.baserequest.api.RetrofitHelper
import com.hz.constantdelight.R
import com.hz.constantdelight.base.BaseActivity
import com.hz.constantdelight.base.HzApp
import com.hz.constantdelight.bean.LocalCallBack
import com.hz.constantdelight.bean.common.GameBean
import com.hz.constantdelight.bean.common.GameResp
import com.hz.constantdelight.databinding.ActivityGameListBinding
import com.hz.constantdelight.ui.activity.SplashActivity
import com.hz.constantdelight.ui.adapter.GameListAdapter

class GameListActivity : BaseActivity() {
    /**
     * Sent as pageNum. It is reset to 1 on refresh, raised before a load-more request and lowered
     * again if that request fails.
     */
    private var nextPageIndex = 1

    lateinit var mBinding:ActivityGameListBinding
    private lateinit var adapter: GameListAdapter
    /**
     * True while a list request is in flight. getSportsList returns early while it is set, and the
     * refresh and load-more listeners just end their spinners.
     */
    private var isNetWork = false

    override fun initView(savedInstanceState: Bundle?) {
        mBinding = ActivityGameListBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        adapter = GameListAdapter()
        adapter.setEmptyView(R.layout.layout_empty, mBinding.srlSports.parent as ViewGroup)
        val layoutManager = LinearLayoutManager(this,  LinearLayoutManager.VERTICAL, false)
        mBinding.rvContent.layoutManager = layoutManager
        mBinding.rvContent.adapter = adapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        val intent = intent
        // Deep-link handling runs only for ACTION_VIEW launches; normal launches go straight to
        // getSportsList.
        if (Intent.ACTION_VIEW == intent.action) {
            val userId = HzApp.getApp().userid
            // With no user id the activity finishes and returns before loading anything.
            if (TextUtils.isEmpty(userId)){
                val intent = Intent(this, SplashActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                finish()
                return
            }
            if (getIntent().data != null) {
                val url = getIntent().data!!
                val gameId = url.getQueryParameter("gameId")
                // The detail screen opens on top, and the list below still loads through
                // getSportsList.
                if (!TextUtils.isEmpty(gameId)) {
                    val bundle = Bundle()
                    bundle.putString("GAME_ID", gameId)
                    readyGo(GameDetailActivity::class.java, bundle)
                }
            }
        }
        getSportsList()
    }

    override fun initViewListener() {
        adapter.setOnItemClickListener { adapter, view, position ->
            val gameBean = adapter.data[position] as GameBean?
            val bundle = Bundle()
            // Detail reads the id under the same GAME_ID key as the deep-link path.
            bundle.putString("GAME_ID", gameBean!!.id.toString())
            readyGo(GameDetailActivity::class.java, bundle)
        }

        mBinding.srlSports.setOnRefreshListener {
            if (isNetWork) {
                mBinding.srlSports.finishRefresh()
            } else {
                nextPageIndex = 1
                getSportsList()
            }
        }
        adapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            if (isNetWork) {
                adapter.loadMoreComplete()
            } else {
                // If page 3 fails, onFailure brings the index back to 2, so the next load-more
                // asks for page 3 again.
                nextPageIndex++
                getSportsList()
            }
        }, mBinding.rvContent)
    }

    private fun getSportsList() {
        if (isNetWork) {
            return
        }
        isNetWork = true
        RetrofitHelper.with(this)
            .get("/api/aigame/listApp")
            .param("pageNum",nextPageIndex)
            .param("mobileType","1")
            .param("pageSize", 10)
            .callback(object : LocalCallBack<BaseResult<GameResp>, GameResp>() {
                override fun onSuccess(data: GameResp?) {
                    isNetWork = false
                    // Runs before the result is checked, so a null response still leaves load-more
                    // usable.
                    adapter.setEnableLoadMore(true)
                    if (nextPageIndex == 1) {
                        mBinding.srlSports.finishRefresh()
                    }
                    if (data!=null){
                        onDataLoad(data)
                    }else{
                        // A null first page clears the list so the empty view shows, and a null
                        // later page ends paging.
                        if (nextPageIndex == 1){
                            adapter.setNewData(null)
                        }else{
                            adapter.loadMoreEnd(false)
                        }
                    }

                }

                override fun onFailure(data: BaseResult<*>?) {
                    isNetWork = false
                    // Rolling back the page only on load-more keeps the index in step with what is
                    // already shown.
                    if (nextPageIndex > 1) {
                        adapter.loadMoreFail()
                        nextPageIndex--
                    } else {
                        mBinding.srlSports.finishRefresh()
                    }
                    adapter.setEnableLoadMore(true)
                    super.onFailure(data)
                }
            }).start()
    }

    private fun onDataLoad(resp : GameResp?) {
        val listBeans = resp?.list
        // The size is compared with the pageSize of 10. A 7-item first page replaces the data and
        // ends load-more. A 10-item later page appends and allows another load, while a 4-item
        // later page appends and ends.
        if (listBeans != null && listBeans.size > 0) {
            if (nextPageIndex > 1) {
                adapter.addData(listBeans)
                if (listBeans.size < 10) {
                    adapter.loadMoreEnd(false)
                } else {
                    adapter.loadMoreComplete()
                }
            } else {
                adapter.setNewData(listBeans)
                if (listBeans.size < 10) {
                    // The first page passes true to loadMoreEnd and later pages pass false; in
                    // BaseQuickAdapter this argument hides the end footer.
                    adapter.loadMoreEnd(true)
                }
                adapter.disableLoadMoreIfNotFullPage(mBinding.rvContent)
            }
        } else {
            if (nextPageIndex == 1) {
                adapter.setNewData(null)
            } else {
                adapter.loadMoreEnd(false)
            }
        }
    }
}
