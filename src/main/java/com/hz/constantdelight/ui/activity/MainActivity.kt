/*
 * Hosts the app's five bottom tabs, each a fragment kept in one container and switched by hiding
 * every known fragment, then adding or showing the chosen one. Tab changes come from the bottom
 * bar, from LiveEventBus events posted elsewhere, and from the first setTabSelection call in
 * initView. The five nullable fragment fields are the shared state: they are filled lazily on
 * first selection, by tag lookup or in onAttachFragment, so an existing fragment is reused instead
 * of added twice. For a logged-in user it also fetches opening-reward coupons, a run-status check
 * and the unfinished-plan count, and shows dialogs for the results.
 */
package com.hz.constantdelight.ui.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.hz.baserequest.api.BaseResult
import com.hz.baserequest.api.RetrofitHelper
import com.hz.baserequest.utils.DensityUtil
import com.hz.baserequest.utils.LogUtil
import com.hz.baserequest.utils.PreferencesUtil
import com.hz.constantdelight.R
import com.hz.constantdelight.base.BaseActivity
import com.hz.constantdelight.base.HzApp
import com.hz.constantdelight.bean.LocalCallBack
import com.hz.constantdelight.bean.response.OpeningActivityResp
import com.hz.constantdelight.databinding.ActivityMainBinding
import com.hz.constantdelight.databinding.DialogCouponListBinding
import com.hz.constantdelight.databinding.DialogPublishSuccessBinding
import com.hz.constantdelight.ui.activity.coupon.CouponListActivity
import com.hz.constantdelight.ui.activity.sport.AiSportActivity
import com.hz.constantdelight.ui.adapter.CouponFreeListAdapter
import com.hz.constantdelight.ui.dialog.TotalCustomDialog
import com.hz.constantdelight.ui.fragment.CommunityFragment
import com.hz.constantdelight.ui.fragment.Goods1Fragment
import com.hz.constantdelight.ui.fragment.MainFragment1
import com.hz.constantdelight.ui.fragment.Mine1Fragment
import com.hz.constantdelight.ui.fragment.SportPlanFragment
import com.hz.constantdelight.utils.BadgeUtils
import com.hz.constantdelight.utils.LocationUtils
import com.hz.constantdelight.utils.MsgCountUtil
import com.hz.constantdelight.utils.ViewUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.analytics.MobclickAgent

class MainActivity : BaseActivity() {

    /**
     * Each field holds at most one instance; mSportsFt holds the CommunityFragment and mPlanFt the
     * SportPlanFragment, matching the tags used in poseLayoutTypeChange.
     */
    private var mGoodsFt: Fragment? = null
    private var mSportsFt: Fragment? = null
    private var mPlanFt: Fragment? = null
    private var mMineFt: Fragment? = null
    private var mMainFt: Fragment? = null

    /**
     * Last index passed to setTabSelection, even one outside the TAB_TYPE range; checkMainLogo and
     * the home-button click read it.
     */
    private var currentTab = 0


    companion object {
        /**
         * These values are the indices that setTabSelection and the
         * event_change_tab/event_tab_change events take; any other value shows the home fragment
         * but, in updateTabViewSelected, leaves every tab text unselected.
         */
        const val TAB_TYPE_MAIN = 0
        const val TAB_TYPE_COMMUNITY = 1
        const val TAB_TYPE_SPORT = 2
        const val TAB_TYPE_STORE = 3
        const val TAB_TYPE_MINE = 4
        /**
         * Only matched in onRequestPermissionsResult; the request itself is made outside this
         * class.
         */
        const val LOCATION_PERMISSION_REQUEST_CODE = 1
    }

    private lateinit var mBinding: ActivityMainBinding

    override fun initView(savedInstanceState: Bundle?) {
        // The binding is inflated before the deep-link check, so mBinding is set even when the
        // activity finishes early below.
        mBinding = ActivityMainBinding.inflate(layoutInflater)
        // A deep link (ACTION_VIEW) with no logged-in user id goes to SplashActivity in a new
        // task, and this activity finishes before any content or tabs are set up.
        if (intent.action == Intent.ACTION_VIEW) {
            if (TextUtils.isEmpty(HzApp.getApp().userid)) {
                val openHomeIntent = Intent(
                    this,
                    SplashActivity::class.java
                )
                openHomeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(openHomeIntent)
                finish()
                return
            }
        }
        setContentView(mBinding.root)
        initBottomBar()
        setTabSelection(TAB_TYPE_MAIN)
        HzApp.getApp().initJpush()
    }

