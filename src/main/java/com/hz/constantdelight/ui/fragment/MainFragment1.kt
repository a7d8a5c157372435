/*
 * Builds the app's home tab: a list of user-posted routes in a two-column staggered grid, with a
 * header holding a video banner, shortcut tiles, promotional activity images and a horizontal
 * hot-theme strip. The header views come from a second binding that is added to the route adapter
 * as its header, so the whole page scrolls as one RecyclerView. Data arrives through several
 * independent RetrofitHelper requests, and each callback fills its own part of the header or the
 * list. Scroll distance, page visibility and the banner page index together decide whether the
 * current banner video plays. A queue of server-configured pop-up alerts is shown one at a time
 * after every successful route page load.
 */
package com.hz.constantdelight.ui.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hz.baserequest.adapter.CustomViewHolder
import com.hz.baserequest.api.BaseResult
import com.hz.baserequest.api.RetrofitHelper
import com.hz.baserequest.utils.DateTimeUtil
import com.hz.baserequest.utils.DensityUtil
import com.hz.baserequest.utils.FileUtil
import com.hz.baserequest.utils.PreferencesUtil
import com.hz.constantdelight.R
import com.hz.constantdelight.base.BaseFragment
import com.hz.constantdelight.bean.LocalCallBack
import com.hz.constantdelight.bean.common.ActivityData
import com.hz.constantdelight.bean.common.BannerVideoData
import com.hz.constantdelight.bean.common.LatLng
import com.hz.constantdelight.bean.common.LocationData
import com.hz.constantdelight.bean.response.HomeAlertInfo
import com.hz.constantdelight.bean.response.HotActivityResp
import com.hz.constantdelight.bean.response.LikeEvent
import com.hz.constantdelight.bean.response.LineData
import com.hz.constantdelight.bean.response.LineResp
import com.hz.constantdelight.databinding.DialogHomeAlertBinding
import com.hz.constantdelight.databinding.FragmentMain1Binding
import com.hz.constantdelight.databinding.HeaderMain1Binding
import com.hz.constantdelight.ui.activity.EssayListActivity
import com.hz.constantdelight.ui.activity.JuniorSchoolPhysicalExamActivity
import com.hz.constantdelight.ui.activity.MainActivity
import com.hz.constantdelight.ui.activity.PictureActivity
import com.hz.constantdelight.ui.activity.RankActivity
import com.hz.constantdelight.ui.activity.SearchActivity
import com.hz.constantdelight.ui.activity.ThemeSportActivity
import com.hz.constantdelight.ui.activity.WebActivity
import com.hz.constantdelight.ui.activity.game.GameListActivity
import com.hz.constantdelight.ui.activity.line.LineDetailActivity
import com.hz.constantdelight.ui.activity.line.PersonalCenterActivity
import com.hz.constantdelight.ui.activity.login.LoginActivity
import com.hz.constantdelight.ui.activity.physique.PhysiqueAssessmentActivity
import com.hz.constantdelight.ui.activity.sport.AiSportActivity
import com.hz.constantdelight.ui.adapter.HotThemeAdapter
import com.hz.constantdelight.ui.adapter.LineAdapter
import com.hz.constantdelight.ui.adapter.MainBannerAdapter
import com.hz.constantdelight.ui.dialog.TotalCustomDialog
import com.hz.constantdelight.utils.GlideUtils
import com.hz.constantdelight.utils.LocationUtils
import com.hz.constantdelight.utils.PageUtils
import com.hz.constantdelight.utils.ViewUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.analytics.MobclickAgent
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.util.BannerUtils

import org.song.videoplayer.DemoQSVideoView

import java.util.ArrayList

/**
 * Holds the shared state for banner playback (scroll total, visibility, current page tag), the
 * paging helper for routes and the queue of pending pop-up alerts.
 */
class MainFragment1 : BaseFragment() {

