/*
 * Shows the shop screen: a paged product list in a two-column staggered grid, with a header view
 * holding an auto-scrolling banner and four order-status shortcuts. The fragment first builds the
 * adapter and attaches the header, then wires the shortcuts and requests banner data. After that,
 * initData creates the PageUtils pager and loads page one. Refresh and load-more both go through
 * getGoodsList, which uses pageUtils.isNetWork so that only one page request runs at a time.
 * Product taps and exchange taps need a non-empty user id; without one, the fragment posts a
 * login-needed event instead.
 */
package com.hz.constantdelight.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.SizeUtils
import com.gyf.immersionbar.ImmersionBar
import com.hz.baserequest.api.BaseResult
import com.hz.baserequest.api.RetrofitHelper
import com.hz.baserequest.utils.JsonUtil
import com.hz.constantdelight.R
import com.hz.constantdelight.base.BaseFragment
import com.hz.constantdelight.base.HzApp
import com.hz.constantdelight.bean.LocalCallBack
import com.hz.constantdelight.bean.response.BannerResp
import com.hz.constantdelight.bean.response.GoodsListResp
import com.hz.constantdelight.databinding.FragmentShopBinding
import com.hz.constantdelight.databinding.HeaderGoodsBinding
import com.hz.constantdelight.ui.activity.GoodsDetailActivity
import com.hz.constantdelight.ui.activity.OrderConfrimActivity
import com.hz.constantdelight.ui.activity.OrderFormActivity
import com.hz.constantdelight.ui.activity.WebActivity
import com.hz.constantdelight.ui.adapter.GoodsAdapter
import com.hz.constantdelight.ui.adapter.GoodsBannerAdapter
import com.hz.constantdelight.utils.PageUtils
import com.hz.constantdelight.utils.ViewUtils
import com.hz.constantdelight.widget.StaggeredItemDecoration
import com.jeremyliao.liveeventbus.LiveEventBus
import com.youth.banner.indicator.RoundLinesIndicator
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.util.BannerUtils

class Goods1Fragment : BaseFragment() {
    /**
     * Root binding holding the refresh layout and the product RecyclerView; getViewBinding sets it
     * and returns it as the fragment's view.
     */
    private lateinit var mBinding: FragmentShopBinding
    /**
     * Inflated without being attached to a parent, because initGoodsList adds its root to the
     * adapter as a list header.
     */
    private lateinit var headerGoodsBinding: HeaderGoodsBinding
    private lateinit var goodsAdapter: GoodsAdapter

    /**
     * Pager state: next page index and an in-flight flag. It is built in initData from
     * goodsAdapter, so it is not set until initView has run.
     */
    private lateinit var pageUtils: PageUtils

    /**
     * initGoodsList must run first, because it creates goodsAdapter and attaches the header that
     * the other two steps fill in.
     */
    override fun initView(view: View?, savedInstanceState: Bundle?) {
        initGoodsList()
        initOrderShortcuts()
        initBannerData()
    }

    /**
     * Called only with a non-empty list from initBannerData. Each slide rotates every 5000 ms. The
     * dot indicator is 4 dp wide when idle and 12 dp when selected.
     */
    private fun initBanner(data: ArrayList<BannerResp>) {
        with(headerGoodsBinding) {
            banner.addBannerLifecycleObserver(this@Goods1Fragment)
                .setAdapter(GoodsBannerAdapter(data))
                .setBannerRound(10f)
                .setLoopTime(5000).isAutoLoop(true)
                .setIndicator(RoundLinesIndicator(context))
                .setIndicatorNormalColorRes(R.color.color_80FFFFFF)
                .setIndicatorSelectedColorRes(R.color.white)
                .setIndicatorHeight(BannerUtils.dp2px(4f))
                .setIndicatorWidth(BannerUtils.dp2px(4f), BannerUtils.dp2px(12f))
                .setIndicatorSelectedColorRes(R.color.white)
                .setIndicatorGravity(2)
                .setOnBannerListener(object : OnBannerListener<BannerResp> {
                    // A null item shows a toast instead of opening a page.
                    override fun OnBannerClick(data: BannerResp?, position: Int) {
                        data?.let {
                            val bundle = Bundle()
                            bundle.putInt("web_type", data.type)
                            // Type 1 passes an article id and type 2 passes an outer link. Any
                            // other type opens WebActivity with only web_type set.
                            when (data.type) {
                                1 -> bundle.putString("eassy_id", data.articleId)
                                2 -> bundle.putString("web_url", data.outerChainUrl)
                            }
                            readyGo(WebActivity::class.java, bundle)
                        } ?: showToast("未获取到详情信息，请刷新后重试")
                    }
                })
        }
    }