    private fun initBottomBar() {
        // Taps on the five tab texts go through ViewUtils.setClickDelayed, and the view id picks
        // the tab; analytics events are sent for all but the home tab.
        ViewUtils.setClickDelayed(
            mBinding.bottomBar.tvTabHome,
            mBinding.bottomBar.tvTabCommunity, mBinding.bottomBar.tvTabSport,
            mBinding.bottomBar.tvTabMarket, mBinding.bottomBar.tvTabMine
        ) {
            when (it.id) {
                R.id.tvTabHome -> {
                    setTabSelection(TAB_TYPE_MAIN)
                }

                R.id.tvTabCommunity -> {
                    setTabSelection(TAB_TYPE_COMMUNITY)
                    MobclickAgent.onEvent(this, "home_tab_community")
                }

                R.id.tvTabSport -> {
                    setTabSelection(TAB_TYPE_SPORT)
                    MobclickAgent.onEvent(this, "home_tab_sport")
                }

                R.id.tvTabMarket -> {
                    setTabSelection(TAB_TYPE_STORE)
                    MobclickAgent.onEvent(this, "home_tab_market")
                }

                R.id.tvTabMine -> {
                    // The Mine tab opens only with a user id; otherwise "user_not_fond" is posted
                    // with 0 and the current tab stays, though the analytics event is still sent.
                    if (!TextUtils.isEmpty(HzApp.getApp().userid)) {
                        setTabSelection(TAB_TYPE_MINE)
                    } else {
                        LiveEventBus.get("user_not_fond", Int::class.java).post(0)
                    }
                    MobclickAgent.onEvent(this, "home_tab_mine")
                }
            }
        }
        mBinding.bottomBar.ivSelectHome.setOnClickListener {
            // mMainFt only ever holds a MainFragment1, so the cast holds; the scroll-to-top runs
            // only while Home is current and the list has scrolled.
            mMainFt?.run {
                (this as MainFragment1).apply {
                    if (this@MainActivity.currentTab == TAB_TYPE_MAIN && getScrollDistance() > 0) {
                        scrollToTop()
                    }
                }
            }
        }

        // The listener returns true, so it consumes every touch on itemNavigation; only an
        // ACTION_UP whose point lies inside naviRect hides the view and opens AiSportActivity, and
        // before showNavigatorView runs naviRect is null and nothing happens.
        mBinding.itemNavigation.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                if (naviRect != null) {
                    if (naviRect!!.contains(motionEvent.x.toInt(), motionEvent.y.toInt())) {
                        mBinding.itemNavigation.visibility = View.GONE
                        readyGo(AiSportActivity::class.java)
                    }
                }
            }
            true
        }
    }

    /**
     * Captures fragments the framework attaches, for instance after recreation, so setTabSelection
     * reuses them; only the first instance of each type is kept.
     */
    override fun onAttachFragment(fragment: Fragment) { //被加载fragment
        if (mGoodsFt == null && fragment is Goods1Fragment) {
            mGoodsFt = fragment
        }
        if (mSportsFt == null && fragment is CommunityFragment) {
            mSportsFt = fragment
        }
        if (mPlanFt == null && fragment is SportPlanFragment) {
            mPlanFt = fragment
        }
        if (mMineFt == null && fragment is Mine1Fragment) {
            mMineFt = fragment
        }
        if (mMainFt == null && fragment is MainFragment1) {
            mMainFt = fragment
        }
    }

    override fun initViewListener() {
    }

    override fun registerLiveEvent() {
        super.registerLiveEvent()
        LiveEventBus.get("event_return_goods_list", Boolean::class.java).observe(this, {
            if (it) {
                setTabSelection(TAB_TYPE_STORE)
            }
        })

        // Any Int is passed straight on; an unknown value falls to the else branch in
        // poseLayoutTypeChange.
        LiveEventBus.get("event_change_tab", Int::class.java).observe(this, {
            setTabSelection(it)
        })

        // Switches to the sport tab, then posts 1 when the event carried false and 0 when it
        // carried true.
        LiveEventBus.get("event_close_rank", Boolean::class.java).observe(this, {
            setTabSelection(TAB_TYPE_SPORT)
            // The sub-tab event is delayed 300 ms because commitAllowingStateLoss is applied
            // asynchronously, so a newly added sport fragment may not be observing yet.
            baseHandler.postDelayed({
                LiveEventBus.get("event_change_sports_tab", Int::class.java).post(if (!it) 1 else 0)
            }, 300)
        })

        // Besides switching tabs, this re-requests the opening-reward coupons when a user is
        // logged in.
        LiveEventBus.get("event_tab_change", Int::class.java).observe(
            this, {
                setTabSelection(it)
                if (!TextUtils.isEmpty(HzApp.getApp().userid)) {
                    getOpeningActivity()
                }
            }
        )

        LiveEventBus.get("line_publish_finish", Boolean::class.java).observe(
            this, {
                setTabSelection(TAB_TYPE_MINE)
                // The success dialog appears 500 ms after the switch to the Mine tab rather than
                // at the same moment.
                baseHandler.postDelayed({
                    showSuccessDialog()
                }, 500)
            }
        )

    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init()
    }

    /**
     * All three requests run only for a logged-in user; without a user id no network call is made
     * here.
     */
    override fun initData(savedInstanceState: Bundle?) {
        if (!TextUtils.isEmpty(HzApp.getApp().userid)) {
            getOpeningActivity()
            checkRunning()
            checkPlanCount()
        }
    }

    private var homeClick: Long = 0

    override fun onResume() {
        super.onResume()
        // The shared message bean is created on demand, then its count is reset to 0 and the
        // launcher badge set to that count each time the activity resumes.
        if (MsgCountUtil.msgBean == null) {
            MsgCountUtil.msgBean = MsgCountUtil.MsgBean()
        }
        MsgCountUtil.msgBean.msgCount = 0
        BadgeUtils.setCount(MsgCountUtil.msgBean.msgCount, this)
        // Retries the coupon request that getOpeningActivity deferred by setting waitingShow.
        if (waitingShow) {
            getOpeningActivity()
        }
    }

    /**
     * Hit area for the navigator overlay, in pixels: left 7dp, right 7dp plus 80dp, from top to
     * top plus 60dp. With top = 400 px and a density where dip2px(7f) is 21, the box is x 21 to
     * 21+dip2px(80F), y 400 to 400+dip2px(60F).
     */
    private var naviRect: Rect? = null
    fun showNavigatorView(top: Int) {
        // Posted to the root view so the margin and rect are applied after the current layout
        // pass.
        mBinding.root.post {
            val params = mBinding.aniView.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = top
            mBinding.aniView.layoutParams = params
            mBinding.itemNavigation.visibility = View.VISIBLE
            naviRect = Rect(
                DensityUtil.dip2px(7f),
                top, DensityUtil.dip2px(7f) + DensityUtil.dip2px(80F),
                DensityUtil.dip2px(60F) + top
            )
        }
    }

    /**
     * Order matters: select the tab views, restore fragment references by tag, hide every known
     * fragment, then add or show the chosen one, all in one transaction; commitAllowingStateLoss
     * lets this run even after state was saved, at the risk of the change being lost on restore.
     */
    fun setTabSelection(index: Int) {
        updateTabViewSelected(index)
        val mfm: FragmentManager = supportFragmentManager
        val transaction = mfm.beginTransaction()
        findFragment(mfm)
        hidden(transaction)
        poseLayoutTypeChange(mfm, transaction, index)
        transaction.commitAllowingStateLoss()
    }


    private fun poseLayoutTypeChange(
        mfm: FragmentManager,
        transaction: FragmentTransaction,
        postion: Int
    ) {
        // The home fragment's onPause is called directly whenever another tab is chosen, and its
        // onResume when it is shown again.
        if (postion != TAB_TYPE_MAIN) {
            mMainFt?.onPause()
        }
        when (postion) {
            TAB_TYPE_MAIN -> {
                if (this.mMainFt == null) {
                    mMainFt = MainFragment1()
                    // Each fragment is added with its class simpleName as tag, the same tag
                    // findFragment searches for; changing one without the other would add
                    // duplicates.
                    transaction.add(
                        R.id.fl_contanier, mMainFt!!,
                        MainFragment1::class.java.simpleName
                    )
                } else {
                    mMainFt?.onResume()
                    transaction.show(mMainFt!!)
                }
            }
            TAB_TYPE_COMMUNITY -> {
                if (this.mSportsFt == null) {
                    mSportsFt = CommunityFragment()
                    transaction.add(
                        R.id.fl_contanier, mSportsFt!!,
                        CommunityFragment::class.java.simpleName
                    )
                } else {
                    transaction.show(mSportsFt!!)
                }
            }
            TAB_TYPE_SPORT -> {
                if (mPlanFt == null) {
                    mPlanFt = SportPlanFragment()
                    transaction.add(
                        R.id.fl_contanier, mPlanFt!!,
                        SportPlanFragment::class.java.simpleName
                    )
                } else {
                    mPlanFt?.onResume()
                    transaction.show(mPlanFt!!)
                }
            }
            TAB_TYPE_STORE -> {
                if (mGoodsFt == null) {
                    mGoodsFt = Goods1Fragment()
                    transaction.add(
                        R.id.fl_contanier, mGoodsFt!!,
                        Goods1Fragment::class.java.simpleName
                    )
                } else {
                    mGoodsFt?.onResume()
                    transaction.show(mGoodsFt!!)
                }
            }
            TAB_TYPE_MINE -> {
                if (this.mMineFt == null) {
                    mMineFt = Mine1Fragment()
                    transaction.add(
                        R.id.fl_contanier, mMineFt!!,
                        Mine1Fragment::class.java.simpleName
                    )
                } else {
                    mMineFt?.onResume()
                    transaction.show(mMineFt!!)
                }
            }
            else -> {
                // Any index outside the five tabs shows or creates the home fragment, without the
                // onResume call the TAB_TYPE_MAIN branch makes.
                if (this.mMainFt == null) {
                    mMainFt = MainFragment1()
                    transaction.add(
                        R.id.fl_contanier, mMainFt!!,
                        MainFragment1::class.java.simpleName
                    )
                } else {
                    transaction.show(mMainFt!!)
                }
            }
        }
    }

    /**
     * Fills only null fields, from fragments already in the FragmentManager under the simpleName
     * tags.
     */
    private fun findFragment(mfm: FragmentManager) {
        if (mGoodsFt == null) {
            mGoodsFt = mfm.findFragmentByTag(Goods1Fragment::class.java.simpleName)
        }
        if (mSportsFt == null) {
            mSportsFt = mfm.findFragmentByTag(CommunityFragment::class.java.simpleName)
        }
        if (mMineFt == null) {
            mMineFt = mfm.findFragmentByTag(Mine1Fragment::class.java.simpleName)
        }
        if (mPlanFt == null) {
            mPlanFt = mfm.findFragmentByTag(SportPlanFragment::class.java.simpleName)
        }
        if (mMainFt == null) {
            mMainFt = mfm.findFragmentByTag(MainFragment1::class.java.simpleName)
        }
    }

    /**
     * Hides every fragment known so far; the one being selected is shown again in the same
     * transaction, so no fragment stays visible in between.
     */
    private fun hidden(ft: FragmentTransaction) {
        if (mGoodsFt != null) {
            ft.hide(mGoodsFt!!)
        }
        if (mSportsFt != null) {
            ft.hide(mSportsFt!!)
        }

        if (mMineFt != null) {
            ft.hide(mMineFt!!)
        }

        if (mPlanFt != null) {
            ft.hide(mPlanFt!!)
        }

        if (mMainFt != null) {
            ft.hide(mMainFt!!)
        }

    }


    override fun onBackPressed() {
        backPressExit()
    }

    /**
     * Shows the received coupons in a full-screen list dialog; "btnShow" opens CouponListActivity
     * and closes the dialog, the close icon only closes it.
     */
    private fun showCouponDialog(data: ArrayList<OpeningActivityResp>) {
        val dialogBinding = DialogCouponListBinding.inflate(layoutInflater)

        val adapter = CouponFreeListAdapter()
        dialogBinding.couponList.layoutManager = LinearLayoutManager(this)
        dialogBinding.couponList.adapter = adapter
        adapter.assign = data

        val baseDialog = TotalCustomDialog.Builder(this).setView(dialogBinding.root).setFullScreen()
            .create()
        baseDialog.show()


        dialogBinding.ivClose.setOnClickListener {
            baseDialog.dismiss()
        }

        dialogBinding.btnShow.setOnClickListener {
            readyGo(CouponListActivity::class.java)
            baseDialog.dismiss()
        }
    }

    /**
     * Set when getOpeningActivity skipped its request; onResume checks it and calls again.
     */
    private var waitingShow = false

    /**
     * 获取开业活动
     */
    private fun getOpeningActivity() {
        // When the "show_navigator" preference is false (default true) and a user is logged in,
        // the request is deferred: for example, with a user id and the flag false, waitingShow
        // becomes true and nothing is sent until a later onResume finds the flag true.
        if (!PreferencesUtil.getBoolean(
                this,
                "show_navigator",
                true
            ) && !TextUtils.isEmpty(HzApp.getApp().userid)
        ) {
            waitingShow = true
            return
        }
        waitingShow = false
        RetrofitHelper.with(this).post("api/activity/app/openingRewardReceive")
            .param("mobileType", "1")
            .callback(object :
                LocalCallBack<BaseResult<ArrayList<OpeningActivityResp>>, ArrayList<OpeningActivityResp>>() {
                override fun onSuccess(data: ArrayList<OpeningActivityResp>?) {
                    // A null or empty list shows no dialog; only a list with at least one entry
                    // opens it.
                    if ((data?.size ?: 0) > 0) {
                        showCouponDialog(data!!)
                    }
                }

                override fun onFailure(data: BaseResult<*>?) {
                    LogUtil.e("getOpeningActivity", "开业活动获取失败")
                }
            }).start()
    }

    /**
     * 检查是否有终止的有氧运动记录
     */
    private fun checkRunning() {
        // The response carries no handling here; only the request is sent.
        RetrofitHelper.with(this).post("/api/trainingrun/abnormalEnd")
            .callback(object : LocalCallBack<BaseResult<String>, String>() {
                override fun onSuccess(data: String?) {
                }

            }).start()
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            // Only the first grant result is checked; an empty result array, as after a cancelled
            // request, does nothing.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Location permission granted
                LocationUtils.getLocation(false)
            }
        }
    }

    /**
     * Exactly one tab text is selected for indices 0 to 4; for example index 7 selects none, and
     * checkMainLogo then hides the home icon.
     */
    private fun updateTabViewSelected(tab: Int) {
        currentTab = tab
        mBinding.bottomBar.tvTabHome.isSelected = currentTab == TAB_TYPE_MAIN
        mBinding.bottomBar.tvTabCommunity.isSelected = TAB_TYPE_COMMUNITY == currentTab
        mBinding.bottomBar.tvTabSport.isSelected = TAB_TYPE_SPORT == currentTab
        mBinding.bottomBar.tvTabMarket.isSelected = TAB_TYPE_STORE == currentTab
        mBinding.bottomBar.tvTabMine.isSelected = TAB_TYPE_MINE == currentTab
        checkMainLogo()
    }

    fun getCurrentTab() = currentTab


    /**
     * Does nothing until the home fragment exists. On the home tab the round icon replaces the
     * home text, and a scroll distance above 20 (say 25) shows the to-top icon, while 20 or less
     * shows the launcher icon; on other tabs the text returns.
     */
    fun checkMainLogo() {
        if (mMainFt != null) {
            val sd = (mMainFt as MainFragment1).getScrollDistance()
            if (currentTab == TAB_TYPE_MAIN) {
                mBinding.bottomBar.ivSelectHome.visibility = View.VISIBLE
                mBinding.bottomBar.tvTabHome.visibility = View.GONE
                if (sd > 20) {
                    mBinding.bottomBar.ivSelectHome.setImageResource(R.drawable.ic_round_to_top)
                } else {
                    mBinding.bottomBar.ivSelectHome.setImageResource(R.drawable.ic_round_launcher)
                }
            } else {
                mBinding.bottomBar.ivSelectHome.visibility = View.GONE
                mBinding.bottomBar.tvTabHome.visibility = View.VISIBLE
            }
        }

    }

    /**
     * 检查plan状态
     */
    fun checkPlanCount() {
        // The red dot on the bottom bar is shown when the unfinished-plan count is above 0 and
        // hidden at 0 or below.
        RetrofitHelper.with(this).get("/api/trainingplan/unfinishedCount")
            .callback(object : LocalCallBack<BaseResult<Int>, Int>() {
                override fun onSuccess(data: Int) {
                    mBinding.bottomBar.tvRedDot.visibility =
                        if (data > 0) View.VISIBLE else View.GONE
                }

                override fun onFailure(data: BaseResult<*>?) {
                    super.onFailure(data)
                }
            }).start()
    }

    /**
     * 发布线上活动成功
     */
    private fun showSuccessDialog() {
        // A full-screen dialog whose confirm button only dismisses it.
        val dialogBinding = DialogPublishSuccessBinding.inflate(layoutInflater)
        val baseDialog =
            TotalCustomDialog.Builder(this).setView(dialogBinding.root).setFullScreen().create()
        baseDialog.show()

        dialogBinding.tvConfirm.setOnClickListener {
            baseDialog.dismiss()
        }
    }

}
