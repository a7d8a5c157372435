/*
 * Shows a three-page ViewPager2 of community feeds, with tab views, a sliding indicator and a
 * back-to-top button, plus a separately wired paged essay list. Pages 0 and 1 are
 * CommunityLineFragment built with "1" and "4", and page 2 is CommunityStarFragment. Each page
 * gets the scrollChange lambda, which reports its scroll distance so the fragment can toggle
 * ivToTop and remember offsets per page in scrollMap. fragmentMap keeps the created pages so the
 * back-to-top click can reach the current one. initNews connects refresh and load-more to
 * getEssayList, which uses nextPageIndex to pick the page and requestSeq to drop superseded
 * responses; onDataLoad then replaces or appends rows and decides when load-more ends.
 */
package com.hz.constantdelight.ui.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hz.baserequest.api.BaseResult
import com.hz.baserequest.api.RetrofitHelper
import com.hz.baserequest.utils.DensityUtil
import com.hz.constantdelight.R
import com.hz.constantdelight.base.BaseFragment
import com.hz.constantdelight.base.HzApp
import com.hz.constantdelight.bean.LocalCallBack
import com.hz.constantdelight.bean.response.EssayListResp
import com.hz.constantdelight.bean.response.EssayResp
import com.hz.constantdelight.databinding.FragmentSportsBinding
import com.hz.constantdelight.ui.activity.WebActivity
import com.hz.constantdelight.ui.activity.line.PublishActivity
import com.hz.constantdelight.ui.adapter.EssayListAdapter
import com.hz.constantdelight.utils.ViewUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class CommunityFragment : BaseFragment() {
    private lateinit var mBinding: FragmentSportsBinding
    /**
     * Index of the visible page, kept in step by onPageSelected; scrollChange ignores reports from
     * any other page.
     */
    private var currentTab: Int = 0
    private lateinit var adapter: FragmentStateAdapter

    //记录每个页面的y轴滑动距离
    private val scrollMap: HashMap<Int, Int> = HashMap()

    /**
     * Keyed by pager position and filled in createFragment, so a page recreated by the adapter
     * overwrites its entry.
     */
    internal val fragmentMap: HashMap<Int, BaseFragment> = HashMap()
    override fun initView(view: View, savedInstanceState: Bundle?) {
        initPagerView()
        initTab()
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    private fun initPagerView() {
        adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                var frg: Fragment? = null
                when (position) {
                    // Each page gets the same scrollChange callback and reports its own tab index
                    // through it.
                    0 -> frg = CommunityLineFragment("1")
                        .also { it.scrollChange = scrollChange }
                    1 -> frg = CommunityLineFragment("4")
                        .also { it.scrollChange = scrollChange }
                    2 -> frg = CommunityStarFragment()
                        .also { it.scrollChange = scrollChange }
                }
                // Recorded here so the ivToTop click handler can call scrollToTop on whichever
                // page is current.
                fragmentMap[position] = frg as BaseFragment
                return frg
            }

            override fun getItemCount(): Int {
                return 3
            }
        }
        mBinding.vpContent.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    private fun initTab() {
        // Only the selection state is set here; the bold typeface appears once onPageSelected runs
        // setTabSelect.
        mBinding.tabRecommend.isSelected = true
    }


    override fun initViewListener() {
        ViewUtils.setClickDelayed(
            mBinding.tabRecommend,
            mBinding.tabNew,
            mBinding.tabStar,
            mBinding.ivPublish
        ) {
            when (it) {
                mBinding.tabRecommend -> mBinding.vpContent.currentItem = 0
                mBinding.tabNew -> mBinding.vpContent.currentItem = 1
                mBinding.tabStar -> mBinding.vpContent.currentItem = 2
                mBinding.ivPublish -> readyGo(PublishActivity::class.java)
            }
        }

        mBinding.vpContent.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setTabSelect(position)
                currentTab = position
                // Restores the button for the page from its last recorded scroll; a page that
                // never reported while current hides the button.
                if (scrollMap.containsKey(position)) {
                    val scroll = scrollMap[position]!!
                    mBinding.ivToTop.visibility = if (scroll > 1800) View.VISIBLE else View.GONE
                } else {
                    mBinding.ivToTop.visibility = View.GONE
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                val params = mBinding.indicator.layoutParams as FrameLayout.LayoutParams
                // The indicator moves continuously with the swipe: at position 1 with offset 0.5,
                // the margin is 28dp plus 1.5 times 85dp, about 155.5dp in pixels.
                params.leftMargin = (leftMargin + (position + positionOffset) * total).toInt()
                mBinding.indicator.layoutParams = params
            }
        })

        mBinding.ivToTop.setOnClickListener {
            val frg = fragmentMap[currentTab]
            // Tabs 0 and 1 hold CommunityLineFragment and tab 2 holds CommunityStarFragment,
            // matching the mapping in createFragment, so the casts line up.
            if (currentTab == 0 || currentTab == 1) {
                (frg as CommunityLineFragment).scrollToTop()
            } else {
                (frg as CommunityStarFragment).scrollToTop()
            }
        }
    }

    /**
     * Converted once at construction: leftMargin is the indicator offset at page 0 and total is
     * the distance it moves per page.
     */
    val leftMargin = DensityUtil.dip2px(28f)
    val total = DensityUtil.dip2px(85f)

    /**
     * Exactly one tab ends up selected and bold, the one whose index equals position.
     */
    private fun setTabSelect(position: Int) {
        mBinding.tabRecommend.apply {
            isSelected = position == 0
            setTypeface(null, if (position == 0) Typeface.BOLD else Typeface.NORMAL)
        }
        mBinding.tabNew.apply {
            isSelected = position == 1
            setTypeface(null, if (position == 1) Typeface.BOLD else Typeface.NORMAL)
        }
        mBinding.tabStar.apply {
            isSelected = position == 2
            setTypeface(null, if (position == 2) Typeface.BOLD else Typeface.NORMAL)
        }
    }

    /**
     * Updates the button and scrollMap only when the reporting page is current, so scrollMap holds
     * the last offset each page had while visible. A scroll of 1801 shows the button and 1800
     * hides it.
     */
    var scrollChange: (Int, Int) -> Unit =
        { tab, scroll ->
            if (currentTab == tab) {
                mBinding.ivToTop.visibility = if (scroll > 1800) View.VISIBLE else View.GONE
                scrollMap[tab] = scroll
            }
        }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        // mBinding is lateinit, so any view access before this assignment throws.
        mBinding = FragmentSportsBinding.inflate(inflater, container, false)
        return mBinding
    }

    /**
     * One-based page number; the value 1 means a refresh that replaces the list instead of
     * appending.
     */
    private var nextPageIndex = 1
    private var essayListAdapter: EssayListAdapter? = null
    private var isNetWork: Boolean = false
    /**
     * Incremented for every request sent; each callback compares its captured value to drop
     * responses that a newer request has superseded.
     */
    private var requestSeq = 0
    fun initNews() {
        essayListAdapter = EssayListAdapter()
        essayListAdapter?.let {
            it.setEmptyView(R.layout.layout_empty, mBinding.srlEssayList.parent as ViewGroup)
        }
        // Without a user id, posts to the "user_not_fond" event and opens nothing; otherwise opens
        // WebActivity with web_type 1 and the essay id.
        essayListAdapter!!.setOnItemClickListener({ adapter: BaseQuickAdapter<*, *>, view: View?, position: Int ->
            val essay = adapter.getItem(position) as EssayResp?
            if (TextUtils.isEmpty(HzApp.getApp().userid)) {
                LiveEventBus.get<Int>("user_not_fond", Int::class.java)
                    .post(0)
                return@setOnItemClickListener
            }
            if (essay != null) {
                val extras = Bundle()
                extras.putInt("web_type", 1)
                extras.putString("eassy_id", essay.id)
                readyGo(WebActivity::class.java, extras)
            } else {
                showToast("未获取到详情信息，请刷新后重试")
            }
        }, true)
        mBinding.rvList.setLayoutManager(LinearLayoutManager(requireContext()))
        mBinding.rvList.setAdapter(essayListAdapter)
        // A pull to refresh always restarts from page 1.
        mBinding.srlEssayList.setOnRefreshListener(OnRefreshListener { refreshLayout: RefreshLayout ->
            nextPageIndex = 1
            getEssayList()
        })
        essayListAdapter!!.setOnLoadMoreListener({
            // Load-more is ignored while a request is in flight, so nextPageIndex is not advanced
            // twice for one page.
            if (isNetWork) return@setOnLoadMoreListener
            nextPageIndex += 1
            getEssayList()
        }, mBinding.rvList)
    }

    private val essayType = 2
    private fun getEssayList() {
        // Drops a load-more request while another is in flight. A refresh always goes out and
        // supersedes any earlier request. Both callbacks clear the flag.
        if (isNetWork && nextPageIndex > 1) return
        isNetWork = true
        // Captured per request, so only the newest request's callback may clear isNetWork and
        // touch the list.
        val seq = ++requestSeq
        RetrofitHelper.with(this).get("/api/article/listByPhone")
            .param("userId", HzApp.getApp().userid)
            .param("type", essayType)
            .param("pageNum", nextPageIndex)
            .param("pageSize", 10)
            .callback(object :
                LocalCallBack<BaseResult<EssayListResp>, EssayListResp>() {
                override fun onSuccess(essayListResp: EssayListResp?) {
                    // A stale response, such as a load-more overtaken by a refresh, returns before
                    // changing any state.
                    if (seq != requestSeq) return
                    isNetWork = false
                    essayListAdapter!!.setEnableLoadMore(true)
                    if (nextPageIndex == 1) {
                        mBinding.srlEssayList.finishRefresh()
                    }
                    // A null body on page 1 empties the list so the empty view shows; on a later
                    // page it ends load-more.
                    if (essayListResp != null) {
                        onDataLoad(essayListResp)
                    } else {
                        if (nextPageIndex == 1) {
                            essayListAdapter!!.setNewData(null)
                        } else {
                            essayListAdapter!!.loadMoreEnd(false)
                        }
                    }
                }

                override fun onFailure(baseResult: BaseResult<*>?) {
                    if (seq != requestSeq) return
                    isNetWork = false
                    // A failed later page rolls the counter back so a retry asks for the same
                    // page: page 3 failing sets it to 2, and the next load-more requests 3 again.
                    if (nextPageIndex > 1) {
                        essayListAdapter!!.loadMoreFail()
                        --nextPageIndex
                    } else {
                        mBinding.srlEssayList.finishRefresh()
                    }
                    essayListAdapter!!.setEnableLoadMore(true)
                    // Passes the failure on to LocalCallBack's own handling after the list state
                    // has been reset.
                    super.onFailure(baseResult)
                }
            }).start()
    }

    private fun onDataLoad(essayListResp: EssayListResp?) {
        // An empty list is treated the same as a missing body.
        if (essayListResp != null && essayListResp.list.size > 0) {
            if (nextPageIndex > 1) {
                essayListAdapter!!.addData(essayListResp.list)
                // The page size is 10, so a shorter page is the last one: 7 rows on page 3 add the
                // rows and end load-more.
                if (essayListResp.list.size < 10) {
                    essayListAdapter!!.loadMoreEnd(false)
                } else {
                    essayListAdapter!!.loadMoreComplete()
                }
            } else {
                // Page 1 replaces all rows; a short first page ends load-more with the end footer
                // hidden, and load-more is also disabled if the rows do not fill the screen.
                essayListAdapter!!.setNewData(essayListResp.list)
                if (essayListResp.list.size < 10) {
                    essayListAdapter!!.loadMoreEnd(true)
                }
                essayListAdapter!!.disableLoadMoreIfNotFullPage(mBinding.rvList)
            }
        } else {
            if (nextPageIndex == 1) {
                essayListAdapter!!.setNewData(null)
            } else {
                essayListAdapter!!.loadMoreEnd(false)
            }
        }
    }
}