    private fun initOrderShortcuts() {
        with(headerGoodsBinding) {
            // Order status shortcuts in the header, with a 250 ms click guard
            ViewUtils.setClickDelayed(
                itemWait, itemPublish, itemCancel, itemAll,
                delay = 250,
            ) {
                // Each shortcut opens the order list with a status code: waiting is 1, publish is
                // 2, cancel is 3, and all is 0.
                when (it) {
                    itemWait -> {
                        val bundle = Bundle()
                        bundle.putInt("order_status", 1)
                        readyGo(OrderFormActivity::class.java, bundle)
                    }
                    itemPublish -> {
                        val bundle = Bundle()
                        bundle.putInt("order_status", 2)
                        readyGo(OrderFormActivity::class.java, bundle)
                    }
                    itemCancel -> {
                        val bundle = Bundle()
                        bundle.putInt("order_status", 3)
                        readyGo(OrderFormActivity::class.java, bundle)
                    }
                    itemAll -> {
                        val bundle = Bundle()
                        bundle.putInt("order_status", 0)
                        readyGo(OrderFormActivity::class.java, bundle)
                    }
                }
            }
        }
    }

    private fun initBannerData() {
        // The banner request runs on its own, separate from the product list paging, so a banner
        // failure does not affect the list.
        RetrofitHelper.with(this@Goods1Fragment).get("/api/advertisement/commodityBannerList")
            .callback(object :
                LocalCallBack<BaseResult<ArrayList<BannerResp>>, ArrayList<BannerResp>>() {
                override fun onSuccess(data: ArrayList<BannerResp>?) {
                    data?.let {
                        // An empty or null list skips initBanner entirely. The order shortcut
                        // click handlers are set up separately, so they are attached regardless.
                        if (it.size != 0) initBanner(it)
                    }
                }

                // Adds nothing beyond the base callback's failure handling.
                override fun onFailure(data: BaseResult<*>?) {
                    super.onFailure(data)
                }
            }).start()
    }

    /**
     * Runs after initView has created goodsAdapter, which PageUtils needs together with the list
     * and the refresh layout.
     */
    override fun initData(savedInstanceState: Bundle?) {
        pageUtils = PageUtils(mBinding.rvList, goodsAdapter, mBinding.srlGoodsList)
        getGoodsList()
    }

