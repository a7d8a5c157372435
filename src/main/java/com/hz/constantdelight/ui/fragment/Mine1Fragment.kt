/*
 * Shows the signed-in user's profile page: a header with name, introduction, follow/fan/like
 * counts, avatar and a coupon badge, above a two-page ViewPager2 holding line-history and
 * sport-history child fragments. initView highlights tab 0 and builds the pager, and
 * initViewListener wires every click, keeps the tab header in step with the pager, and hooks up
 * pull-to-refresh. onResume, when a user id is present, fires the profile and coupon-count
 * requests, whose callbacks write into mBinding and store profile fields on the app object. Each
 * child fragment reports its own count through countCallback into the matching tab label.
 * Pull-to-refresh reruns onResume on this fragment and both children, and the refresh indicator is
 * stopped by the profile request's success or failure callback.
 */
package com.hz.constantdelight.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hz.baserequest.api.BaseResult
import com.hz.baserequest.api.RetrofitHelper
import com.hz.baserequest.utils.FileUtil
import com.hz.baserequest.utils.JsonUtil
import com.hz.baserequest.utils.PreferencesUtil
import com.hz.baserequest.utils.ToastUtil
import com.hz.constantdelight.R
import com.hz.constantdelight.base.BaseFragment
import com.hz.constantdelight.base.HzApp
import com.hz.constantdelight.bean.LocalCallBack
import com.hz.constantdelight.bean.response.AppUserInfoResp
import com.hz.constantdelight.bean.response.UserInfoResp
import com.hz.constantdelight.databinding.DialogTypeComfirmBinding
import com.hz.constantdelight.databinding.FragmentMine1Binding
import com.hz.constantdelight.ui.activity.EditInfoActivity
import com.hz.constantdelight.ui.activity.InformationCenterActivity
import com.hz.constantdelight.ui.activity.IntegralActivity
import com.hz.constantdelight.ui.activity.MineAttentionAndFansActivity
import com.hz.constantdelight.ui.activity.QrCodeActivity
import com.hz.constantdelight.ui.activity.QrCodeScanActivity
import com.hz.constantdelight.ui.activity.SearchResultActivity
import com.hz.constantdelight.ui.activity.SettingActivity
import com.hz.constantdelight.ui.activity.coupon.CouponHistoryActivity
import com.hz.constantdelight.ui.activity.coupon.CouponListActivity
import com.hz.constantdelight.ui.activity.line.PublishActivity
import com.hz.constantdelight.ui.activity.physique.PhysiqueInfoActivity
import com.hz.constantdelight.ui.dialog.TotalCustomDialog
import com.hz.constantdelight.utils.GlideUtils
import com.hz.constantdelight.utils.ViewUtils
import com.umeng.analytics.MobclickAgent

class Mine1Fragment : BaseFragment() {
    /**
     * lateinit and assigned only in getViewBinding, so every later access depends on that having
     * run first; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: FragmentMine1Binding

    //是否展开个人简介更多
    private var showMoreText: Boolean = false

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        // attachToParent is false because the fragment host attaches the returned root; the
        // container is used only for layout params.
        mBinding = FragmentMine1Binding.inflate(inflater, container, false)
        return mBinding
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Tab 0 is highlighted before the pager exists so the header matches the pager's initial
        // item, position 0.
        selectTab(0)
        initPagerView()
    }

    private lateinit var adapter: FragmentStateAdapter

    //线路历史的fragment
    var lineHistoryFragment: MineLineHistoryFragment? = null

    //运动历史的fragment
    var sportHistoryFragment: MineSportHistoryFragment? = null

    /**
     * 初始化pagerview
     */
    private fun initPagerView() {
        // Passing this fragment ties the pages to its child FragmentManager and lifecycle.
        adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                // Exactly two pages, 0 for line history and 1 for sport history; the tab clicks
                // and selectTab rely on these same positions.
                return 2
            }

