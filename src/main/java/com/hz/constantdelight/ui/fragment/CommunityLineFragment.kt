/*
 * Shows a paged, two-column feed of community posts filtered by selectType and keeps each post's
 * like state in step with the server and with other screens. Pages come from a GET request and go
 * through PageUtils into LineAdapter. PageUtils' isNetWork flag is set before each request and
 * checked by the refresh and load-more listeners, so only one page load runs at a time. Tapping
 * like changes the item on screen at once and then sends the request. Like and delete events
 * arriving over LiveEventBus update matching items, and scroll offsets are reported to the host
 * through scrollChange.
 */
package com.hz.constantdelight.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import com.hz.baserequest.api.BaseResult
import com.hz.baserequest.api.RetrofitHelper
import com.hz.constantdelight.R
import com.hz.constantdelight.base.BaseFragment
import com.hz.constantdelight.base.HzApp
import com.hz.constantdelight.bean.LocalCallBack
import com.hz.constantdelight.bean.response.LikeEvent
import com.hz.constantdelight.bean.response.LineData
import com.hz.constantdelight.bean.response.LineResp
import com.hz.constantdelight.databinding.FragmentRecommendBinding
import com.hz.constantdelight.ui.activity.line.LineDetailActivity
import com.hz.constantdelight.ui.activity.line.PersonalCenterActivity
import com.hz.constantdelight.ui.adapter.LineAdapter
import com.hz.constantdelight.utils.PageUtils
import com.jeremyliao.liveeventbus.LiveEventBus

class CommunityLineFragment() : BaseFragment() {
    // Kept in the arguments, so a fragment the manager restores after recreation keeps its feed.
    constructor(selectType: String) : this() {
        arguments = Bundle().apply { putString("selectType", selectType) }
    }

    /**
     * Read from the arguments on every access and defaults to an empty string when the key is
     * absent; requireArguments throws if the fragment has no arguments at all.
     */
    val selectType: String get() = requireArguments().getString("selectType", "")

    private lateinit var mBinding: FragmentRecommendBinding
    private lateinit var lineAdapter: LineAdapter
    private lateinit var pageUtil: PageUtils

