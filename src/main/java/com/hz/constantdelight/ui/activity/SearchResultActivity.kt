/*
 * Shows search results for a query taken from the launching intent, across three ViewPager pages,
 * each backed by a SearchResultFragment built for one result type. The text field keeps
 * searchContent current. The search button, the keyboard search action and page changes all end in
 * searchList, which asks the fragment at currentTab to search. When a user id is set and
 * searchType is 0, the query is first posted to a save endpoint, and the search runs once that
 * request ends, whether it succeeded or failed.
 */
package com.hz.constantdelight.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView.OnEditorActionListener
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.gyf.immersionbar.ImmersionBar
import com.hz.baserequest.api.BaseResult
import com.hz.baserequest.api.RetrofitHelper
import com.hz.baserequest.listener.SimpleTextWathcer
import com.hz.baserequest.utils.DensityUtil
import com.hz.constantdelight.R
import com.hz.constantdelight.base.BaseActivity
import com.hz.constantdelight.base.BaseFragment
import com.hz.constantdelight.base.HzApp
import com.hz.constantdelight.bean.LocalCallBack
import com.hz.constantdelight.databinding.ActivitySearchResultBinding
import com.hz.constantdelight.ui.adapter.MyOrdersPagerAdapter
import com.hz.constantdelight.ui.fragment.SearchResultFragment
import com.hz.constantdelight.utils.ViewUtils
import com.jeremyliao.liveeventbus.LiveEventBus

class SearchResultActivity : BaseActivity() {

    private lateinit var mBinding: ActivitySearchResultBinding

    /**
     * Pixel values used by onPageScrolled to place the indicator: leftMargin + (position + offset)
     * * total. For example, halfway from page 0 to page 1 gives 28dp + 0.5 × 85dp, converted to
     * pixels.
     */
    val leftMargin = DensityUtil.dip2px(28F)
    val total = DensityUtil.dip2px(85F)

    /**
     * Holds exactly three fragments once initFragment has run. searchList indexes it by
     * currentTab, so it must be filled before any search.
     */
    private var fragmentsList: ArrayList<BaseFragment>? = null
    /**
     * Read from the intent, defaulting to 0. It picks the type codes, the tab titles and whether a
     * logged-in search is saved first.
     */
    private var searchType = 0

    private var currentTab: Int = 0
    var searchContent: String? = ""

    override fun initView(savedInstanceState: Bundle?) {
        mBinding = ActivitySearchResultBinding.inflate(layoutInflater)
        setContentView(mBinding!!.root)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
    }

    override fun registerLiveEvent() {
        super.registerLiveEvent()
        LiveEventBus.get("event_switch_type", Int::class.java)
            .observe(this, Observer<Int> { tabPostion -> mBinding.vpContent.setCurrentItem(tabPostion) })
    }

    override fun initData(savedInstanceState: Bundle?) {
        searchContent = intent.getStringExtra("search_content")
        searchType = getIntent().getIntExtra("search_type", 0)
        mBinding.etInput.setText(checkEmptyText(searchContent))
        // The button reads as cancel when the query is empty and as search otherwise. The text
        // watcher and the click handler follow the same rule.
        mBinding.btnSearch.text = if (checkEmptyText(searchContent).isEmpty()) "取消" else "搜索"
        initFragment()
    }

    private fun initFragment() {
        fragmentsList = ArrayList(3)

        // Page i gets typeList[i]. searchType 0 gives 2, 8, 7, and any other value gives 1, 2, 5.
        val typeList: List<Int> = if (searchType == 0) arrayListOf(2, 8, 7)
        else arrayListOf(1, 2, 5)

        for (i in 0..2) {
            fragmentsList?.add(SearchResultFragment.newInstance(typeList[i], searchContent, searchType))
        }
        val tabTitles: Array<String?> = resources.getStringArray(if (searchType == 0) R.array.tab_search else R.array.tab_collect_search)
        val adapter = MyOrdersPagerAdapter(supportFragmentManager, fragmentsList, tabTitles)
        // Only searchType 1 overrides the three tab labels. Any other non-zero type keeps the
        // labels set in the layout.
        if (searchType == 1) {
            mBinding.tabLesson.text = "全部"
            mBinding.tabSport.text = "主题课程"
            mBinding.tabUser.text = "资讯"
        }
        // A limit of 7 is above the page count, so the pager keeps all three fragments alive
        // rather than destroying off-screen ones.
        mBinding.vpContent.offscreenPageLimit = 7
        mBinding.vpContent.setAdapter(adapter)
    }