            override fun createFragment(position: Int): Fragment {
                when (position) {
                    0 -> {
                        // apply stores the reference and installs the callback before the fragment
                        // is returned, so any count the child reports lands in tvLineCount.
                        val historyFragment = MineLineHistoryFragment().apply {
                            lineHistoryFragment = this
                            countCallback = {
                                mBinding.tvLineCount.text = it
                            }
                        }
                        return historyFragment
                    }

                    1 -> {
                        val sportHistoryFragment = MineSportHistoryFragment().apply {
                            // Qualified this is needed because the local val has the same name as
                            // the property it assigns.
                            this@Mine1Fragment.sportHistoryFragment = this
                            countCallback = {
                                mBinding.tvSportCount.text = it
                            }
                        }
                        return sportHistoryFragment
                    }

                    else -> {
                        // Any position other than 0 or 1 throws; this cannot be reached while
                        // getItemCount returns 2.
                        throw NullPointerException()
                    }
                }
            }
        }
        mBinding.vpContent.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    override fun initViewListener() {
        // One lambda serves every listed view; it receives the clicked view and picks a branch by
        // comparing it with the binding's views.
        ViewUtils.setClickDelayed(
            mBinding.tabLine,
            mBinding.tabSport,
            mBinding.ivNotice,
            mBinding.ivSetting,
            mBinding.ivAvatar,
            mBinding.tvName,
            mBinding.ivEdit,
            mBinding.ivQrcode,
            mBinding.itemIntegral,
            mBinding.itemBodyTest,
            mBinding.itemCollect,
            mBinding.itemCoupon,
            mBinding.ivPublish,
            mBinding.tvToPay,
            mBinding.ivScan,
            mBinding.ivCouponScan,
            mBinding.ivCouponHistory,
            mBinding.tvStartCount,
            mBinding.tvStartLabel,
            mBinding.tvFansCount,
            mBinding.tvFansLabel,
            mBinding.itemShowMore,
        ) {
            when (it) {
                mBinding.tabLine -> {
                    // Changing currentItem fires onPageSelected, which calls selectTab, so the
                    // header is updated by the page callback rather than here.
                    mBinding.vpContent.currentItem = 0
                }

                mBinding.tabSport -> {
                    mBinding.vpContent.currentItem = 1
                }

                mBinding.ivNotice -> {
                    goNotice()
                }

                mBinding.ivSetting -> {
                    readyGo(SettingActivity::class.java)
                }

                // Avatar, name and edit icon all open the same edit-profile screen.
                mBinding.ivAvatar,
                mBinding.tvName,
                mBinding.ivEdit -> {
                    goEditInfo()
                }

                mBinding.ivQrcode -> {
                    //我的二维码
                    readyGo(QrCodeActivity::class.java)
                }

                mBinding.itemIntegral -> {
                    goIntegralDetail()
                }

                mBinding.itemBodyTest -> {
                    readyGo(PhysiqueInfoActivity::class.java)
                    MobclickAgent.onEvent(requireContext(), "mine_body_constitution_test")
                }

                mBinding.itemCollect -> {
                    val bundle = Bundle()
                    // The collection entry reuses SearchResultActivity, distinguished only by the
                    // int extra "search_type" set to 1.
                    bundle.putInt("search_type", 1)
                    readyGo(SearchResultActivity::class.java, bundle)
                    MobclickAgent.onEvent(requireContext(), "mine_collection")
                }

                mBinding.ivPublish -> {
                    readyGo(PublishActivity::class.java)
                }

                mBinding.itemCoupon -> {
                    goCouponIndex()
                }

                mBinding.ivCouponHistory -> {
                    readyGo(CouponHistoryActivity::class.java)
                }

                mBinding.ivScan -> {
                    //扫一扫，线路
                    checkCameraPermission {
                        if (it) {
                            val bundle = Bundle()
                            bundle.putInt("scan_action_type", 0)
                            readyGo(QrCodeScanActivity::class.java, bundle)
                        }
                    }
                }

                mBinding.ivCouponScan -> {
                    //扫一扫，核销
                    checkCameraPermission {
                        if (it) {
                            val bundle = Bundle()
                            // Same scan screen as the line scan; only the "scan_action_type" value
                            // differs, 21 here versus 0 there, to separate the two flows.
                            bundle.putInt("scan_action_type", 21)
                            readyGo(QrCodeScanActivity::class.java, bundle)
                        }
                    }
                }

                mBinding.tvStartLabel, mBinding.tvStartCount -> {
                    val bundle = Bundle()
                    // One screen serves both lists; the string extra "attention" or "fans" chooses
                    // which one.
                    bundle.putString("fans_or_attention", "attention")
                    readyGo(MineAttentionAndFansActivity::class.java, bundle)
                }

                mBinding.tvFansCount, mBinding.tvFansLabel -> {
                    val bundle = Bundle()
                    bundle.putString("fans_or_attention", "fans")
                    readyGo(MineAttentionAndFansActivity::class.java, bundle)
                }

                mBinding.itemShowMore -> {
                    // Example: collapsed (false) tap gives true, 100 max lines, label "收起", arrow
                    // at 180°; a second tap returns to 2 lines, "更多" and 0°.
                    showMoreText = !showMoreText
                    mBinding.tvIntroduce.setMaxLines(if (showMoreText) 100 else 2)
                    mBinding.tvShowMore.setText(if (showMoreText) "收起" else "更多")
                    mBinding.ivArrow.setRotation(if (showMoreText) 180f else 0f)
                }

                mBinding.tvToPay -> {
                    goRenewal()
                }
            }
        }
        // With only two pages a limit of 2 keeps both children created, so both count callbacks
        // can fire without the user swiping.
        mBinding.vpContent.setOffscreenPageLimit(2)
        mBinding.vpContent.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Covers swipes as well as tab clicks, since both end up changing the selected
                // page.
                selectTab(position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
        })

        mBinding.srlContent.setOnRefreshListener {
            // Calls the lifecycle methods directly to rerun their loading; the indicator is
            // stopped only by getPersonData's callbacks.
            onResume()
            lineHistoryFragment?.onResume()
            sportHistoryFragment?.onResume()
        }
    }

    override fun onResume() {
        super.onResume()
        // Without a user id both requests are skipped and only a login prompt is shown.
        if (TextUtils.isEmpty(HzApp.getApp().userid)) {
            ToastUtil.showToast(context, "请先登录")
            return
        }
        getPersonData()
        getCouponNum()
    }

    private fun goIntegralDetail() {
        readyGo(IntegralActivity::class.java)
        MobclickAgent.onEvent(requireContext(), "mine_points")
    }

    private fun goNotice() {
        readyGo(InformationCenterActivity::class.java)
        MobclickAgent.onEvent(requireContext(), "mine_news_center")
    }

    /**
     * Expects 0 or 1; any other value hides both indicators and deselects every title and count.
     */
    private fun selectTab(tab: Int) {
        mBinding.indicator.visibility = if (tab == 0) View.VISIBLE else View.GONE
        mBinding.indicator2.visibility = if (tab == 1) View.VISIBLE else View.GONE
        mBinding.title.isSelected = tab == 0
        mBinding.title2.isSelected = tab == 1
        mBinding.tvLineCount.isSelected = tab == 0
        mBinding.tvSportCount.isSelected = tab == 1
    }


    private fun goEditInfo() {
        readyGo(EditInfoActivity::class.java)
    }

    /**
     * Only records the analytics event; no screen is opened.
     */
    private fun goRenewal() {
        //续费会员
        MobclickAgent.onEvent(requireContext(), "mine_go_renewal")
    }


    /**
     * The request below is asynchronous; the coupon-scan visibility check after it runs straight
     * away and does not wait for the response.
     */
    private fun getPersonData() {
        //获取我的信息
        RetrofitHelper.with(this).get("/api/user/appUserInfo")
            .param("userId", HzApp.getApp().userid)
            .callback(object : LocalCallBack<BaseResult<AppUserInfoResp>, AppUserInfoResp>() {
                @SuppressLint("SetTextI18n", "SuspiciousIndentation")
                override fun onSuccess(data: AppUserInfoResp?) {
                    data?.let {
                        // Profile fields are kept on the app object so they outlive this
                        // fragment's views.
                        HzApp.getApp().userInfo = data
                        HzApp.getApp().userName = it.nickName
                        HzApp.getApp().userAvatar = it.photo

                        mBinding.apply {
                            tvName.text = it.nickName
                            // Each load resets the introduction to two lines, the collapsed
                            // height.
                            tvIntroduce.maxLines = 2
                            tvIntroduce.text =
                                if (TextUtils.isEmpty(it.briefIntroduction)) "还没有填写个人简介" else it.briefIntroduction
                            tvIntroduce2.text =
                                if (TextUtils.isEmpty(it.briefIntroduction)) "还没有填写个人简介" else it.briefIntroduction
                            // post defers the check until tvIntroduce2 has been laid out so
                            // lineCount is measured; e.g. 3 lines shows the show-more row, 2 or
                            // fewer hides it.
                            tvIntroduce2.post {
                                val lineCount = tvIntroduce2.lineCount
                                itemShowMore.visibility = if (lineCount > 2) View.VISIBLE else View.GONE
                            }
                            //启程
                            tvStartCount.text = "${it.followsCount}"
                            tvFansCount.text = "${it.fansCount}"
                            tvLikeCount.text = "${it.likeCount}"
                            //未读消息
                            tvRedDot.visibility =
                                if (it.ifUnReadMessage > 0) View.VISIBLE else View.GONE

                            // The photo path goes through FileUtil.staticResourceCheck before
                            // loading, with icon_head_circle passed as the drawable argument.
                            GlideUtils.loadCircleImage(
                                activity,
                                FileUtil.staticResourceCheck(it.photo),
                                mBinding.ivAvatar,
                                R.drawable.icon_head_circle
                            )
                        }
                    }
                    // Runs whether or not data was null, and onFailure does the same, so the
                    // refresh indicator stops either way.
                    mBinding.srlContent.finishRefresh()
                }

                override fun onFailure(data: BaseResult<*>?) {
                    super.onFailure(data)
                    mBinding.srlContent.finishRefresh()
                }
            })
            .start()

        // Decides from the "user_info" JSON stored in preferences, not from the response above:
        // both coupon icons show only when its remark equals "店长".
        val isShowIvCouponScan =
            TextUtils.equals(
                "店长",
                JsonUtil.fromJson(
                    PreferencesUtil.getString(activity, "user_info"),
                    UserInfoResp::class.java,
                ).remark
            )
        if (isShowIvCouponScan) {
            mBinding.ivCouponScan.visibility = View.VISIBLE
            mBinding.ivCouponHistory.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the icons' space, so the header layout does not
            // shift.
            mBinding.ivCouponScan.visibility = View.INVISIBLE
            mBinding.ivCouponHistory.visibility = View.INVISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun getCouponNum() {
        RetrofitHelper.with(this)
            .get("api/coupon/app/availableNum")
            .callback(object : LocalCallBack<BaseResult<String>, String>() {
                override fun onSuccess(data: String?) {
                    if (!TextUtils.isEmpty(data)) {
                        try {
                            // A non-numeric string makes toInt throw, caught below, leaving the
                            // badge as it was. Examples: "5" shows 5, "150" shows 99, "0" hides
                            // the badge.
                            val couponNum = data?.toInt() ?: 0
                            if (couponNum > 0) {
                                mBinding.tvCouponNum.visibility = View.VISIBLE
                                if (couponNum > 99) {
                                    mBinding.tvCouponNum.text = "99"
                                } else {
                                    mBinding.tvCouponNum.text = data
                                }
                            } else {
                                mBinding.tvCouponNum.visibility = View.GONE
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // Only defers to the base handling; the badge keeps its previous state.
                override fun onFailure(data: BaseResult<*>?) {
                    super.onFailure(data)
                }
            })
            .start()
    }

    private fun goCouponIndex() {
        readyGo(CouponListActivity::class.java)
        MobclickAgent.onEvent(requireContext(), "mine_electronic_coupon")
    }

    /**
     * 检查相机权限
     * @param resultCall 授权结果回调
     */
    fun checkCameraPermission(resultCall: ((isSuccess: Boolean) -> Unit)?) {
        // When the camera is already granted the dialog is skipped and resultCall gets true at
        // once.
        if (!XXPermissions.isGranted(requireContext(), Manifest.permission.CAMERA)) {
            val baseVB =
                DialogTypeComfirmBinding.inflate(layoutInflater)
            baseVB.tvContent.text = "我们需要相机权限，否则无法进行扫码操作，是否立即去打开？"
            baseVB.tvCancel.text = "取消"
            baseVB.tvConfirm.text = "打开"
            // A custom confirm dialog explains the need first; the system request is made only if
            // the user taps confirm.
            val mAlertDialog =
                TotalCustomDialog.Builder(requireContext())
                    .setView(baseVB.root)
                    .setFullScreen()
                    .create()
            // Cancel dismisses and shows a toast but never invokes resultCall, so the caller
            // receives no result on this path.
            baseVB.tvCancel.setOnClickListener {
                mAlertDialog?.dismiss()
                showToast("权限未开启")
            }

            baseVB.tvConfirm.setOnClickListener {
                mAlertDialog?.dismiss()

                XXPermissions.with(requireContext())
                    .permission(Permission.CAMERA)
                    .request(object : OnPermissionCallback {
                        // all is false when only part of the request was granted; that case is
                        // reported to the caller as failure.
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            if (!all) {
                                showToast("获取部分权限成功，但部分权限未正常授予")
                                resultCall?.invoke(false)
                                return
                            }
                            resultCall?.invoke(true)
                        }

                        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                            // never means the denial is permanent, so the app's system permission
                            // settings page is opened; resultCall still gets false.
                            if (never) {
                                showToast("被永久拒绝授权，请手动授予")
                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                XXPermissions.startPermissionActivity(activity!!, permissions)
                            } else {
                                showToast("获取权限失败")
                            }
                            resultCall?.invoke(false)
                        }
                    })
            }
            mAlertDialog?.show()
        } else {
            resultCall?.invoke(true)
        }
    }
}