    private lateinit var mBinding: FragmentMain1Binding
    private lateinit var headerMainBinding: HeaderMain1Binding
    private lateinit var pageUtil: PageUtils
    private lateinit var lineAdapter: LineAdapter
    private var bannerAdapter: MainBannerAdapter? = null
    /**
     * Time in milliseconds of the last banner request; getBannerVideo skips any call made less
     * than 5000 ms after it.
     */
    private var timestamp = 0L
    /**
     * Running sum of every dy reported by the route list, so it measures how far the list sits
     * below its top; MainActivity reads it through getScrollDistance.
     */
    private var totalScrollDistance = 0
    private val bannerList: ArrayList<BannerVideoData> = ArrayList()
    /**
     * Starts true so the first checkPlayState only acts when playback must stop; it changes only
     * inside checkPlayState.
     */
    private var videoPlaying = true
    /**
     * Scroll limit in pixels, taken from 220 dp, below which the banner counts as on screen.
     */
    val headHeight = DensityUtil.dip2px(220f)
    private var playingArea = true
    /**
     * Cleared in onPause and set again in onResume only while the first main tab is selected.
     */
    private var pageVisible = true
    private var showNavigation = false

    /**
     * First store returned by the store request; it stays null until that request succeeds with a
     * non-empty list.
     */
    var storeLocation: LocationData? = null

    /**
     * Index of the selected banner page, used to build the "jzvd_<index>" tag of the video view to
     * control; it starts at 1 to match the "jzvd_1" tag set after the banner data loads.
     */
    var preIndex = 1
    /**
     * initLineList must run first, because it creates lineAdapter and attaches the header root
     * that the other init methods then configure.
     */
    override fun initView(view: View?, savedInstanceState: Bundle?) {
        initLineList()
        initBanner()
        initHead()
        initHotTheme()
    }

    /**
     * Each header tile logs an analytics event (except the game tile) and opens its own screen;
     * the essay list receives a fixed "essay_list_type" of 2 in its bundle.
     */
    private fun initHead() {
        ViewUtils.setClickDelayed(
            headerMainBinding.itemAiSport,
            headerMainBinding.itemTheme,
            headerMainBinding.itemJuniorExam,
            headerMainBinding.itemPhysiqueAssessment,
            headerMainBinding.itemPhysiqueGame,
            headerMainBinding.itemRank,
            headerMainBinding.itemNews,
        ) {
            when (it) {
                headerMainBinding.itemAiSport -> {
                    MobclickAgent.onEvent(requireContext(), "home_AI_sport")
                    readyGo(AiSportActivity::class.java)
                }

                headerMainBinding.itemTheme -> {
                    MobclickAgent.onEvent(requireContext(), "home_theme_lesson")
                    readyGo(ThemeSportActivity::class.java)
                }

                headerMainBinding.itemJuniorExam -> {
                    MobclickAgent.onEvent(requireContext(), "home_junior_school_physical_exam")
                    readyGo(JuniorSchoolPhysicalExamActivity::class.java)
                }

                headerMainBinding.itemPhysiqueAssessment -> {
                    MobclickAgent.onEvent(requireContext(), "home_body_constitution_test")
                    readyGo(PhysiqueAssessmentActivity::class.java)
                }

                headerMainBinding.itemPhysiqueGame -> {
                    readyGo(GameListActivity::class.java)
                }

                headerMainBinding.itemRank -> {
                    MobclickAgent.onEvent(requireContext(), "home_sport_rank")
                    readyGo(RankActivity::class.java)
                }

                headerMainBinding.itemNews -> {
                    MobclickAgent.onEvent(requireContext(), "home_sport_news")
                    val bundle = Bundle()
                    bundle.putInt("essay_list_type", 2)
                    readyGo(EssayListActivity::class.java, bundle)
                }
            }
        }
    }