    override fun initViewListener() {

        mBinding.etInput.addTextChangedListener(object : SimpleTextWathcer() {
            override fun afterTextChanged(s: Editable) {
                mBinding.btnSearch.setText(if (s.toString().trim { it <= ' ' }.isEmpty()) "取消" else "搜索")
                // The trim drops every leading and trailing character at or below a space, so a
                // query of only whitespace counts as empty.
                searchContent = s.toString().trim { it <= ' ' }
            }
        })
        mBinding.btnSearch.setOnClickListener(View.OnClickListener {
            if (isDoubleClicked()) return@OnClickListener
            // With an empty query the button closes the screen instead of searching.
            if (TextUtils.isEmpty(searchContent)) {
                finish()
                return@OnClickListener
            }
            // For a logged-in user on searchType 0, the search is not run here. saveSearchWords
            // runs it from its callback.
            if (!TextUtils.isEmpty(HzApp.getApp().userid) && searchType == 0) {
                saveSearchWords(searchContent)
                return@OnClickListener
            }
            searchList()
        })
        mBinding.etInput.setOnEditorActionListener(OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                // Returning false on a double click leaves the key event unconsumed.
                if (isDoubleClicked()) return@OnEditorActionListener false
                if (!TextUtils.isEmpty(HzApp.getApp().userid) && searchType == 0) {
                    saveSearchWords(searchContent)
                } else searchList()
                return@OnEditorActionListener true
            }
            false
        })


        // Marks the first tab at start, matching the pager's initial page and currentTab 0.
        mBinding.tabLesson.isSelected = true
        mBinding.vpContent.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                val layoutParams2 = mBinding.indicator.layoutParams as FrameLayout.LayoutParams
                layoutParams2.leftMargin = (leftMargin + (position + positionOffset) * total).toInt()
                mBinding.indicator.layoutParams = layoutParams2
            }

            // Switching pages updates currentTab and, if a query exists, reruns the search on the
            // newly shown fragment.
            override fun onPageSelected(position: Int) {
                setTabSelect(position)
                if (TextUtils.isEmpty(searchContent)) return
                searchList()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        ViewUtils.setClickDelayed(mBinding.tabLesson, mBinding.tabSport, mBinding.tabUser) {
            when (it) {
                mBinding!!.tabLesson -> mBinding.vpContent.setCurrentItem(0)
                mBinding.tabSport -> mBinding.vpContent.setCurrentItem(1)
                mBinding.tabUser -> mBinding.vpContent.setCurrentItem(2)
            }
        }
    }

    fun searchList() {
        (fragmentsList!![currentTab] as SearchResultFragment).search(searchContent)
    }

    /**
     * Both callbacks hide the loader and call searchList, so a failed save still shows results.
     */
    private fun saveSearchWords(keywords: String?) {
        showLoading("搜索中")
        RetrofitHelper.with(this).post("/api/searchrecords/save")
            .param("keywords", keywords).param("userId", HzApp.getApp().userid)
            .callback(object : LocalCallBack<BaseResult<Any>, Any>() {
                override fun onSuccess(data: Any) {
                    dismissLoading()
                    searchList()
                }

                override fun onFailure(data: BaseResult<*>?) {
                    dismissLoading()
                    searchList()
                }
            })
            .start()
    }

    /**
     * Stores the position first so later searchList calls hit the matching fragment. The chosen
     * tab is set selected and bold, and the others normal.
     */
    fun setTabSelect(position: Int) {
        currentTab = position
        mBinding.tabLesson.apply {
            isSelected = position == 0
            setTypeface(null, if (position == 0) Typeface.BOLD else Typeface.NORMAL)
        }
        mBinding.tabSport.apply {
            isSelected = position == 1
            setTypeface(null, if (position == 1) Typeface.BOLD else Typeface.NORMAL)
        }
        mBinding.tabUser.apply {
            isSelected = position == 2
            setTypeface(null, if (position == 2) Typeface.BOLD else Typeface.NORMAL)
        }
    }


}
