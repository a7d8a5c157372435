/*
 * Shows a community tab that first asks the server for the user's follow status and then shows
 * either a banner of recommended users or a two-column feed of posts. checkStarStatus picks the
 * mode, builds that mode's adapter once through initStarList or initLineList, and then starts
 * loadRecommendList or loadLineList. Those loaders share state with the refresh and load-more
 * listeners through the pager objects: their isNetWork flag and nextPageIndex. Like and follow
 * taps change the item on screen first and then post to the server. A LiveEventBus event keeps
 * like counts and deletions in step with other screens.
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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hz.baserequest.adapter.CustomViewHolder
import com.hz.baserequest.api.BaseResult
import com.hz.baserequest.api.RetrofitHelper
import com.hz.constantdelight.R
import com.hz.constantdelight.base.BaseFragment
import com.hz.constantdelight.base.HzApp
import com.hz.constantdelight.bean.LocalCallBack
import com.hz.constantdelight.bean.response.FollowStatusResp
import com.hz.constantdelight.bean.response.LikeEvent
import com.hz.constantdelight.bean.response.LineData
import com.hz.constantdelight.bean.response.LineResp
import com.hz.constantdelight.bean.response.RecommendData
import com.hz.constantdelight.bean.response.RecommendResp
import com.hz.constantdelight.databinding.FragmentCommunityStarBinding
import com.hz.constantdelight.ui.activity.line.LineDetailActivity
import com.hz.constantdelight.ui.activity.line.PersonalCenterActivity
import com.hz.constantdelight.ui.adapter.LineAdapter
import com.hz.constantdelight.ui.adapter.StarRecommendAdapter
import com.hz.constantdelight.utils.PageBannerUtils
import com.hz.constantdelight.utils.PageUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.util.BannerUtils

class CommunityStarFragment : BaseFragment() {

    override fun initView(view: View, savedInstanceState: Bundle?) {

    }

    /**
     * Set by the owner; called on every scroll with a constant 2 as the first argument and the
     * running scroll total as the second.
     */
    var scrollChange: ((Int, Int) -> Unit)? = null

    private lateinit var mBinding: FragmentCommunityStarBinding
    private val bannerList = ArrayList<RecommendData>()
    internal var recommendAdapter: StarRecommendAdapter? = null
    private var lineAdapter: LineAdapter? = null

    /**
     * Running sum of the dy values from onScrolled, reset only in scrollToTop; scrolling down 300
     * and then up 120 leaves 180.
     */
    private var totalScrollDistance = 0
    /**
     * Set to 0 while the recommendation banner is shown and to 1 when follow status 3 switches to
     * the post feed.
     */
    private var tabStatus = 0

    /**
     * Becomes true once the banner pager's page index equals the server's totalPage; it stops
     * onPageSelected from paging further, and a refresh sets it back to false.
     */
    private var dataEnd = false

    private var pageBannerUtil: PageBannerUtils? = null
    private var pageUtil: PageUtils? = null

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): ViewBinding {
        return FragmentCommunityStarBinding.inflate(
            inflater, container, false
        ).also {
            // Every other method reads mBinding, so this inflation must happen before initData and
            // initViewListener touch it.
            mBinding = it
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        checkStarStatus()
        // Observes like and delete events for as long as this fragment's lifecycle allows.
        // eventType 1 marks the matching post liked and 2 unliked, both taking the server's total.
        // Type 3 queues the post for removal.
        LiveEventBus.get("line_action_event", LikeEvent::class.java).observe(this) {
            if (lineAdapter != null) {
                // The post to delete is only remembered during forEach and removed afterwards,
                // because removing from the list while iterating over it would throw
                // ConcurrentModificationException; if ids repeat, only the last match is removed.
                var target: LineData? = null
                lineAdapter?.data?.forEach { data ->
                    if (data.id == it.dynamicId) {
                        when (it.eventType) {
                            1 -> {
                                //点赞成功
                                data.likeStatus = 2
                                data.likeNum = it.totalLike
                            }

                            2 -> {
                                //取消点赞
                                data.likeStatus = 1
                                data.likeNum = it.totalLike
                            }

                            3 -> {
                                //删除
                                target = data
                            }
                        }
                    }
                }
                if (target != null) {
                    lineAdapter?.data?.remove(target)
                }
                // Redraws the whole list even when no post matched the event.
                lineAdapter?.notifyDataSetChanged()
            }
        }
    }

    fun scrollToTop() {
        totalScrollDistance = 0
        mBinding.rvList.scrollToPosition(0)
    }

    override fun initViewListener() {
        mBinding.srlLineList.setOnRefreshListener {
            // A refresh is ended at once while either pager still has a request running, so no
            // second request starts over one in flight.
            if (pageUtil?.isNetWork == true || pageBannerUtil?.isNetWork == true) {
                mBinding.srlLineList.finishRefresh()
                return@setOnRefreshListener
            }
            // Both pagers restart at page 1 and the follow status is fetched again, because that
            // status decides which list gets reloaded.
            pageUtil?.nextPageIndex = 1
            pageBannerUtil?.nextPageIndex = 1
            dataEnd = false
            checkStarStatus()
        }

        mBinding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // dy is positive when scrolling down and negative when scrolling up, so the total
                // tracks the net offset.
                totalScrollDistance += dy
                scrollChange?.invoke(2, totalScrollDistance)
                Log.d("lololo", "Total Scroll Distance: $totalScrollDistance")
            }
        })
    }

    private fun initLineList() {
        lineAdapter = LineAdapter().apply {
            // The empty view is attached to the refresh layout's parent, not to the RecyclerView.
            setEmptyView(R.layout.layout_empty, mBinding.srlLineList.parent as ViewGroup)
            // Opens a post's detail only when a user id is stored; otherwise it posts 0 on the
            // user_not_fond channel for whoever observes it.
            setOnItemClickListener({ adapter, view, position ->
                val data = adapter.getItem(position) as LineData?
                if (data != null) {
                    val bundle = Bundle()
                    if (!TextUtils.isEmpty(HzApp.getApp().userid)) {
                        bundle.putString("LINE_ID", data.id?.toString())
                        readyGo(LineDetailActivity::class.java, bundle)
                    } else {
                        LiveEventBus.get("user_not_fond", Int::class.java).post(0)
                    }
                }
            }, true)
            setOnItemChildClickListener({ adapter, view, position ->
                val data = adapter.getItem(position) as LineData
                when (view.id) {
                    R.id.itemLike -> {
                        // likeStatus 2 means liked, and null counts as not liked. A liked post
                        // with likeNum 5 becomes status 1 with 4 likes. A null count gives 0 on
                        // unlike and 1 on like, before the request is sent.
                        if (data.likeStatus ?: 0 == 2) {
                            data.likeStatus = 1
                            data.likeNum = (data.likeNum ?: 1) - 1
                            cancelLikeLine(data.id?.toString())
                        } else {
                            data.likeStatus = 2
                            data.likeNum = (data.likeNum ?: 0) + 1
                            likeLine(data.id?.toString())
                        }
                        // The adapter is redrawn right away, so the like shows before the server
                        // answers.
                        adapter.notifyDataSetChanged()
                    }

                    // Avatar and name both open the author's profile by USER_ID, with no login
                    // check here, unlike the item click.
                    R.id.ivAvatar, R.id.tvName -> {
                        val bundle = Bundle()
                        bundle.putString("USER_ID", data.userId?.toString())
                        readyGo(PersonalCenterActivity::class.java, bundle)
                    }
                }
            }, true)
        }
        mBinding.rvList.run {
            // Two vertical staggered columns, so cards of different heights pack without row gaps.
            val layoutManager = StaggeredGridLayoutManager(
                2, StaggeredGridLayoutManager.VERTICAL
            )
            setLayoutManager(layoutManager)
            adapter = lineAdapter
            // Load-more is skipped while a request is running, so the page index is never bumped
            // twice for one pending page.
            lineAdapter?.setOnLoadMoreListener(
                {
                    if (pageUtil?.isNetWork != true) {
                        pageUtil?.let { it.nextPageIndex++ }
                        loadLineList()
                    }
                }, mBinding.rvList
            )
        }
        // pageUtil only exists from here on; until then the refresh and load-more calls on it,
        // which use ?., do nothing.
        pageUtil = PageUtils(
            mBinding.rvList, lineAdapter as BaseQuickAdapter<Any, CustomViewHolder>, mBinding.srlLineList
        )
    }

    private fun initStarList() {
        // The adapter is given bannerList itself, so pages added to that list are what the banner
        // shows.
        recommendAdapter = StarRecommendAdapter(bannerList, layoutInflater)
        // Gallery effect with neighbouring cards visible, 8dp rounded corners and no auto-loop, so
        // the last card stays last and can trigger paging.
        mBinding.banner.setAdapter(recommendAdapter, false)
            .setBannerGalleryEffect(50, 10, 0.7f).setBannerRound(BannerUtils.dp2px(8f).toFloat())
            .isAutoLoop(false).addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                // With 10 cards loaded, selecting index 9 requests the next page, unless dataEnd
                // is set or a load is already running.
                override fun onPageSelected(position: Int) {
                    // Reaching the last card loads the next page of recommendations
                    if (!dataEnd && position == bannerList.size - 1 && pageBannerUtil?.isNetWork != true) {
                        pageBannerUtil?.let { it.nextPageIndex++ }
                        loadRecommendList()
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        recommendAdapter?.run {
            // followStatus 2 means already followed, so the tap unfollows; any other value,
            // including null, follows. The banner then moves on one card if there is one: on card
            // 3 of 10 it goes to card 4, and on the last card it stays.
            starClick = {
                if (it.followStatus ?: 0 == 2) {
                    cancelFollow(it.userId)
                } else {
                    followUser(it)
                }
                if (mBinding.banner.currentItem + 1 < bannerList.size) {
                    mBinding.banner.setCurrentItem(mBinding.banner.currentItem + 1, true)
                }
            }
            // Tapping the card body opens that user's profile.
            viewClick = {
                val bundle = Bundle()
                bundle.putString("USER_ID", it.userId?.toString())
                readyGo(PersonalCenterActivity::class.java, bundle)
            }
        }
        // The pager fills bannerList and hands it to the adapter, so the pages it loads appear in
        // the banner.
        pageBannerUtil = PageBannerUtils(bannerList, recommendAdapter, mBinding.srlLineList)
    }

    private fun checkStarStatus() {
        // The follow status decides the layout. Statuses 1 and 2 keep the banner and differ only
        // in their tip text, and 3 shows the feed. Any other value leaves the banner views visible
        // without loading anything.
        RetrofitHelper.with(this).get("/api/communitydynamicUs/userFollowStatus").callback(object :
            LocalCallBack<BaseResult<FollowStatusResp>, FollowStatusResp>() {
            override fun onSuccess(state: FollowStatusResp) {
                mBinding.run {
                    itemStar.visibility = View.VISIBLE
                    ivBg.visibility = View.VISIBLE
                    rvList.visibility = View.GONE
                    tabStatus = 0
                    when (state.followStatus) {
                        1 -> {
                            tvTipTitle.text = "还没有关注的人呢"
                            tvTipTitle2.text = "关注后，可以在这里查看对方的最新动态"
                            // The banner adapter and listeners are built only on the first
                            // success, so later refreshes reuse them.
                            if (recommendAdapter == null) initStarList()
                            loadRecommendList()
                        }

                        2 -> {
                            tvTipTitle.text = "关注的人近期未发布动态"
                            tvTipTitle2.text = "去发现更多有趣的人吧"
                            if (recommendAdapter == null) initStarList()
                            loadRecommendList()
                        }

                        3 -> {
                            tabStatus = 1
                            itemStar.visibility = View.GONE
                            ivBg.visibility = View.GONE
                            rvList.visibility = View.VISIBLE
                            // The feed is likewise set up once; loadLineList needs the pageUtil
                            // created by initLineList.
                            if (lineAdapter == null) {
                                initLineList()
                            }
                            loadLineList()
                        }
                    }
                }
            }

            override fun onFailure(data: BaseResult<*>?) {
                super.onFailure(data)
            }
        }).start()
    }

    private fun loadLineList() {
        // isNetWork acts as an in-progress flag: it is set before the request so repeated triggers
        // return early.
        if (pageUtil?.isNetWork == true) return
        pageUtil?.isNetWork = true
        // The same pageSize of 10 is used by both loaders; selectType 2 is the value sent for the
        // feed and 1 for recommendations.
        RetrofitHelper.with(this).get("/api/communitydynamicUs/list").param(
            "pageNum", pageUtil?.nextPageIndex
        ).param("pageSize", 10).param("selectType", "2").callback(object :
            LocalCallBack<BaseResult<LineResp>, LineResp>() {
            override fun onSuccess(data: LineResp?) {
                // The page's list, which may be null, is handed to pageUtil along with the refresh
                // layout and adapter it was built with.
                pageUtil?.loadFinish(data?.list)
            }

            override fun onFailure(data: BaseResult<*>?) {
                pageUtil?.onLoadFailed()
                super.onFailure(data)
            }
        }).start()
    }

    private fun loadRecommendList() {
        if (pageBannerUtil?.isNetWork == true) return
        pageBannerUtil?.isNetWork = true
        RetrofitHelper.with(this).get("/api/communitydynamicUs/recommendOrFollowUserList").param(
            "pageNum", pageBannerUtil?.nextPageIndex
        ).param("pageSize", 10).param("selectType", "1").callback(object :
            LocalCallBack<BaseResult<RecommendResp>, RecommendResp>() {
            override fun onSuccess(data: RecommendResp?) {
                // The list is handed to the banner pager before dataEnd is computed from its page
                // index.
                pageBannerUtil?.run { loadFinish(data?.list) }
                // With totalPage 3, loading page 3 gives 3 == 3, so dataEnd becomes true. A
                // missing totalPage compares against 0.
                dataEnd = pageBannerUtil?.nextPageIndex == (data?.totalPage ?: 0)
                // After a page-1 load, whether the first load or a refresh, the banner returns to
                // the first card.
                if (pageBannerUtil?.nextPageIndex == 1) {
                    mBinding.banner.setCurrentItem(0)
                }
            }

            override fun onFailure(data: BaseResult<*>?) {
                pageBannerUtil?.onLoadFailed()
                super.onFailure(data)
            }
        }).start()
    }

    /**
     * Sends the followed user's id, the current user id and the current time in milliseconds as
     * text. On success the card is marked followed (status 2) and the banner redrawn.
     */
    private fun followUser(data: RecommendData) {
        RetrofitHelper.with(this).post("/api/follow/fansSave").param(
            "followedId", data.userId
        ).param("userId", HzApp.getApp().userid).param(
            "gmtCreate", System.currentTimeMillis().toString()
        ).callback(object : LocalCallBack<BaseResult<String>, String>() {
            override fun onSuccess(res: String?) {
                data.followStatus = 2
                recommendAdapter?.notifyDataSetChanged()
            }

            override fun onFailure(data: BaseResult<*>?) {
                super.onFailure(data)
                // Failure only shows a toast; the card keeps its previous follow status.
                showToast("关注失败...")
            }
        }).start()
    }

    /**
     * Takes only the user id and changes no local state on success; a failure shows a toast.
     */
    private fun cancelFollow(userId: Long?) {
        RetrofitHelper.with(this).post("/api/follow/cancelFollow").param(
            "followedId", userId
        ).param("userId", HzApp.getApp().userid).param(
            "gmtCreate", System.currentTimeMillis().toString()
        ).callback(object : LocalCallBack<BaseResult<String>, String>() {
            override fun onSuccess(res: String?) {
            }

            override fun onFailure(data: BaseResult<*>?) {
                super.onFailure(data)
                showToast("取消关注失败...")
            }
        }).start()
    }

    /**
     * The click handler has already marked the post liked, so success has nothing to do; on
     * failure only a toast appears and the local like stays.
     */
    private fun likeLine(dynamicId: String?) {
        RetrofitHelper.with(this).post("/api/communitydynamiclikeUs/like").param(
            "dynamicId", dynamicId
        ).callback(object : LocalCallBack<BaseResult<Any>, Any>() {
            override fun onSuccess(res: Any?) {
            }

            override fun onFailure(data: BaseResult<*>?) {
                super.onFailure(data)
                showToast("关注失败...")
            }
        }).start()
    }

    /**
     * Mirrors likeLine for removing a like: the local count was already lowered, and failure only
     * shows a toast.
     */
    private fun cancelLikeLine(dynamicId: String?) {
        RetrofitHelper.with(this).post("/api/communitydynamiclikeUs/cancelLike").param(
            "dynamicId", dynamicId
        ).callback(object : LocalCallBack<BaseResult<Any>, Any>() {
            override fun onSuccess(res: Any?) {
            }

            override fun onFailure(data: BaseResult<*>?) {
                super.onFailure(data)
                showToast("点赞失败...")
            }
        }).start()
    }
}