    /**
     * Runs at start and again on every pull-to-refresh, so route paging restarts at page 1 and the
     * store, banner, activity and hot-theme data are requested again.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // Created only once, because it needs lineAdapter and the list views, which exist only
        // after initView.
        if (!::pageUtil.isInitialized)
            pageUtil =
                PageUtils(
                    mBinding.rvList,
                    lineAdapter as BaseQuickAdapter<LineData, CustomViewHolder>,
                    mBinding.srlContentList
                )
        // isNetWork marks a route request already in flight; in that case the refresh spinner is
        // closed and no second request starts.
        if (pageUtil.isNetWork) {
            mBinding.srlContentList.finishRefresh()
        } else {
            pageUtil.nextPageIndex = 1
            getLineList()
        }
        getStoreLocation()
        getBannerVideo()
        getActivityList()
        getHotList()

        // Keeps the list in step with like, unlike and delete actions posted from other screens
        // under the "line_action_event" key, matched by route id against dynamicId; the observer
        // is bound to this fragment's lifecycle.
        LiveEventBus.get("line_action_event", LikeEvent::class.java).observe(this) {
            if (::lineAdapter.isInitialized) {
                var deleteObj: LineData? = null
                lineAdapter.data.forEach { lineData ->
                    if (lineData.id == it.dynamicId) {
                        when (it.eventType) {
                            //点赞
                            1 -> {
                                // A likeStatus of 2 marks a liked route and 1 an unliked one, the
                                // same encoding the like button in initLineList uses.
                                lineData.likeStatus = 2
                                lineData.likeNum = it.totalLike
                            }
                            //取消点赞
                            2 -> {
                                lineData.likeStatus = 1
                                lineData.likeNum = it.totalLike
                            }
                            //删除线路
                            3 -> {
                                deleteObj = lineData
                            }
                        }

                    }

                }
                // The removal waits until the forEach loop ends, because removing from the list
                // while iterating over it would throw a ConcurrentModificationException.
                if (deleteObj != null) {
                    lineAdapter.data.remove(deleteObj!!)
                }
                lineAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Wires the header bar clicks, the scroll tracking that drives banner playback and the
     * pull-to-refresh.
     */
    override fun initViewListener() {
        ViewUtils.setClickDelayed(
            mBinding.iconNavigation,
            mBinding.tvStoreName,
            mBinding.iconSearch,
            mBinding.tvDistance,
        ) {
            // The store name and navigation icon both start navigation to the store; with no store
            // loaded yet, a toast appears instead.
            if (it == mBinding.tvStoreName || it == mBinding.iconNavigation) {
                storeLocation?.let {
                    val lng = LatLng(it.latitude, it.longitude)
                    LocationUtils.navigator(lng)
                    MobclickAgent.onEvent(requireContext(), "home_navigator")
                } ?: run {
                    showToast("未获取到体验店位置")
                }
            } else if (it == mBinding.iconSearch) {
                readyGo(SearchActivity::class.java)
            } else if (it == mBinding.tvDistance) {
                // Passing true here asks for a location check on a user tap, while onResume and
                // the store callback pass false.
                LocationUtils.checkLocation(true)
            }
        }

        mBinding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Because dy is negative when scrolling up, the sum returns toward 0 as the user
                // goes back to the top.
                totalScrollDistance += dy
                checkPlayState()
                (activity as MainActivity).checkMainLogo()
            }
        })

        // Passing null works because initData does not use savedInstanceState.
        mBinding.srlContentList.setOnRefreshListener {
            initData(null)
        }
    }

    /**
     * 根据滚动位置和页面可见性切换banner视频的播放状态
     */
    private fun checkPlayState() {
        // With a 3x screen where headHeight is 660 px, scrolling down 700 px gives false here and
        // pauses the video, and scrolling back up to 500 px plays it again.
        playingArea = totalScrollDistance < headHeight

        // State changes only on a transition, so repeated scroll events do not call play or pause
        // over and over.
        if (playingArea && pageVisible) {
            if (!videoPlaying) {
                videoPlaying = true
                updateVideoState()
            }
        } else {
            if (videoPlaying) {
                videoPlaying = false
                updateVideoState()
            }
        }
    }

    /**
     * Acts on the banner video view tagged with the current preIndex and does nothing when no view
     * with that tag is a DemoQSVideoView.
     */
    private fun updateVideoState() {
        val findViewWithTag =
            headerMainBinding.banner.findViewWithTag<View>("jzvd_$preIndex")
        if (findViewWithTag is DemoQSVideoView) {
            if (videoPlaying) {
                // A nowPlayIndex of -1 means no video is active, so play is not called, while
                // pause is always applied.
                if (findViewWithTag.nowPlayIndex != -1) {
                    findViewWithTag.play()
                }
                Log.d("lololo", "updateVideoState() returned: play")
            } else {
                findViewWithTag.pause()
                Log.d("lololo", "updateVideoState() returned: pause")
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        // The header binding is inflated here, next to the main binding, so that it already exists
        // when initView adds its root to the route adapter.
        mBinding = FragmentMain1Binding.inflate(inflater, container, false)
        headerMainBinding = HeaderMain1Binding.inflate(inflater, container, false)
        return mBinding
    }

    private fun initBanner() {
        // Also called again from getBannerVideo after the list is refilled, which builds a new
        // MainBannerAdapter over the same bannerList.
        bannerAdapter = MainBannerAdapter(bannerList, activity)
        // Gallery mode shows parts of the neighbouring pages, the corners are rounded to 8 dp, and
        // the banner never advances by itself.
        headerMainBinding.banner
            .setAdapter(bannerAdapter, true)
            .setBannerGalleryEffect(10, 20, 0.7f)
            .setBannerRound(BannerUtils.dp2px(8f).toFloat())
            .isAutoLoop(false)



        headerMainBinding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }


            override fun onPageSelected(position: Int) {
                Log.d("lololo", "onPageSelected() returned: $position")

                // dealSpecial runs before preIndex is updated, but its check waits 300 ms, and by
                // then preIndex already holds this position.
                dealSpecial(position)
                bannerAdapter?.playIndexVideo(position)
                preIndex = position
                // Tells the adapter which page's player to listen to, using the same
                // "jzvd_<position>" tag that updateVideoState and dealSpecial look up.
                bannerAdapter?.listenerPlayer = "jzvd_$position"

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * Page index last passed to dealSpecial; it lets a delayed restart tell whether the user has
     * since moved to another page.
     */
    private var currentDeal = 0
    private fun dealSpecial(index: Int) {
        currentDeal = index
        // After 300 ms, the current video is restarted only if the selection is still the same
        // page; a swipe to page 3 within that time leaves currentDeal at 3, and the page-2 check
        // does nothing.
        mBinding.root.postDelayed({
            if (currentDeal == preIndex) {
                val findViewWithTag =
                    headerMainBinding.banner.findViewWithTag<View>("jzvd_$preIndex")
                if (findViewWithTag is DemoQSVideoView) {
                    if (findViewWithTag.nowPlayIndex != -1) {
                        findViewWithTag?.pause()
                        // The pause and then play 100 ms later restart playback on the selected
                        // video view.
                        mBinding.root.postDelayed({
                            findViewWithTag?.play()
                        }, 100)
                    }
                }
            }
        }, 300)

    }

    /**
     * Leaving the screen pauses the banner video through the same check the scroll listener uses.
     */
    override fun onPause() {
        super.onPause()
        pageVisible = false
        checkPlayState()
    }

    override fun onResume() {
        super.onResume()
        val mainActivity = activity as MainActivity
        // pageVisible is not set here when another main tab is showing, so the video stays paused
        // after resume.
        if (mainActivity.getCurrentTab() == 0) pageVisible = true

        // When showNavigation is set, the alert config is fetched again and the flag is cleared so
        // this happens once.
        if (showNavigation) {
            getAlertConfig()
            showNavigation = false
        }

        checkPlayState()

        // The callback receives the current position; it converts the store's coordinates with
        // bd09ToGcj02 before measuring, and shows the distance to two decimals, so a value of
        // 1.234 is shown as "1.23km".
        LocationUtils.initSources(mainActivity) { currentPoint ->
            if (storeLocation == null) {
                showToast("无线下体验店数据")
                return@initSources
            }
            val store = LocationUtils.bd09ToGcj02(storeLocation!!.latitude, storeLocation!!.longitude)
            mBinding.tvDistance.text = "%.2fkm".format(LocationUtils.getDistance(currentPoint, LatLng(store[0], store[1])))
        }
        //当店铺有数据，进入page时才去执行
        if (storeLocation != null)
            // The check runs only when a store is known; getStoreLocation runs it again once a
            // store arrives, in case resume came first.
            LocationUtils.checkLocation(false)
    }

    private fun initHotTheme() {
        // Item clicks take one of three routes: a type 2 item with no link shows a toast, a type 2
        // link containing "olympic_action" is opened outside the app with the saved user token,
        // and any other item opens WebActivity.
        hotThemeAdapter = HotThemeAdapter()
        hotThemeAdapter?.setOnItemClickLitener { itemView, position, data ->
            if (data.type == 2 && TextUtils.isEmpty(data.outerChainUrl)) {
                showToast("无跳转链接")
            } else if (data.type == 2 && !TextUtils.isEmpty(data.outerChainUrl) && data.outerChainUrl!!.contains(
                    "olympic_action"
                )
            ) {
                // With no saved token, the user is sent to LoginActivity and the host activity
                // finishes, instead of opening the link.
                val s = PreferencesUtil.getString(requireContext(), "user_token")

                if (!TextUtils.isEmpty(s)) {
                    val intent = Intent()
                    // The token is added as a "?token=" query to the link and handed to any app
                    // that handles ACTION_VIEW, in a new task.
                    intent.data = Uri.parse("${data.outerChainUrl}?token=${s}")
                    intent.action = Intent.ACTION_VIEW
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                } else {
                    readyGo(LoginActivity::class.java)
                    requireActivity().finish()
                }
            } else {
                val bundle = Bundle()
                // A null type is sent as 0, and a null articleId or link is put into the bundle as
                // null.
                bundle.putInt("web_type", data.type ?: 0)
                bundle.putString("eassy_id", data.articleId?.toString())
                bundle.putString("web_url", data.outerChainUrl)
                readyGo(WebActivity::class.java, bundle)
            }
        }
        headerMainBinding.hotTheme.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = hotThemeAdapter
        }
    }


    private fun initLineList() {
        // The adapter shows the header binding as its header and a layout_empty view, placed in
        // the refresh layout's parent, when it holds no routes.
        lineAdapter = LineAdapter()
        lineAdapter.addHeaderView(headerMainBinding.root)
        lineAdapter.setEmptyView(R.layout.layout_empty, mBinding.srlContentList.parent as ViewGroup)

        // A row click opens the route detail with its id as a string; a null item is ignored.
        lineAdapter.setOnItemClickListener({ adapter, _, position ->
            val item = adapter.getItem(position) as LineData?
            if (item != null) {
                val bundle = Bundle()
                bundle.putString("LINE_ID", item.id?.toString())
                readyGo(LineDetailActivity::class.java, bundle)
            }
        }, true)

        // Two columns of uneven height, arranged vertically.
        mBinding.rvList.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mBinding.rvList.adapter = lineAdapter

        lineAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data = lineAdapter.getItem(position) as LineData
            when (view.id) {
                R.id.itemLike -> {
                    // Updates the row at once and then sends the request, without waiting for the
                    // server; a route with a null likeNum becomes 0 on unlike (1 - 1) and 1 on
                    // like (0 + 1).
                    if (data.likeStatus == 2) {
                        data.likeStatus = 1
                        data.likeNum = (data.likeNum ?: 1) - 1
                        cancelLikeLine(data.id?.toString())
                    } else {
                        data.likeStatus = 2
                        data.likeNum = (data.likeNum ?: 0) + 1
                        likeLine(data.id?.toString())
                    }
                    adapter.notifyDataSetChanged()
                }

                // Tapping the avatar or name opens that author's personal center.
                R.id.ivAvatar, R.id.tvName -> {
                    val bundle = Bundle()
                    bundle.putString("USER_ID", data.userId?.toString())
                    readyGo(PersonalCenterActivity::class.java, bundle)
                }
            }

        }

        // The next page is requested only when no route request is in flight, so the page index is
        // not raised twice for one load.
        lineAdapter.setOnLoadMoreListener({
            if (!pageUtil.isNetWork) {
                pageUtil.nextPageIndex += 1
                getLineList()
            }
        }, mBinding.rvList)
    }


    private fun getLineList() {
        // The isNetWork flag guards against overlapping requests; pageUtil.loadFinish or
        // onLoadFailed is expected to clear it when the request ends.
        if (pageUtil.isNetWork) return
        pageUtil.isNetWork = true
        //线路列表：pageNum,pageSize
        RetrofitHelper.with(this)
            .get("/api/communitydynamicUs/list")
            .param("pageNum", pageUtil.nextPageIndex)
            .param("pageSize", 10)
            .param("selectType", "4")
            .callback(object : LocalCallBack<BaseResult<LineResp>, LineResp>() {
                override fun onSuccess(data: LineResp?) {
                    // pageUtil appends or replaces the page in lineAdapter; the pop-up alerts are
                    // then fetched after every successful page, load-more pages included.
                    pageUtil.loadFinish(data?.list)
                    getAlertConfig()
                }

                override fun onFailure(data: BaseResult<*>?) {
                    pageUtil.onLoadFailed()
                    super.onFailure(data)
                }
            })
            .start()
    }

    private fun getStoreLocation() {
        RetrofitHelper.with(this)
            .post("/api/open/storeInformationList")
            .callback(object : LocalCallBack<BaseResult<ArrayList<LocationData>>, ArrayList<LocationData>>() {
                override fun onSuccess(data: ArrayList<LocationData>?) {
                    // Only the first store is used for the name label, for navigation and for the
                    // distance label.
                    if (!data.isNullOrEmpty()) {
                        mBinding.tvStoreName.text = data[0].name
                        storeLocation = data[0]
                        LocationUtils.checkLocation(false)
                    }
                }
            }).start()
    }

    /**
     * 获取banner页视频课程
     */
    private fun getBannerVideo() {
        //5秒内不重复请求
        if (System.currentTimeMillis() - timestamp < 5000) return
        timestamp = System.currentTimeMillis()

        RetrofitHelper.with(this)
            .get("/api/course/appHostCourseListV2")
            .callback(object : LocalCallBack<BaseResult<ArrayList<BannerVideoData>>?, ArrayList<BannerVideoData>>() {

                override fun onSuccess(data: ArrayList<BannerVideoData>?) {

                    // Any running video is stopped with index -1 before the old entries are
                    // cleared, so no player keeps running over data that is gone.
                    if (bannerList.size > 0) {
                        bannerAdapter?.playIndexVideo(-1)
                        bannerList.clear()

                    }
                    data?.let { bannerList.addAll(it) }
                    initBanner()

                    // After 700 ms the banner moves to item 2 with the listener tag set to
                    // "jzvd_1", matching the starting value of preIndex.
                    headerMainBinding.banner.postDelayed({
                        bannerAdapter?.listenerPlayer = "jzvd_1"
                        headerMainBinding.banner.setCurrentItem(2, true)
                    }, 700)
                }
            }).start()
    }

    private var hotThemeAdapter: HotThemeAdapter? = null

    private fun getHotList() {
        RetrofitHelper.with(this)
            .get("/api/businessaction/appIndexV2")
            .callback(object : LocalCallBack<BaseResult<HotActivityResp>?, HotActivityResp>() {

                override fun onSuccess(data: HotActivityResp?) {
                    val list = data?.appAdvertisementRespList
                    // The hot-theme title and strip are hidden when the response has no items, and
                    // shown again when a later refresh brings some.
                    if (!list.isNullOrEmpty()) {
                        hotThemeAdapter?.setAssign(list)
                        headerMainBinding.hotThemeTitle.visibility = View.VISIBLE
                        headerMainBinding.hotTheme.visibility = View.VISIBLE
                    } else {
                        headerMainBinding.hotThemeTitle.visibility = View.GONE
                        headerMainBinding.hotTheme.visibility = View.GONE
                    }
                }
            }).start()
    }


    /**
     * Queue of pop-up alerts that are still pending; checkAlert takes from its front until it is
     * empty.
     */
    private val alertList = arrayListOf<HomeAlertInfo>()

    private fun getAlertConfig() {
        RetrofitHelper.with(this)
            .get("/api/popup-config/showList")
            .callback(object : LocalCallBack<BaseResult<ArrayList<HomeAlertInfo>>, ArrayList<HomeAlertInfo>>() {
                // Each fetch replaces the whole queue and starts showing alerts at once.
                override fun onSuccess(data: ArrayList<HomeAlertInfo>) {
                    alertList.clear()
                    alertList.addAll(data)
                    checkAlert()
                }
            }).start()

    }

    /**
     * Takes alerts from the front until one must be shown; each shown alert stores today's date
     * under its id, and the next alert is reached through the dialog's dismiss listener.
     */
    private fun checkAlert() {
        if (alertList.size > 0) {
            val homeAlertInfo = alertList[0]
            alertList.removeAt(0)
            val string =
                PreferencesUtil.getString(requireContext(), homeAlertInfo.id.toString())
            val nowYMD = DateTimeUtil.getNowYMD()
            // An alert with no stored date has never been shown, so it is shown now whatever its
            // type.
            if (TextUtils.isEmpty(string)) {
                PreferencesUtil.putString(
                    requireContext(),
                    homeAlertInfo.id.toString(),
                    nowYMD
                )
                showHomeAlert(homeAlertInfo)
            } else if (homeAlertInfo.type == 2 && nowYMD != string) {
                // A type 2 alert is shown again once each day: stored date 2 days ago versus today
                // differs, so it shows; a second check on the same day falls through to the next
                // alert.
                PreferencesUtil.putString(
                    requireContext(),
                    homeAlertInfo.id.toString(),
                    nowYMD
                )
                showHomeAlert(homeAlertInfo)
            } else {
                // Alerts already handled are skipped by calling this again, so a queue of n
                // skipped alerts recurses n levels deep.
                checkAlert()
            }
        }
    }

    private fun showHomeAlert(alertInfo: HomeAlertInfo) {
        // An alert with no image is skipped and the queue moves on, because its dialog would have
        // nothing to show.
        if (TextUtils.isEmpty(alertInfo.imgUrl)) {
            checkAlert()
            return
        }
        val dialogBinding = DialogHomeAlertBinding.inflate(layoutInflater)
        alertInfo.aspectRatio?.let {
            val layoutParams = dialogBinding.ivAlert.layoutParams as ConstraintLayout.LayoutParams
            // The image keeps the alert's aspect ratio at a 291 dp width; if dip2px gives 873 px
            // and the ratio is 0.75, the height is 873 / 0.75 = 1164 px.
            layoutParams.height = (DensityUtil.dip2px(291f) / it).toInt()
            dialogBinding.ivAlert.layoutParams = layoutParams
        }

        // The dialog is only built here; it is shown in the Glide callback once the bitmap is
        // ready, so it never appears with an empty image.
        val dialog = TotalCustomDialog.Builder(requireContext())
            .setView(dialogBinding.root)
            .setFullScreen()
            .create()

        dialog.setOnDismissListener {
            //弹窗消失后检查下一个弹窗
            checkAlert()
        }

        Glide.with(this).asBitmap().load(FileUtil.staticResourceCheck(alertInfo.imgUrl)).into(object : SimpleTarget<Bitmap?>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                dialogBinding.ivAlert.setImageBitmap(resource)
                dialog.show()
            }
        })

        // A tap follows jumpUrl the same way the hot-theme items do (the token flow for
        // "olympic_action", otherwise WebActivity with web_type 2) and then always dismisses,
        // which moves on to the next alert.
        dialogBinding.ivAlert.setOnClickListener {
            if (!TextUtils.isEmpty(alertInfo.jumpUrl)) {
                if (alertInfo.jumpUrl!!.contains("olympic_action")) {
                    val s = PreferencesUtil.getString(requireContext(), "user_token")
                    if (TextUtils.isEmpty(s)) {
                        readyGo(LoginActivity::class.java)
                        requireActivity().finish()
                    } else {
                        val intent = Intent()
                        intent.data = Uri.parse("${alertInfo.jumpUrl}?token=${s}")
                        intent.action = Intent.ACTION_VIEW
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    }
                } else {
                    val bundle = Bundle()
                    bundle.putInt("web_type", 2)
                    bundle.putString("web_url", alertInfo.jumpUrl)
                    readyGo(WebActivity::class.java, bundle)
                }
            }
            dialog.dismiss()
        }
        // Closing also goes through dismiss, so the next alert in the queue is checked.
        dialogBinding.ivClose.setOnClickListener {
            dialog.dismiss()
        }

    }

    /**
     * 获得周活动信息
     */
    private fun getActivityList() {
        // Each activity entry sets up one header image: type 2 sets the new-user image and type 3
        // sets the Thursday image; other types are ignored.
        RetrofitHelper.with(this)
            .get("/api/activityUs/activityListInfo")
            .callback(object : LocalCallBack<BaseResult<ArrayList<ActivityData>>, ArrayList<ActivityData>>() {
                override fun onSuccess(data: ArrayList<ActivityData>?) {
                    data?.let {
                        it.forEach { activityData ->
                            when (activityData.type) {
                                //新用户
                                2 -> {
                                    // A status other than 1 hides the image, and then no cover is
                                    // loaded and no click handler is set.
                                    headerMainBinding.ivNewActivity.visibility =
                                        if (activityData.status == 1) View.VISIBLE else View.GONE

                                    if (activityData.status == 1) {
                                        GlideUtils.loadInsideImage(
                                            requireContext(),
                                            FileUtil.staticResourceCheck(activityData.coverImg),
                                            headerMainBinding.ivNewActivity,
                                            R.drawable.bg_placeholder_activity
                                        )

                                        // A jumpUrl opens WebActivity; otherwise a backgroundUrl
                                        // opens PictureActivity with the activity type; with
                                        // neither set, the tap only logs the analytics event.
                                        headerMainBinding.ivNewActivity.setOnClickListener {
                                            MobclickAgent.onEvent(requireContext(), "home_promotion_new_users")

                                            if (!TextUtils.isEmpty(activityData.jumpUrl)) {

                                                val bundle = Bundle()
                                                bundle.putInt("web_type", 2)
                                                bundle.putString("web_url", activityData.jumpUrl)
                                                readyGo(WebActivity::class.java, bundle)

                                            } else if (!TextUtils.isEmpty(activityData.backgroundUrl)) {
                                                val bundle = Bundle()
                                                bundle.putString("web_url", activityData.backgroundUrl)
                                                bundle.putInt("web_activity_type", activityData.type ?: 0)
                                                readyGo(PictureActivity::class.java, bundle)
                                            }
                                        }
                                    }
                                }
                                //周四主题课
                                3 -> {
                                    // Same rules as the new-user image, but the cover loads
                                    // through loadCenterImage with img_empty as an extra drawable.
                                    headerMainBinding.ivThursdayActivity.visibility =
                                        if (activityData.status == 1) View.VISIBLE else View.GONE

                                    if (activityData.status == 1) {
                                        GlideUtils.loadCenterImage(
                                            requireContext(),
                                            FileUtil.staticResourceCheck(activityData.coverImg),
                                            headerMainBinding.ivThursdayActivity,
                                            R.drawable.img_empty,
                                            R.drawable.bg_placeholder_activity
                                        )

                                        headerMainBinding.ivThursdayActivity.setOnClickListener {
                                            MobclickAgent.onEvent(requireContext(), "home_poster_click")

                                            if (!TextUtils.isEmpty(activityData.jumpUrl)) {
                                                val bundle = Bundle()
                                                bundle.putInt("web_type", 2)
                                                bundle.putString("web_url", activityData.jumpUrl)
                                                readyGo(WebActivity::class.java, bundle)

                                            } else if (!TextUtils.isEmpty(activityData.backgroundUrl)) {
                                                val bundle = Bundle()
                                                bundle.putString("web_url", activityData.backgroundUrl)
                                                bundle.putInt("web_activity_type", activityData.type ?: 0)
                                                readyGo(PictureActivity::class.java, bundle)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }).start()
    }

    /**
     * Sends the like after initLineList has already updated the row; a failure only shows a toast
     * and does not revert likeStatus or likeNum.
     */
    private fun likeLine(dynamicId: String?) {
        //线路点赞（非 取消点赞）：dynamicId
        RetrofitHelper.with(this)
            .post("/api/communitydynamiclikeUs/like")
            .param("dynamicId", dynamicId)
            .callback(object : LocalCallBack<BaseResult<Any>, Any>() {
                override fun onSuccess(res: Any?) {
                    showToast("点赞成功")
                }

                override fun onFailure(data: BaseResult<*>?) {
                    super.onFailure(data)
                    showToast("点赞失败...")
                }

            })
            .start()
    }

    /**
     * On success nothing is shown, because the row was already updated; a failure shows a toast
     * without reverting the row.
     */
    private fun cancelLikeLine(dynamicId: String?) {
        //取消点赞：dynamicId
        RetrofitHelper.with(this)
            .post("/api/communitydynamiclikeUs/cancelLike")
            .param("dynamicId", dynamicId)
            .callback(object : LocalCallBack<BaseResult<Any>, Any>() {
                override fun onSuccess(res: Any?) {
                }

                override fun onFailure(data: BaseResult<*>?) {
                    super.onFailure(data)
                    showToast("取消点赞失败...")
                }

            })
            .start()
    }

    /**
     * Smooth-scrolls to position 0, which is the header; the scroll listener lowers
     * totalScrollDistance as the list moves.
     */
    fun scrollToTop() {
        mBinding.rvList.smoothScrollToPosition(0)
    }

    /**
     * Returns the running scroll total kept by the list's scroll listener.
     */
    fun getScrollDistance(): Int {
        return totalScrollDistance
    }

}
