/*
 * Shows a paged list of theme sports fetched with a POST request using pageNum and a page size of
 * 10, with pull-to-refresh and load-more. The isNetWork flag is shared state that keeps requests
 * from overlapping: while it is set, refresh and load-more only close their own indicators.
 * Refresh resets nextPageIndex to 1 and load-more increments it before calling getSportsList. The
 * callbacks read nextPageIndex to choose between replacing and appending items, and a failed later
 * page rolls the index back. Tapping an item opens the detail screen only when a user id is
 * present.
 */
package com.hz.constantdelight.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.hz.baserequest.api.BaseResult
import com.hz.baserequest.api.RetrofitHelper
import com.hz.constantdelight.R
import com.hz.constantdelight.base.BaseActivity
import com.hz.constantdelight.base.HzApp
import com.hz.constantdelight.bean.LocalCallBack
import com.hz.constantdelight.bean.response.ThemeSportsListResp
import com.hz.constantdelight.databinding.FragmentThemeSportBinding
import com.hz.constantdelight.ui.adapter.ThemeSportAdapter
import com.jeremyliao.liveeventbus.LiveEventBus

class ThemeSportActivity:BaseActivity() {
    lateinit var mBinding: FragmentThemeSportBinding
    /**
     * True while a request is in flight; it is set in getSportsList and cleared in both onSuccess
     * and onFailure.
     */
    private var isNetWork = false
    /**
     * Page number sent as pageNum, starting at 1. Page 1 replaces the adapter data and any higher
     * page appends to it.
     */
    private var nextPageIndex = 1
    private lateinit var adapter: ThemeSportAdapter

    override fun initView(savedInstanceState: Bundle?) {
        mBinding = FragmentThemeSportBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        adapter = ThemeSportAdapter()
        //实例化空视图布局
        adapter.setEmptyView(R.layout.layout_empty,mBinding.srlSports.parent as ViewGroup)
        val layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        mBinding.rvContent.layoutManager = layoutManager
        mBinding.rvContent.adapter = adapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        getSportsList()
    }

    override fun initViewListener() {
        adapter.setOnItemClickListener { adapter, view, position ->
            val bean:ThemeSportsListResp.ListBean = adapter.data[position] as ThemeSportsListResp.ListBean
            val bundle = Bundle()
            // With no user id there is no navigation; the value 0 is posted on the "user_not_fond"
            // channel instead.
            if (!TextUtils.isEmpty(HzApp.getApp().userid)) {
                bundle.putString("theme_sport_id",""+bean.id)
                readyGo(ThemeSportDetailActivity::class.java,bundle)
            } else {
                LiveEventBus.get("user_not_fond", Int::class.java).post(0)
            }
        }

        mBinding.srlSports.setOnRefreshListener {
            if (isNetWork) {
                mBinding.srlSports.finishRefresh()
            } else {
                // Going back to page 1 makes onSuccess finish the refresh indicator and replace
                // the list rather than append to it.
                nextPageIndex = 1
                getSportsList()
            }
        }

        adapter.setOnLoadMoreListener({
            if (isNetWork) {
                adapter.loadMoreComplete()
            } else {
                // The index goes up before the request. If the request fails, onFailure lowers it
                // again, so the same page is asked for next time. For example, page 3 fails, the
                // index returns to 2, and the next load-more requests 3 again.
                nextPageIndex++
                getSportsList()
            }
        }, mBinding.rvContent)
    }

    private fun getSportsList() {
        // Guards against a second request while one is pending, including direct calls from
        // initData.
        if (isNetWork) {
            return
        }
        isNetWork = true
        RetrofitHelper.with(this)
            .post("/api/topiccourse/app/list")
            .param("pageNum",nextPageIndex)
            .param("pageSize",10)
            .callback(object : LocalCallBack<BaseResult<ThemeSportsListResp>,ThemeSportsListResp>() {
                override fun onSuccess(data: ThemeSportsListResp?) {
                    isNetWork = false
                    adapter.setEnableLoadMore(true)
                    if (nextPageIndex == 1) {
                        mBinding.srlSports.finishRefresh()
                    }
                    if (data != null) {
                        onDataLoad(data)
                    } else {
                        // A null body on page 1 clears the list so the empty view shows; on a
                        // later page it marks the end of loading.
                        if (nextPageIndex == 1) {
                            adapter.setNewData(null)
                        } else {
                            adapter.loadMoreEnd(false)
                        }
                    }
                }

                override fun onFailure(data: BaseResult<*>?) {
                    isNetWork = false
                    // Only a later page counts as a load-more attempt. A failure on page 1 just
                    // stops the refresh indicator.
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

    /**
     * The threshold of 10 matches pageSize, and fewer items means the last page. If page 2 returns
     * 7 items, they are appended and loadMoreEnd(false) is called. If page 1 returns 4 items, they
     * replace the list and loadMoreEnd(true) hides the load-more view.
     */
    private fun onDataLoad(data: ThemeSportsListResp?) {
        if (data != null) {
            if (data.list.size > 0) {
                if (nextPageIndex > 1) {
                    adapter.addData(data.list)
                    if (data.list.size < 10) {
                        adapter.loadMoreEnd(false)
                    } else {
                        adapter.loadMoreComplete()
                    }
                } else {
                    adapter.setNewData(data.list)
                    if (data.list.size < 10) {
                        //第一页数据小于10条隐藏加载更多控件
                        adapter.loadMoreEnd(true)
                    }
                    // Turns load-more off when the first page does not fill the RecyclerView, so
                    // loading is not triggered without a scroll.
                    adapter.disableLoadMoreIfNotFullPage(mBinding.rvContent)
                }
            } else {
                if (nextPageIndex == 1) {
                    adapter.setNewData(null)
                } else {
                    adapter.loadMoreEnd(false)
                }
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
