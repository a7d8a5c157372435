package com.hz.constantdelight.ui.activity

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.hz.baserequest.api.BaseResult
import com.hz.baserequest.api.RetrofitHelper
import com.hz.baserequest.utils.DensityUtil
import com.hz.constantdelight.R
import com.hz.constantdelight.base.BaseActivity
import com.hz.constantdelight.bean.LocalCallBack
import com.hz.constantdelight.bean.response.LineMsg
import com.hz.constantdelight.bean.response.LineMsgResp
import com.hz.constantdelight.bean.response.SystemMsg
import com.hz.constantdelight.bean.response.SystemMsgResp
import com.hz.constantdelight.databinding.ActivityInformationCenterBinding
import com.hz.constantdelight.databinding.LayoutEmptyNewBinding
import com.hz.constantdelight.ui.activity.coupon.CouponListActivity
import com.hz.constantdelight.ui.activity.line.LineDetailActivity
import com.hz.constantdelight.ui.activity.line.PersonalCenterActivity
import com.hz.constantdelight.ui.activity.pay.PayActivity
import com.hz.constantdelight.ui.adapter.MessageLineAdapter
import com.hz.constantdelight.ui.adapter.MessageSystemAdapter
import com.hz.constantdelight.utils.PageUtils
import com.hz.constantdelight.utils.ViewUtils
import com.lxj.xpopup.XPopup
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem

/**
 * Both message lists share the single dataList RecyclerView. Switching tabs swaps its adapter, and
 * emptyView reflects whichever adapter is currently attached.
 */
class InformationCenterActivity : BaseActivity() {
    lateinit var mBinding: ActivityInformationCenterBinding
    private lateinit var lineAdapter: MessageLineAdapter
    private lateinit var systemAdapter: MessageSystemAdapter
    private lateinit var pageLineMsgUtil: PageUtils
    private lateinit var pageSystemMsgUtil: PageUtils
    private lateinit var emptyView: View