    override fun initViewListener() {
        // If a page request is already in flight, the refresh spinner is closed at once so it does
        // not hang. Otherwise paging restarts at page 1.
        mBinding.srlGoodsList.setOnRefreshListener {
            if (pageUtils.isNetWork) {
                mBinding.srlGoodsList.finishRefresh()
            } else {
                pageUtils.nextPageIndex = 1
                getGoodsList()
            }
        }
        // The index is advanced only when no request is running, so a repeated load-more trigger
        // during a fetch does not skip a page.
        goodsAdapter.setOnLoadMoreListener({
            if (!pageUtils.isNetWork) {
                pageUtils.nextPageIndex++
                getGoodsList()
            }
        }, mBinding.rvList)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .flymeOSStatusBarFontColor(R.color.black)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.app_background_gray)
            .init()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        mBinding = FragmentShopBinding.inflate(inflater, container, false)
        // The container is used for layout params only. Attaching here would conflict with
        // addHeaderView below.
        headerGoodsBinding = HeaderGoodsBinding.inflate(inflater, container,false)
        return mBinding
    }

    private fun initGoodsList() {
        goodsAdapter = GoodsAdapter()

        // The empty view is placed in the refresh layout's parent, which must be a ViewGroup or
        // the cast throws.
        goodsAdapter.setEmptyView(
            R.layout.layout_empty, mBinding.srlGoodsList.parent as ViewGroup
        )
        goodsAdapter.addHeaderView(headerGoodsBinding.root)
        goodsAdapter.setOnItemClickListener({ adapter, view, position ->
            val bean = adapter.getItem(position) as GoodsListResp.ListBean?
            bean?.let {
                val bundle = Bundle()
                // With an empty user id, the detail page is not opened. Value 0 is posted on the
                // user_not_fond bus instead.
                if (!TextUtils.isEmpty(HzApp.getApp().userid)) {
                    bundle.putString("goods_id", bean.id)
                    readyGo(GoodsDetailActivity::class.java, bundle)
                } else {
                    LiveEventBus.get("user_not_fond", Int::class.java).post(0)
                }
            }
        }, true)
        goodsAdapter.setOnItemChildClickListener({ adapter, view, position ->
            val bean = adapter.getItem(position) as GoodsListResp.ListBean?
            bean?.let {
                // Only the exchange button is handled. Clicks on other child views do nothing.
                if (view.id == R.id.btn_convert) {
                    val bundle = Bundle()
                    if (!TextUtils.isEmpty(HzApp.getApp().userid)) {
                        // Checks run in order: login first, then stock of 0, then isExchange equal
                        // to 1. Only an item that passes all three reaches order confirmation.
                        if (bean.stock == 0) {
                            showToast("库存不足")
                        } else {
                            if (bean.isExchange == 1) {
                                // The whole item is passed as JSON under goods_info, so the
                                // confirmation page receives it without a second request.
                                bundle.putString("goods_info", JsonUtil.toJson(bean))
                                readyGo(OrderConfrimActivity::class.java, bundle)
                            } else showToast("积分不足")
                        }
                    } else {
                        LiveEventBus.get("user_not_fond", Int::class.java).post(0)
                    }
                }
            }
        }, true)
        val staggeredGridLayoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mBinding.rvList.layoutManager = staggeredGridLayoutManager
        // Items in the two columns are spaced 15 dp apart.
        val itemDecoration = StaggeredItemDecoration(SizeUtils.dp2px(15f))
        mBinding.rvList.addItemDecoration(itemDecoration)
        mBinding.rvList.adapter = goodsAdapter
    }

    private fun getGoodsList() {
        // Drops the call while a page request is running. The flag is set before the request
        // starts, so a second call made right away is also dropped.
        if (pageUtils.isNetWork) return
        pageUtils.isNetWork = true
        RetrofitHelper.with(this@Goods1Fragment).get("/api/commodity/userList")
            .param("userId", HzApp.getApp().userid)
            .apply {
                // Requests pages of 10 items at the pager's current index. For example, the third
                // load-more asks for pageNum 4.
                param("pageNum", pageUtils.nextPageIndex)
                    .param("pageSize", 10)
            }.callback(object :
                LocalCallBack<BaseResult<GoodsListResp?>, GoodsListResp?>() {
                override fun onSuccess(data: GoodsListResp?) {
                    // A null response passes a null list to the pager, which decides how to show
                    // it.
                    pageUtils.loadFinish(data?.list)
                }

                override fun onFailure(data: BaseResult<*>?) {
                    // The pager is told about the failure before the base callback runs its own
                    // failure handling.
                    pageUtils.onLoadFailed()
                    super.onFailure(data)
                }
            }).start()
    }

}