    /**
     * Net vertical offset, summed from each onScrolled dy; only scrollToTop resets it.
     */
    private var totalScrollDistance: Int = 0
    var scrollChange: ((Int, Int) -> Unit)? = null
    /**
     * Identifies this feed in scrollChange calls: 0 when selectType is "1", otherwise 1.
     */
    private var tabIndex: Int = 0

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        initLineList()
        tabIndex = if (selectType == "1") 0 else 1
    }

    override fun initData(savedInstanceState: Bundle?) {
        // PageUtils holds nextPageIndex and isNetWork, which getLineList and the listeners read
        // and change.
        pageUtil = PageUtils(mBinding.rvList, lineAdapter, mBinding.srlGoodsList)
        getLineList()

        // The observer is tied to this fragment's lifecycle. Items are matched by dynamicId: event
        // 1 sets likeStatus 2 (liked), event 2 sets likeStatus 1, and both take likeNum from
        // totalLike; event 3 marks the item for removal.
        LiveEventBus.get("line_action_event", LikeEvent::class.java).observe(this) {
            if (this::lineAdapter.isInitialized) lineAdapter.also {adapter ->
                var removeItem:LineData? = null
                adapter.data.forEach { s->

                    if (s.id == it.dynamicId){
                        when(it.eventType){
                            1->{//添加
                                s.likeStatus = 2
                                s.likeNum = it.totalLike
                            }
                            2->{//取消
                                s.likeStatus = 1
                                s.likeNum = it.totalLike
                            }
                            3-> {//删除
                                removeItem = s
                            }
                        }
                    }
                }

                removeItem?.let { adapter.data.remove(it) }
                // The whole list is redrawn because the positions of the changed items are not
                // tracked.
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun initViewListener() {
        mBinding.srlGoodsList.setOnRefreshListener {
            // A pull-to-refresh restarts paging from page 1, unless a page is still loading.
            if (pageUtil.isNetWork) {
                mBinding.srlGoodsList.finishRefresh()
            } else {
                pageUtil.nextPageIndex = 1
                getLineList()
            }
        }

        lineAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data = lineAdapter.getItem(position) as LineData
            when (view.id) {
                R.id.ivAvatar, R.id.tvName -> {
                    val bundle: Bundle = Bundle()
                    bundle.putString("USER_ID", data.userId?.toString())
                    readyGo(PersonalCenterActivity::class.java, bundle)
                }

                R.id.itemLike -> {
                    // likeStatus 2 means liked. For example, a liked post with likeNum 5 becomes
                    // status 1 with 4, and cancelLikeLine is sent. A null likeNum gives 0 on
                    // unlike and 1 on like.
                    if (data.likeStatus?: 0 == 2){
                        data.likeStatus = 1
                        data.likeNum = (data.likeNum?:1) -1
                        cancelLikeLine(data.id?.toString())
                    }else{
                        data.likeStatus = 2
                        data.likeNum = (data.likeNum?:0) +1
                        likeLine(data.id?.toString())
                    }
                    adapter.notifyDataSetChanged()

                }
            }
        }

        // The page index only moves forward when no load is running, so a trigger fired during a
        // load cannot skip a page.
        lineAdapter.setOnLoadMoreListener( {
            if (!pageUtil.isNetWork) {
                pageUtil.nextPageIndex++
                getLineList()
            }
        }, mBinding.rvList)

        mBinding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // dy is negative when scrolling up, so the total follows the list's net offset
                // rather than the distance travelled.
                totalScrollDistance += dy
                scrollChange?.invoke(tabIndex, totalScrollDistance)
                Log.d("lololo", "Total Scroll Distance: $totalScrollDistance")
            }

        })


    }

    fun scrollToTop() {
        totalScrollDistance = 0
        // The counter is cleared first so that the offset reported afterwards starts again from
        // the top.
        mBinding.rvList.scrollToPosition(0)
    }


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        mBinding = FragmentRecommendBinding.inflate(inflater, container, false)
        return mBinding
    }

    private fun initLineList() {
        lineAdapter = LineAdapter()
        // The empty view goes in the refresh layout's parent.
        lineAdapter.setEmptyView(R.layout.layout_empty, mBinding.srlGoodsList.parent as ViewGroup)
        lineAdapter.setOnItemClickListener({ adapter, _, position ->
            (adapter.getItem(position) as LineData?)?.let {
                val bundle: Bundle = Bundle()
                // Details open only for a logged-in user (non-empty userid); otherwise 0 is posted
                // on "user_not_fond" for another part of the app to handle.
                if (!TextUtils.isEmpty(HzApp.getApp().userid)) {
                    bundle.putString("LINE_ID", it.id?.toString())
                    readyGo(LineDetailActivity::class.java, bundle)
                }else{
                    LiveEventBus.get("user_not_fond", Int::class.java).post(0)
                }


            }
        }, true)

        // Two vertical columns whose items keep their own heights.
        mBinding.rvList.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mBinding.rvList.adapter = lineAdapter


    }

    private fun getLineList() {
        // Drops the call while a page is loading; the flag is set before the request starts.
        if (pageUtil.isNetWork) return

        pageUtil.isNetWork = true

        RetrofitHelper.with(this)
            .get("/api/communitydynamicUs/list")
            .param("pageNum", pageUtil.nextPageIndex)
            .param("pageSize", 10)
            .param("selectType",selectType)
            .callback(object : LocalCallBack<BaseResult<LineResp>, LineResp?>() {
                override fun onSuccess(res: LineResp?) {
                    // A null response passes a null list to loadFinish.
                    pageUtil.loadFinish(res?.list)
                }

                override fun onFailure(res: BaseResult<*>) {
                    pageUtil.onLoadFailed()
                    super.onFailure(res)
                }

            }).start()
    }

    private fun likeLine(dynamicId: String?) {
        RetrofitHelper.with(this)
            .post("/api/communitydynamiclikeUs/like")
            .param("dynamicId", dynamicId)
            .callback(object : LocalCallBack<BaseResult<Any>, Any?>() {
                override fun onSuccess(res: Any?) {
                    // Only a success toast here; the item was already changed locally before the
                    // request.
                    showToast("点赞成功")
                }

                override fun onFailure(res: BaseResult<*>) {
                    super.onFailure(res)
                    showToast("点赞失败...")
                }

            }).start()
    }

    private fun cancelLikeLine(dynamicId: String?) {
        RetrofitHelper.with(this)
            .post("/api/communitydynamiclikeUs/cancelLike")
            .param("dynamicId", dynamicId)
            .callback(object : LocalCallBack<BaseResult<Any>, Any?>() {
                // Success needs no action, since the item was already updated when tapped; only
                // failure shows a toast.
                override fun onSuccess(res: Any?) {

                }

                override fun onFailure(res: BaseResult<*>) {
                    super.onFailure(res)
                    showToast("取消点赞失败")
                }

            }).start()

    }

}