    override fun initView(savedInstanceState: Bundle?) {
        mBinding = ActivityInformationCenterBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        lineAdapter = MessageLineAdapter()
        // The page index is advanced before fetching, so getLineMsgList requests the next page
        // rather than the one already shown.
        lineAdapter.setOnLoadMoreListener({
            if (!pageLineMsgUtil.isNetWork) {
                pageLineMsgUtil.nextPageIndex++
                getLineMsgList()
            }
        }, mBinding.dataList)
        lineAdapter.setOnItemClickListener { adapter, view, position ->
            val msg: LineMsg = lineAdapter.getItem(position) as LineMsg
            msg.status = 2
            readMsg(msg.id?.toString(), "1")
            // A message whose dynamicStatus is 4 is still marked read, but it opens no detail
            // page.
            if (msg.dynamicStatus == null || msg.dynamicStatus != 4) {
                val bundle = Bundle()
                bundle.putString("LINE_ID", msg.dynamicId?.toString())
                readyGo(LineDetailActivity::class.java, bundle)
            }
        }
        lineAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.ivAvatar) {
                val msg: LineMsg = lineAdapter.getItem(position) as LineMsg
                val bundle = Bundle()
                bundle.putString("USER_ID", msg.launchUserId?.toString())
                readyGo(PersonalCenterActivity::class.java, bundle)
            }
        }
        systemAdapter = MessageSystemAdapter()
        systemAdapter.setOnLoadMoreListener({
            if (!pageSystemMsgUtil.isNetWork) {
                pageSystemMsgUtil.nextPageIndex += 1
                getSystemMsgList()
            }
        }, mBinding.dataList)
        systemAdapter.setOnItemClickListener { adapter, view, position ->
            val msg: SystemMsg = systemAdapter.getItem(position) as SystemMsg
            msg.status = 2
            readMsg(msg.id?.toString(), "2")

            // Any jumpType other than 2 to 5 only marks the message read and navigates nowhere.
            when (msg.jumpType) {
                2 -> {
                    val bundle = Bundle()
                    bundle.putInt("web_type", 2)
                    bundle.putString("web_url", msg.jumpUrl)
                    readyGo(WebActivity::class.java, bundle)
                }

                3 -> {
                    // Type 3 finishes this screen and does not open a new one.
                    finish()
                }

                4 -> {
                    readyGo(CouponListActivity::class.java)
                }

                5 -> {
                    readyGo(PayActivity::class.java)
                }
            }
        }
        // The empty view is added on top of the list at full size and starts hidden. The load
        // callbacks and setTabSelect toggle it.
        emptyView = LayoutEmptyNewBinding.inflate(layoutInflater).also {
            it.tvEmptyDesc.text = "- 还没有任何消息 -"
        }.root
        mBinding.listRoot.addView(
            emptyView, ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        )
        emptyView.visibility = View.GONE
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Both pagers wrap the same RecyclerView. The load-more lambdas set in initView read these
        // fields only when invoked, so these fields must be initialised before the first load-more
        // fires.
        pageLineMsgUtil = PageUtils(mBinding.dataList, lineAdapter, null)
        pageSystemMsgUtil = PageUtils(mBinding.dataList, systemAdapter, null)
        getLineMsgList()
        getSystemMsgList()
        unReadMsgCount("1")
        unReadMsgCount("2")
    }

    fun refreshData() {
        // Paging restarts at page 1. If a request for that list is still in flight, its guard
        // makes the reload a no-op.
        pageLineMsgUtil.nextPageIndex = 1
        pageSystemMsgUtil.nextPageIndex = 1
        getLineMsgList()
        getSystemMsgList()
        unReadMsgCount("1")
        unReadMsgCount("2")
    }

    override fun initViewListener() {
        val creator = SwipeMenuCreator { _, swipeRightMenu, _ ->
            val deleteItem = SwipeMenuItem(this).apply {
                background = resources.getDrawable(R.color.color_FD6662)
                text = "删除" //文字
                width = DensityUtil.dip2px(76f)//菜单宽度
                height = DensityUtil.dip2px(98f)//菜单高度
                setTextColorResource(R.color.white)

            }// 添加菜单项。
            swipeRightMenu?.addMenuItem(deleteItem)// 在Item右侧添加一个菜单。
        }

        val listener = OnItemMenuClickListener { menuBridge, position ->
            menuBridge?.closeMenu()
            val data: LineMsg = lineAdapter.getItem(position) as LineMsg
            // The delete uses the position captured at swipe time, and the row is removed only
            // after the server confirms.
            deleteLineMsg(data.id?.toString(), position)
        }
        mBinding.dataList.setSwipeMenuCreator(creator)
        mBinding.dataList.setOnItemMenuClickListener(listener)
        mBinding.dataList.setSwipeItemMenuEnabled(true) // 开启Item侧滑菜单。
        mBinding.dataList.layoutManager = LinearLayoutManager(this)

        ViewUtils.setClickDelayed(mBinding.tabFriendMsg, mBinding.tabSystemMsg, mBinding.ivClearMsg, mBinding.ivBack) {
            when (it) {
                mBinding.tabFriendMsg -> setTabSelect(0)
                mBinding.tabSystemMsg -> {
                    setTabSelect(1)
                    getSystemMsgList()
                }

                mBinding.ivClearMsg -> readAllMag("1")
                mBinding.ivBack -> onBackPressed()
            }
        }
        setTabSelect(0)
    }

    // 0 好友消息  1 系统消息
    fun setTabSelect(position: Int) {
        mBinding.indicator.visibility = if (position == 0) View.VISIBLE else View.GONE
        mBinding.indicator2.visibility = if (position == 1) View.VISIBLE else View.GONE
        mBinding.tabFriendMsg.isSelected = position == 0
        mBinding.tabFriendMsg.setTypeface(null, if (position == 0) Typeface.BOLD else Typeface.NORMAL)

        // The empty view must be recomputed here, because the newly attached adapter may hold a
        // different item count.
        val adapter = if (position == 0) lineAdapter else systemAdapter
        mBinding.dataList.adapter = adapter
        emptyView.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
        // The swipe delete listener always reads items from lineAdapter, so the menu is enabled
        // only while the friend tab's adapter is attached.
        mBinding.dataList.setSwipeItemMenuEnabled(position == 0)
        mBinding.tabSystemMsg.isSelected = position == 1
        mBinding.tabSystemMsg.setTypeface(null, if (position == 1) Typeface.BOLD else Typeface.NORMAL)
        // 全部标记为已读
        if (position == 1) {
            // Opening the system tab silently marks type "3" as read. Because requestReadAllMsg
            // toasts only for type "1", no message is shown.
            requestReadAllMsg("3")
        }
    }

    //  动态消息列表
    private fun getLineMsgList() {
        // The flag is set before the request, so a load-more or tab tap during a pending load
        // returns without a duplicate request.
        if (pageLineMsgUtil.isNetWork) return
        pageLineMsgUtil.isNetWork = true
        RetrofitHelper.with(this).get("/api/communitydynamicmessageUs/list")
            .param("pageNum", pageLineMsgUtil.nextPageIndex).param("pageSize", 10).callback(
                object : LocalCallBack<BaseResult<LineMsgResp>, LineMsgResp>() {
                    override fun onSuccess(data: LineMsgResp?) {
                        pageLineMsgUtil.loadFinish(data?.list)
                        // The check uses the attached adapter, not lineAdapter. If the other tab
                        // is showing, its count decides visibility.
                        emptyView.visibility =
                            if (mBinding.dataList.adapter?.itemCount == 0) View.VISIBLE else View.GONE
                    }

                    override fun onFailure(data: BaseResult<*>?) {
                        pageLineMsgUtil.onLoadFailed()
                        super.onFailure(data)
                    }
                }).start()
    }

    // 系统消息列表
    fun getSystemMsgList() {
        if (pageSystemMsgUtil.isNetWork) return
        pageSystemMsgUtil.isNetWork = true
        RetrofitHelper.with(this).get("/api/systemmessageUs/list")
            .param("pageNum", pageSystemMsgUtil.nextPageIndex).param("pageSize", 10).callback(
                object : LocalCallBack<BaseResult<SystemMsgResp>, SystemMsgResp>() {
                    override fun onSuccess(data: SystemMsgResp?) {
                        pageSystemMsgUtil.loadFinish(data?.list)
                        emptyView.visibility =
                            if (mBinding.dataList.adapter?.itemCount == 0) View.VISIBLE else View.GONE
                    }

                    override fun onFailure(data: BaseResult<*>?) {
                        pageSystemMsgUtil.onLoadFailed()
                        super.onFailure(data)
                    }
                }).start()
    }

    // 点击消息消除红点  type 1 2
    private fun readMsg(id: String?, type: String) {
        // The same read endpoint is used for both kinds of message. The type only selects which
        // unread badge is refreshed afterwards.
        RetrofitHelper.with(this).post("/api/communitydynamicmessageUs/read").param("id", id).callback(
            object : LocalCallBack<BaseResult<Any>, Any>() {
                override fun onSuccess(data: Any?) {
                    unReadMsgCount(type)
                    // The status was set to 2 locally before the request. This redraw makes it
                    // visible only once the server accepts the read.
                    lineAdapter.notifyDataSetChanged()
                }

                override fun onFailure(data: BaseResult<*>?) {
                    super.onFailure(data)
                }
            }).start()
    }

    // 未读消息数   type 1 2
    private fun unReadMsgCount(type: String) {
        RetrofitHelper.with(this).post("/api/communitydynamicmessageUs/unreadCount").param("type", type).callback(
            object : LocalCallBack<BaseResult<Int>, Int>() {
                override fun onSuccess(data: Int) {
                    if (type == "1") {
                        if (data > 0) {
                            mBinding.tvCountLine.visibility = View.VISIBLE
                            // Counts above 99 are capped in the badge, so 150 shows "99".
                            mBinding.tvCountLine.text = if (data > 99) "99" else data.toString()
                        } else {
                            mBinding.tvCountLine.visibility = View.GONE
                        }
                    } else if (type == "2") {
                        if (data > 0) {
                            mBinding.tvCountSystem.visibility = View.VISIBLE
                            mBinding.tvCountSystem.text = if (data > 99) "99" else data.toString()
                        } else {
                            mBinding.tvCountSystem.visibility = View.GONE
                        }
                    }
                }

                override fun onFailure(data: BaseResult<*>?) {
                    super.onFailure(data)
                }
            }).start()
    }

    // 删除行消息
    private fun deleteLineMsg(id: String?, position: Int) {
        RetrofitHelper.with(this).post("/api/communitydynamicmessageUs/delete").param("id", id).callback(
            object : LocalCallBack<BaseResult<Any>, Any>() {
                override fun onSuccess(data: Any?) {
                    lineAdapter.remove(position)
                    unReadMsgCount("1")
                }

                override fun onFailure(data: BaseResult<*>?) {
                    super.onFailure(data)
                }
            }).start()
    }

    // 全部已读
    fun readAllMag(type: String) {
        val spanColor = SpannableString("确定")
        // The span covers indices 0 to 2, which is both characters of "确定", so the whole confirm
        // label is coloured.
        spanColor.setSpan(ForegroundColorSpan(Color.parseColor("#0FCE8C")), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Only the confirm callback sends the request. Cancel does nothing.
        XPopup.Builder(this).asConfirm("", "确定全部已读消息？", "取消", spanColor, {
            requestReadAllMsg(type)
        }, {
        }, false).show()
    }

    // 全部已读
    private fun requestReadAllMsg(type: String) {
        RetrofitHelper.with(this).post("/api/communitydynamicmessageUs/readAll").param("type", type).callback(
            object : LocalCallBack<BaseResult<Any>, Any>() {
                override fun onSuccess(data: Any?) {
                    // On success, both lists reload from page 1 and both badges are re-queried, so
                    // read states come from the server.
                    refreshData()
                    if (type == "1") showToast("全部消息已读")
                }

                override fun onFailure(data: BaseResult<*>?) {
                    super.onFailure(data)
                }
            }).start()
    }
}
