/*
 * Shows the user's own posts in a two-column paged grid, fetched ten per page from a remote list
 * endpoint, and lets each be deleted after a bottom-sheet confirmation. PageUtils holds the shared
 * paging state: the next page number and an in-flight flag. getLineList checks and sets that flag,
 * and the load-more listener, initData and onResume all fetch through it. Tapping an item branches
 * on its status to show a toast or open one of two activities. Opening an activity sets goDetail,
 * so the next onResume keeps the current list instead of reloading from page 1.
 */
package com.hz.constantdelight.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.hz.baserequest.api.BaseResult
import com.hz.baserequest.api.RetrofitHelper
import com.hz.constantdelight.R
import com.hz.constantdelight.base.BaseFragment
import com.hz.constantdelight.bean.LocalCallBack
import com.hz.constantdelight.bean.response.LineData
import com.hz.constantdelight.bean.response.LineResp
import com.hz.constantdelight.databinding.FragmentRecycleviewBinding
import com.hz.constantdelight.ui.activity.line.LineDetailActivity
import com.hz.constantdelight.ui.activity.line.PublishActivity
import com.hz.constantdelight.ui.adapter.LineHistoryAdapter
import com.hz.constantdelight.ui.dialog.BottomConfirmDialog
import com.hz.constantdelight.utils.PageUtils

class MineLineHistoryFragment : BaseFragment() {

    private lateinit var mBinding: FragmentRecycleviewBinding

    private lateinit var lineAdapter: LineHistoryAdapter

    /**
     * Created in initData; the load-more listener and onResume both read it, so it must exist
     * before either of them fires.
     */
    private lateinit var pageLineUtil: PageUtils
    /**
     * Set when an item opens another activity; onResume reads it and then clears it, so only the
     * first resume after that is skipped.
     */
    private var goDetail: Boolean = false

    /**
     * Receives the server's total count as text after each successful fetch, or an empty string
     * when the response or its count is null.
     */
    var countCallback: ((String) -> Unit)? = null

    override fun getViewBinding(inflater: LayoutInflater,
                                container: ViewGroup?,
                                savedInstanceState: Bundle?): ViewBinding {
        mBinding = FragmentRecycleviewBinding.inflate(inflater, container, false)
        return mBinding
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        lineAdapter = LineHistoryAdapter(true)
        lineAdapter.setEmptyView(R.layout.layout_empty_new, mBinding.viewParent)
        mBinding.dataList.layoutManager = GridLayoutManager(context, 2)
        mBinding.dataList.adapter = lineAdapter
        // Bumps the page only while no request is running: after page 1 loads, the next scroll to
        // the end asks for page 2, while a request already in flight leaves the index unchanged.
        lineAdapter.setOnLoadMoreListener({
            if (!pageLineUtil.isNetWork) {
                pageLineUtil.nextPageIndex++
                getLineList()
            }
        }, mBinding.dataList)
        lineAdapter.deleteCall = {
            showDeleteDialog(it)
        }
        lineAdapter.setOnItemClickListener { _, _, position ->
            val data = lineAdapter.getItem(position) as LineData
            // Status 1 only shows a toast, 2 and 3 pass the id as a string extra to different
            // activities, and any other status does nothing.
            when (data.status) {
                1 -> showToast("请耐心等候审核结果")
                2 -> {
                    val bundle = Bundle()
                    bundle.putString("LINE_ID", data.id?.toString())
                    readyGo(LineDetailActivity::class.java, bundle)
                    goDetail = true
                }
                3 -> {
                    val bundle = Bundle()
                    bundle.putString("LINE_ID", data.id?.toString())
                    readyGo(PublishActivity::class.java, bundle)
                    goDetail = true
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        pageLineUtil = PageUtils(mBinding.dataList, lineAdapter, null)
        getLineList()
    }

    override fun onResume() {
        super.onResume()
        // Returning from detail or publish keeps the loaded pages; any other resume resets to page
        // 1 and fetches again.
        if (!goDetail) {
            pageLineUtil.nextPageIndex = 1
            getLineList()
        }
        goDetail = false
    }


    private fun getLineList() {
        // A call made while a request is in flight returns without sending anything, so
        // overlapping triggers produce a single request.
        if (pageLineUtil.isNetWork) return
        pageLineUtil.isNetWork = true
        RetrofitHelper.with(this).get("/api/communitydynamicUs/myList")
            .param("pageNum", pageLineUtil.nextPageIndex)
            .param("pageSize", 10)
            .callback(object : LocalCallBack<BaseResult<LineResp>, LineResp>() {
                override fun onSuccess(data: LineResp?) {
                    countCallback?.invoke(data?.totalCount?.toString() ?: "")
                    // When the response body is null, PageUtils receives a null list.
                    pageLineUtil.loadFinish(data?.list)
                }

                override fun onFailure(data: BaseResult<*>?) {
                    // Resets the paging state first, then hands the failure to the base callback.
                    pageLineUtil.onLoadFailed()
                    super.onFailure(data)
                }
            }).start()
    }

    private fun showDeleteDialog(item: LineData) {
        BottomConfirmDialog(requireActivity(), "确认删除这条动态？", "确认删除") {
            deleteLine(item)
        }.show()
    }

    private fun deleteLine(item: LineData) {
        RetrofitHelper.with(this).post("/api/communitydynamicUs/userDelete")
            .param("id", item.id)
            .callback(object : LocalCallBack<BaseResult<Any>, Any>() {
                override fun onSuccess(data: Any?) {
                    // Removes the exact object that was tapped, then redraws the whole grid.
                    lineAdapter.data.remove(item)
                    lineAdapter.notifyDataSetChanged()
                }

                override fun onFailure(data: BaseResult<*>?) {
                    // Unlike the list fetch, this does not call super.onFailure, so the toast is
                    // the only handling.
                    showToast("删除失败...")
                }
            }).start()
    }

    override fun initViewListener() {

    }

}
