/*
 * Shows a paged list of sport records, ten per page, where each row can be swiped to delete.
 * getSportList is the single loader. initData, onResume, the load-more listener and a successful
 * delete all call it, each after setting pageSportUtil.nextPageIndex. The isNetWork flag they
 * share stops a new request from starting while one is marked in progress. Results go to
 * PageUtils, and the total count goes out through countCallback. Tapping a row opens a report
 * screen chosen by training type, and goDetail makes the next onResume skip its reload.
 */
package com.hz.constantdelight.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.hz.baserequest.api.BaseResult
import com.hz.baserequest.api.RetrofitHelper
import com.hz.baserequest.utils.DensityUtil
import com.hz.constantdelight.R
import com.hz.constantdelight.base.BaseFragment
import com.hz.constantdelight.bean.LocalCallBack
import com.hz.constantdelight.bean.response.SportRecordData
import com.hz.constantdelight.bean.response.SportRecordResp
import com.hz.constantdelight.databinding.FragmentRecycleviewBinding
import com.hz.constantdelight.databinding.LayoutEmptyNewBinding
import com.hz.constantdelight.ui.activity.SportReportActivity
import com.hz.constantdelight.ui.activity.sport.ReportDetail1Activity
import com.hz.constantdelight.ui.adapter.SportHistoryAdapter
import com.hz.constantdelight.ui.dialog.CustomDialog
import com.hz.constantdelight.utils.PageUtils
import com.umeng.analytics.MobclickAgent
import com.yanzhenjie.recyclerview.SwipeMenuItem

class MineSportHistoryFragment : BaseFragment() {

    /**
     * Assigned in getViewBinding; initView and initData read mBinding.dataList, so they rely on
     * that having run first.
     */
    private lateinit var mBinding: FragmentRecycleviewBinding
    private lateinit var sportAdapter: SportHistoryAdapter
    private lateinit var pageSportUtil: PageUtils
    /**
     * True only between opening a detail screen and the next onResume, so returning from a report
     * keeps the current list and scroll position instead of reloading page 1.
     */
    private var goDetail: Boolean = false

    /**
     * Receives the total record count as text, or an empty string when the response or its
     * totalCount is null.
     */
    var countCallback: ((String)->Unit)? = null


    override fun initView(view: View?, savedInstanceState: Bundle?) {
        sportAdapter = SportHistoryAdapter()
        val inflate = LayoutEmptyNewBinding.inflate(layoutInflater)
        inflate.tvEmptyDesc.text = "- 暂无运动记录 -"
        sportAdapter.setEmptyView(inflate.root)
        // Every row gets the same single right-side delete item, sized from dp values so it
        // matches across screen densities.
        mBinding.dataList.setSwipeMenuCreator { leftMenu, rightMenu, position ->
            val deleteItem = SwipeMenuItem(requireContext())
            deleteItem.background = resources.getDrawable(R.color.red)
            deleteItem.text = "删除"
            deleteItem.width = DensityUtil.dip2px(76f)
            deleteItem.height = DensityUtil.dip2px(82f)
            deleteItem.setTextColorResource(R.color.white)
            rightMenu?.addMenuItem(deleteItem)
        }
        mBinding.dataList.setOnItemMenuClickListener { menuBridge, position ->
            val contentView = inflate(R.layout.dialog_content_confirm)
            val dialog = CustomDialog.Builder(activity, R.style.MyDialogStyle, contentView)
                .build()
            dialog.setText(R.id.tv_content, "确定删除该运动记录？")
                .setClick(R.id.tv_confirm) {
                    deleteHistory(sportAdapter.getItem(position)!!)
                    dialog.dismiss()
                }.setClick(R.id.tv_cancel) { dialog.dismiss() }
                .show()
            menuBridge?.closeMenu()
        }
        mBinding.dataList.layoutManager = LinearLayoutManager(context)
        mBinding.dataList.adapter = sportAdapter
        // Skipped while a load is in flight; otherwise it advances the page first, e.g. after page
        // 1 it requests pageNum=2 with pageSize 10.
        sportAdapter.setOnLoadMoreListener({
            if (!pageSportUtil.isNetWork) {
                pageSportUtil.nextPageIndex++
                getSportList()
            }
        }, mBinding.dataList)
        sportAdapter.setOnItemClickListener { adapter, itemView, position ->
            MobclickAgent.onEvent(requireContext(), "mine_sport_record")
            val item = sportAdapter.getItem(position)
            // Types 1, 5 and 6 open one report screen under the key "sports_result_id", and type 2
            // opens another under "commit_id". Any other type does nothing and leaves goDetail
            // unchanged.
            when (item!!.trainingType) {
                1, 5, 6 -> {
                    val bundle = Bundle()
                    bundle.putString("sports_result_id", item.id?.toString())
                    readyGo(ReportDetail1Activity::class.java, bundle)
                    goDetail = true
                }
                2 -> {
                    val bundle = Bundle()
                    bundle.putString("commit_id", item.id?.toString())
                    readyGo(SportReportActivity::class.java, bundle)
                    goDetail = true
                }
            }
        }

    }

    /**
     * Sends a one-element id list to the delete endpoint; the list is only refreshed on success.
     */
    private fun deleteHistory(item: SportRecordData) {
        val arrayList = ArrayList<String>()
        arrayList.add(item.id.toString())
        RetrofitHelper.with(this).post("/api/trainingrecords/delete")
            .paramList(arrayList)
            .callback(object :
                LocalCallBack<BaseResult<SportRecordResp>, SportRecordResp>() {
                override fun onSuccess(data: SportRecordResp?) {
                    // Reloading from page 1 rebuilds the list, so the removed row disappears and
                    // the pages after it shift.
                    pageSportUtil.nextPageIndex = 1
                    getSportList()
                    showToast("删除成功")

                }

                override fun onFailure(data: BaseResult<*>?) {
                    super.onFailure(data)
                    showToast("删除失败")

                }
            }).startListRequest()

    }

    override fun initData(savedInstanceState: Bundle?) {
        pageSportUtil = PageUtils(mBinding.dataList, sportAdapter, null)
        getSportList()
    }

    /**
     * Reloads page 1 on every resume except the one right after a detail screen was opened from
     * this list.
     */
    override fun onResume() {
        super.onResume()
        if (!goDetail) {
            pageSportUtil.nextPageIndex = 1
            getSportList()
        }
        goDetail = false
    }

    private fun getSportList() {
        // Set before the request goes out, so any caller that arrives while it is true returns
        // without sending another request.
        if (pageSportUtil.isNetWork) return
        pageSportUtil.isNetWork = true
        RetrofitHelper.with(this).get("/api/trainingrecordsUs/myList")
            .param("pageNum", pageSportUtil.nextPageIndex)
            .param("pageSize", 10)
            .callback(object :
                LocalCallBack<BaseResult<SportRecordResp>, SportRecordResp>() {
                override fun onSuccess(data: SportRecordResp?) {
                    // The count is reported before the page is handed to PageUtils, including when
                    // the list is empty.
                    countCallback?.invoke(data?.totalCount?.toString()?:"")
                    pageSportUtil.loadFinish(data?.list)
                }

                override fun onFailure(data: BaseResult<*>?) {
                    pageSportUtil.onLoadFailed()
                    super.onFailure(data)
                }
            }).start()
    }

    override fun getViewBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        // The inflater must be non-null here, or the non-null assertion throws.
        mBinding = FragmentRecycleviewBinding.inflate(inflater!!, container, false)
        return mBinding
    }

    override fun initViewListener() {

    }
}
