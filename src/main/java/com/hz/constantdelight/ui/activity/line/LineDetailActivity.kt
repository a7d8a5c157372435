/*
 * Shows a single community post with its images, author, likes and paged comments, and lets the
 * user like, follow, comment, reply, share, complain or delete. The post id comes from the LINE_ID
 * extra or from a "dynamicId" query parameter on the intent data. getLineDetail fills the banners,
 * like avatars and header, and getCommentList pages comments through pageSportUtil. detailData
 * holds the like and follow flags that click handlers read and that success callbacks update.
 * replayComment chooses whether addComment posts a top-level comment or a reply, and the
 * post-like, unlike and delete actions post a LikeEvent on "line_action_event".
 */
package com.hz.constantdelight.ui.activity.line

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ScreenUtils
import com.gyf.immersionbar.ImmersionBar
import com.hz.baserequest.api.BaseResult
import com.hz.baserequest.api.RetrofitHelper
import com.hz.baserequest.base.HZConstant
import com.hz.baserequest.listener.SimpleTextWathcer
import com.hz.baserequest.utils.FileUtil
import com.hz.constantdelight.R
import com.hz.constantdelight.base.BaseActivity
import com.hz.constantdelight.base.HzApp
import com.hz.constantdelight.bean.LocalCallBack
import com.hz.constantdelight.bean.response.Comment
import com.hz.constantdelight.bean.response.LikeEvent
import com.hz.constantdelight.bean.response.LineCommentResp
import com.hz.constantdelight.bean.response.LineDetailResp
import com.hz.constantdelight.bean.response.ShareResultResp
import com.hz.constantdelight.databinding.ActivityLineDetailBinding
import com.hz.constantdelight.databinding.DialogCommentOperateBinding
import com.hz.constantdelight.databinding.DialogDeleteCommentBinding
import com.hz.constantdelight.ui.adapter.LikeHeadAdapter
import com.hz.constantdelight.ui.adapter.LineCommentAdapter
import com.hz.constantdelight.ui.adapter.LineDetailBannerAdapter
import com.hz.constantdelight.ui.dialog.BottomConfirmDialog
import com.hz.constantdelight.ui.dialog.CustomBottomPopDialog
import com.hz.constantdelight.utils.FloatBtnUtil
import com.hz.constantdelight.utils.GlideUtils
import com.hz.constantdelight.utils.PageUtils
import com.hz.constantdelight.utils.ShareUtils
import com.hz.constantdelight.utils.ViewUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.listener.OnPageChangeListener

/**
 * 动态详情
 */
class LineDetailActivity : BaseActivity() {

    lateinit var mBinding: ActivityLineDetailBinding
    private lateinit var lineCommentAdapter: LineCommentAdapter
    private lateinit var fullBannerAdapter: LineDetailBannerAdapter
    private lateinit var mainBannerAdapter: LineDetailBannerAdapter
    private lateinit var likeAdapter: LikeHeadAdapter
    /**
     * Raw ViewPager2 position of the inline banner. It is recorded by the page callback in
     * initBanner and used to open the full-screen banner on the same page.
     */
    private var virtualPos = 0
    /**
     * Image URLs split from the post's imgs string. This one list instance is given to both banner
     * adapters, so refilling it updates both.
     */
    private val dataList = ArrayList<String>()
    var dynamicId: String? = null
    /**
     * Most recently loaded post detail, null until getLineDetail succeeds. Handlers treat
     * likeStatus 2 as liked and followStatus 1 as followed.
     */
    var detailData: LineDetailResp? = null
    /**
     * Set to true by getLineDetail when the author is the current user, which turns the complaint
     * button into delete. Nothing sets it back to false.
     */
    var selfLine = false
    /**
     * Target of the next comment: null posts a top-level comment, and a non-null value makes
     * addComment send a reply to that comment.
     */
    var replayComment: Comment? = null
    private lateinit var pageSportUtil: PageUtils
    /**
     * Number of like avatars that fit in one row. It is computed in initData and used to trim
     * likeUserPhotos.
     */
    private var maxCount = 0
    val floatBtnUtil: FloatBtnUtil = FloatBtnUtil()

    companion object {
        const val LINE_ID = "LINE_ID"
        const val COMMENT_ID = "COMMENT_ID"
    }

    /**
     * Creates the comment adapter here because initData later wraps it in PageUtils. The banners
     * are set up first so getLineDetail can fill their adapters.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mBinding = ActivityLineDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initBanner()
        lineCommentAdapter = LineCommentAdapter()
        mBinding.dataList.layoutManager = LinearLayoutManager(this)
        mBinding.dataList.adapter = lineCommentAdapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Integer division gives the number of 44dp slots in the width minus 32dp. For example, on
        // a 1080px screen at density 3: (1080 - 96) / 132 = 984 / 132 = 7 avatars.
        maxCount =
            (ScreenUtils.getScreenWidth() - com.hz.baserequest.utils.DensityUtil.dip2px(32f)) / com.hz.baserequest.utils.DensityUtil.dip2px(
                44f
            )
        // The extra takes priority, and the deep-link query parameter is read only when the extra
        // is null or empty.
        dynamicId = intent.getStringExtra(LINE_ID)
        if (TextUtils.isEmpty(dynamicId)) {
            if (intent.data != null) {
                val uri = intent.data
                dynamicId = uri?.getQueryParameter("dynamicId")
            }
        }
        // With no id from either source, no request could address a post, so the screen closes
        // before any network call.
        if (TextUtils.isEmpty(dynamicId)) {
            showToast("id不存在")
            finish()
            return
        }
        // pageSportUtil is built before getCommentList because getCommentList reads its isNetWork
        // flag and nextPageIndex at once.
        getLineDetail()
        pageSportUtil = PageUtils(mBinding.dataList, lineCommentAdapter, null)
        getCommentList()
    }

    override fun initViewListener() {
        ViewUtils.setClickDelayed(
            mBinding.ivFinish, mBinding.ivShare, mBinding.ivComplaint,
            mBinding.ivLike, mBinding.ivBack, mBinding.tvFollowStatus,
            mBinding.ivAvatar, mBinding.itemComment, mBinding.tvSend,
            mBinding.viewCover
        ) { v ->
            when (v) {
                // Opens the author's profile, and passes null when the detail has not loaded yet.
                mBinding.ivAvatar -> {
                    val bundle = Bundle()
                    bundle.putString("USER_ID", detailData?.userId?.toString())
                    readyGo(PersonalCenterActivity::class.java, bundle)
                }
                mBinding.ivComplaint -> {
                    // Own posts get a delete confirmation, and other posts open the complaint
                    // screen keyed by the post id.
                    if (selfLine) {
                        //删除
                        showDeleteDialog()
                    } else {
                        val bundle = Bundle()
                        bundle.putString(LINE_ID, dynamicId)
                        readyGo(ComplaintActivity::class.java, bundle)
                    }
                }
                mBinding.ivBack -> {
                    mBinding.itemFullBanner.visibility = View.GONE
                }
                // Likes unless detailData shows status 2, and unlikes when it does. The success
                // callbacks update likeStatus.
                mBinding.ivLike -> {
                    if (detailData?.likeStatus != 2) {
                        likeLine()
                    }
                    if (detailData?.likeStatus == 2) {
                        cancelLikeLine()
                    }
                }
                mBinding.ivShare -> {
                    shareDialog()
                }
                // Follows unless followStatus is 1, and unfollows when it is 1. The success
                // callbacks write the new status back into detailData.
                mBinding.tvFollowStatus -> {
                    if (detailData?.followStatus != 1) {
                        followUser(detailData?.userId)
                    }
                    if (detailData?.followStatus == 1) {
                        cancelFollow(detailData?.userId)
                    }
                }
                mBinding.ivFinish -> {
                    finish()
                }
                mBinding.itemComment -> {
                    // Clearing replayComment makes the bottom comment entry post a top-level
                    // comment, even after an earlier reply dialog set a target.
                    replayComment = null
                    mBinding.itemInputComment.visibility = View.VISIBLE
                    mBinding.editContent.requestFocus()
                    showKeyboard()
                }
                mBinding.tvSend -> {
                    addComment()
                }
                // The cover is shown by showKeyboard, and tapping it hides the keyboard and the
                // cover again.
                mBinding.viewCover -> {
                    hideKeyboard()
                }
            }
        }
        mBinding.scrollView.setOnScrollToBottomListener {
            //上拉加载
            Log.d("lololo", "initViewListener() returned: 底部")
            // Returning before the increment keeps nextPageIndex from skipping a page while a
            // request is still in flight.
            if (pageSportUtil.isNetWork) return@setOnScrollToBottomListener
            pageSportUtil.nextPageIndex += 1
            getCommentList()
        }
        mBinding.editContent.addTextChangedListener(object : SimpleTextWathcer() {
            // The send button is drawn active whenever the input has any text and inactive when it
            // is empty. addComment still rejects empty text on its own.
            override fun afterTextChanged(s: Editable) {
                if (s.toString().isNotEmpty()) {
                    mBinding.tvSend.setTextColor(Color.WHITE)
                    mBinding.tvSend.setBackgroundResource(R.drawable.gradient_vertical_bg_full_7)
                } else {
                    mBinding.tvSend.setTextColor(getColor(R.color.color_999999))
                    mBinding.tvSend.setBackgroundResource(R.drawable.shape_solid_white_stroke_f9fafb_full_7)
                }
            }
        })
        // Registers the input bar and cover with the root view. onDestroy releases them with
        // clearFloatView.
        floatBtnUtil.setFloatView(findViewById(R.id.root), mBinding.itemInputComment, mBinding.viewCover)
        lineCommentAdapter.setOnItemClickListener { _, _, position ->
            val data = lineCommentAdapter.getItem(position)
            // Compares the comment's author with the logged-in user id as a Long. The user's own
            // comments offer only delete, and all others offer reply or complaint.
            if (data.commentUserId == HzApp.getApp().getUserid()?.toLong()) {
                val deleteDialogBinding = DialogDeleteCommentBinding.inflate(layoutInflater)
                val dialog = CustomBottomPopDialog(this,deleteDialogBinding.root)
                dialog.show()
                deleteDialogBinding.tvDelete.setOnClickListener {
                    dialog.dismiss()
                    deleteComment(data.id)
                }
                deleteDialogBinding.tvCancel.setOnClickListener {
                    dialog.dismiss()
                }
            } else {
                // The reply target is set as soon as the dialog opens, before the user chooses an
                // option.
                replayComment = data
                val dialogBinding = DialogCommentOperateBinding.inflate(layoutInflater)
                val dialog = CustomBottomPopDialog(this,dialogBinding.root)
                dialog.show()
                dialogBinding.tvCancel.setOnClickListener {
                    dialog.dismiss()
                }
                dialogBinding.tvFeedback.setOnClickListener {
                    dialog.dismiss()
                    //回复评论
                    mBinding.root.postDelayed({
                        // Runs 500ms after the dialog is dismissed, then shows the input bar,
                        // focuses it and raises the keyboard for the reply.
                        mBinding.itemInputComment.visibility = View.VISIBLE
                        mBinding.editContent.requestFocus()
                        showKeyboard()
                    }, 500)

                }
                dialogBinding.tvComplaint.setOnClickListener {
                    dialog.dismiss()
                    //评论投诉
                    val bundle = Bundle()
                    bundle.putString(COMMENT_ID, data.id.toString())
                    readyGo(ComplaintActivity::class.java, bundle)
                }
            }
        }
        // The adapter reports like taps on a comment, and operateCommentLike chooses between like
        // and cancel from that comment's own flag.
        lineCommentAdapter.likeComment = {
            operateCommentLike(it)
        }
        // Animates from color int 0 (fully transparent) to the theme color. The animator is never
        // started, and its fraction is set by hand from scroll position.
        val valueAnimator =
            ValueAnimator.ofObject(ArgbEvaluator(), 0, getColor(R.color.color_A3D5CB))
        valueAnimator.duration = 500
        valueAnimator.addUpdateListener { animation ->
            val intValue = animation.animatedValue as Int
            mBinding.topbar.setBackgroundColor(intValue)
        }
        mBinding.scrollView.viewTreeObserver.addOnScrollChangedListener {
            // Maps scroll offset to the color blend. For example, at scrollY 1000 the fraction is
            // 0.5, a half-tinted top bar, and at scrollY 2000 it reaches the full color.
            valueAnimator.setCurrentFraction(mBinding.scrollView.scrollY.toFloat() / 2000)
        }
    }

    /**
     * Shows the soft keyboard and the dismiss cover, then requests focus again after 500ms in case
     * the view was not ready to take focus yet.
     */
    fun showKeyboard() {
        val imm: InputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(mBinding.editContent, InputMethodManager.SHOW_IMPLICIT)
        mBinding.viewCover.visibility = View.VISIBLE
        mBinding.editContent.postDelayed({
            mBinding.editContent.requestFocus()
        }, 500)
    }

    /**
     * Hides the cover only when some view holds focus, because the keyboard is hidden through that
     * view's window token.
     */
    fun hideKeyboard() {
        val imm: InputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val view: View? = currentFocus
        if (view != null) {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
            mBinding.viewCover.visibility = View.GONE
        }
    }

    private fun initBanner() {
        mainBannerAdapter = LineDetailBannerAdapter(dataList, false, null)
        // Tapping an image in the full-screen banner closes the overlay, and the inline adapter
        // takes no click handler.
        fullBannerAdapter = LineDetailBannerAdapter(dataList, true) { _ ->
            mBinding.itemFullBanner.visibility = View.GONE
        }
        mBinding.banner.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // onPageSelected here receives the ViewPager2 page index. The banner listener
                // below receives the banner's own position, which drives the indicator.
                virtualPos = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        mBinding.banner.setAdapter(mainBannerAdapter, true)
            .isAutoLoop(false)
            .setOnBannerListener(OnBannerListener { _: Any?, position: Int ->
                mBinding.itemFullBanner.visibility = View.VISIBLE
                // For the first image the full banner jumps to index 1, the same index
                // getLineDetail uses to show the first image. For other images it reuses the
                // recorded virtualPos.
                if (position == 0) {
                    mBinding.bannerFull.setCurrentItem(1, false)
                } else {
                    mBinding.bannerFull.setCurrentItem(virtualPos, false)
                }
            })
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    // Position is zero-based, so the label shows position + 1. For example, the
                    // third of five images reads "3/5".
                    mBinding.tvBannerIndicator.text =
                        "${position + 1}/${mainBannerAdapter.getRealCount()}"
                    mBinding.tvFullBannerIndicator.text =
                        "${position + 1}/${mainBannerAdapter.getRealCount()}"
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        mBinding.bannerFull.setAdapter(fullBannerAdapter, true)
            .isAutoLoop(false)
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    // Uses the inline adapter's count; both adapters hold the same dataList, so
                    // the totals match.
                    mBinding.tvFullBannerIndicator.text =
                        "${position + 1}/${mainBannerAdapter.getRealCount()}"
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        // Horizontal row of likers' avatars, where each avatar opens that user's profile.
        likeAdapter = LikeHeadAdapter()
        mBinding.likeList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBinding.likeList.adapter = likeAdapter
        likeAdapter.setOnItemClickLitener { _, _, like ->
            val bundle = Bundle()
            bundle.putString("USER_ID", like.userId)
            readyGo(PersonalCenterActivity::class.java, bundle)
        }
    }

    internal fun followUser(userId: Long?) {
        // Sends follower, followed user and the current time in milliseconds. On success the
        // button is restyled locally instead of reloading the detail.
        RetrofitHelper.with(this).post("/api/follow/fansSave")
            .param("followedId", userId)
            .param("userId", HzApp.getApp().getUserid())
            .param("gmtCreate", "" + System.currentTimeMillis())
            .callback(object : LocalCallBack<BaseResult<String>, String>() {
                override fun onFailure(data: BaseResult<*>?) {
                    super.onFailure(data)
                    showToast("关注失败...")
                }

                override fun onSuccess(res: String?) {
                    mBinding.apply {
                        tvFollowStatus.setBackgroundResource(R.drawable.shape_solid_white_stroke_ccc_full_4)
                        tvFollowStatus.setTextColor(getColor(R.color.color_CCCCCC))
                        tvFollowStatus.text = "已关注"
                        // Writing followStatus back keeps the next tap on this button routed to
                        // cancelFollow.
                        detailData?.followStatus = 1
                        showToast("关注成功")
                    }
                }
            }).start()
    }

    /**
     * Rejects empty input before any request. The type sent is the char '1' for a top-level
     * comment or '2' for a reply.
     */
    internal fun addComment() {
        val comment = mBinding.editContent.text.toString()
        if (TextUtils.isEmpty(comment)) {
            showToast("请输入评论内容～")
            return
        }
        // firstCommentId points at the root of the thread. Replying to a top-level comment
        // (firstCommentId null) uses its id, and replying to a reply keeps that reply's
        // firstCommentId, so nested replies share one root.
        RetrofitHelper.with(this).post("/api/communitydynamiccomment/saveApp")
            .param("dynamicId", dynamicId)
            .param("comment", comment)
            .param("firstCommentId", if (replayComment?.firstCommentId == null) replayComment?.id else replayComment?.firstCommentId)
            .param("parentCommentId", replayComment?.id)
            .param("type", if (replayComment == null) '1' else '2')
            .callback(object : LocalCallBack<BaseResult<Any>, Any>() {
                override fun onFailure(data: BaseResult<*>?) {
                    super.onFailure(data)
                    dismissLoading()
                    showToast("评论失败...")
                }

                // Clears the input, then reloads comments from page 1 and reloads the detail so
                // the comment count in the header refreshes.
                override fun onSuccess(res: Any?) {
                    dismissLoading()
                    hideKeyboard()
                    mBinding.editContent.setText("")
                    showToast("评论成功")
                    pageSportUtil.nextPageIndex = 1
                    getCommentList()
                    getLineDetail()
                }
            }).start()
    }

    /**
     * Deletes by comment id, then reloads page 1 and the detail, the same as after adding a
     * comment.
     */
    private fun deleteComment(id: Long) {
        RetrofitHelper.with(this).post("/api/communitydynamiccomment/deleteApp")
            .param("id", id)
            .callback(object : LocalCallBack<BaseResult<Any>, Any>() {
                override fun onFailure(data: BaseResult<*>?) {
                    super.onFailure(data)
                    showToast("删除失败...")
                }

                override fun onSuccess(res: Any?) {
                    showToast("删除成功")
                    pageSportUtil.nextPageIndex = 1
                    getCommentList()
                    getLineDetail()
                }
            }).start()
    }

    /**
     * Likes the post, then updates the like icon and counts locally and reloads the detail to
     * match the server.
     */
    internal fun likeLine() {
        RetrofitHelper.with(this).post("/api/communitydynamiclikeUs/like")
            .param("dynamicId", dynamicId)
            .callback(object : LocalCallBack<BaseResult<Any>, Any>() {
                override fun onFailure(data: BaseResult<*>?) {
                    super.onFailure(data)
                    showToast("关注失败")
                }

                override fun onSuccess(res: Any?) {
                    mBinding.apply {
                        //点赞
                        ivLike.setImageResource(R.drawable.icon_line_like)
                        // Starts from the number currently shown and treats unparsable text as 0.
                        // For example, "12" becomes 13, and an empty label becomes 1.
                        var count = tvLikeNum.text.toString().toIntOrNull()
                        if (count == null) {
                            count = 0
                        }
                        count++
                        tvLikeCount.text = "${count}用户点赞"
                        tvLikeNum.text = "$count"
                        detailData?.likeStatus = 2
                        showToast("点赞成功")
                        // Broadcasts event type 1 with the post id (0 if it cannot be parsed) and
                        // the new count for other screens listening on this channel.
                        LiveEventBus.get("line_action_event", LikeEvent::class.java)
                            .post(LikeEvent(1, dynamicId?.toLong() ?: 0, count))
                        getLineDetail()
                    }
                }
            }).start()
    }

    /**
     * Deletes the post, broadcasts event type 3 with count 0, then closes the screen.
     */
    private fun deleteLine() {
        RetrofitHelper.with(this).post("/api/communitydynamicUs/userDelete")
            .param("id", dynamicId)
            .callback(object : LocalCallBack<BaseResult<Any>, Any>() {
                override fun onFailure(data: BaseResult<*>?) {
                    showToast("删除失败...")
                }

                override fun onSuccess(res: Any?) {
                    showToast("删除成功...")
                    LiveEventBus.get("line_action_event", LikeEvent::class.java)
                        .post(LikeEvent(3, dynamicId?.toLong() ?: 0, 0))
                    finish()
                }
            }).start()
    }

    /**
     * Mirrors likeLine. The shown count drops by one, for example 13 becomes 12, likeStatus
     * becomes 1, and event type 2 is posted.
     */
    internal fun cancelLikeLine() {
        RetrofitHelper.with(this).post("/api/communitydynamiclikeUs/cancelLike")
            .param("dynamicId", dynamicId)
            .callback(object : LocalCallBack<BaseResult<Any>, Any>() {
                override fun onFailure(data: BaseResult<*>?) {
                    super.onFailure(data)
                    showToast("点赞失败...")
                }

                override fun onSuccess(res: Any?) {
                    mBinding.apply {
                        //取消点赞
                        ivLike.setImageResource(R.drawable.icon_sports_good)
                        var count = tvLikeNum.text.toString().toIntOrNull()
                        if (count == null) {
                            count = 0
                        }
                        count--
                        tvLikeCount.text = "${count}用户点赞"
                        tvLikeNum.text = "$count"
                        detailData?.likeStatus = 1
                        LiveEventBus.get("line_action_event", LikeEvent::class.java)
                            .post(LikeEvent(2, dynamicId?.toLong() ?: 0, count))
                        getLineDetail()
                    }
                }
            }).start()
    }

    /**
     * Unfollows and restyles the button as a follow button. followStatus 2 routes the next tap to
     * followUser.
     */
    internal fun cancelFollow(userId: Long?) {
        RetrofitHelper.with(this).post("/api/follow/cancelFollow")
            .param("followedId", userId)
            .param("userId", HzApp.getApp().getUserid())
            .param("gmtCreate", "" + System.currentTimeMillis())
            .callback(object : LocalCallBack<BaseResult<String>, String>() {
                override fun onFailure(data: BaseResult<*>?) {
                    super.onFailure(data)
                    showToast("取消关注失败...")
                }

                override fun onSuccess(res: String?) {
                    mBinding.apply {
                        tvFollowStatus.setBackgroundResource(R.drawable.gradient_btn_bg_full_4)
                        tvFollowStatus.setTextColor(getColor(R.color.white))
                        tvFollowStatus.text = "关注"
                        detailData?.followStatus = 2
                    }
                }
            }).start()
    }

    internal fun shareDialog() {
        // Nothing is shared until a detail has loaded, since title and text come from detailData.
        if (detailData == null) return
        val info = ShareResultResp().apply {
            title = detailData?.title
            introduce = detailData?.content
            val adapter = mainBannerAdapter
            // The preview image is the first banner image when one exists, and otherwise no
            // preview image is set.
            if (adapter.getRealCount() > 0) {
                showImg = FileUtil.staticResourceCheck(adapter.getData(0))
            }
            // The link carries the same "dynamicId" query parameter that initData reads from
            // incoming intent data.
            shareUrl = HZConstant.STATIC_H5_URL + "/#/dynamics?dynamicId=" + dynamicId
        }
        ShareUtils(this).toShareDialog(info, info.title, info.introduce)
    }

    /**
     * Deletion runs only after the user confirms in the bottom dialog.
     */
    internal fun showDeleteDialog() {
        BottomConfirmDialog(this, "确认删除这条动态？", "确认删除") {
            deleteLine()
        }.show()
    }

    /**
     * The current flag chooses both the endpoint and the toast label: 1 means already liked, so
     * the action is a cancel. The label is computed before the request so it names the action
     * taken.
     */
    private fun operateCommentLike(comment: Comment) {
        val tip = if (comment.ifCommentLike == 1) "取消点赞" else "点赞"
        RetrofitHelper.with(this)
            .post(if (comment.ifCommentLike == 1) "/api/communitydynamiccommentlike/cancelLike" else "/api/communitydynamiccommentlike/like")
            .param("commentId", comment.id)
            .callback(object : LocalCallBack<BaseResult<String>,String>() {
                override fun onFailure(data: BaseResult<*>?) {
                    super.onFailure(data)
                    showToast("${tip}失败")
                }

                override fun onSuccess(res: String?) {
                    showToast("${tip}成功")
                    // The count is adjusted before the flag is flipped, so both read the old
                    // state. For example, count 5 with flag 1 becomes 4 with flag 0, and the whole
                    // list is redrawn.
                    val num = comment.commentLikeNum ?: 0L
                    comment.commentLikeNum = if (comment.ifCommentLike == 1) num - 1 else num + 1
                    comment.ifCommentLike = if (comment.ifCommentLike == 1) 0 else 1
                    lineCommentAdapter.notifyDataSetChanged()
                }
            })
            .start()
    }

    /**
     * Loads the post and fills banners, like avatars and header. It is also called after likes and
     * comment changes to resync the counts.
     */
    private fun getLineDetail() {
        RetrofitHelper.with(this).get("/api/communitydynamicUs/info/$dynamicId")
            .callback(object : LocalCallBack<BaseResult<LineDetailResp>, LineDetailResp>() {
                override fun onFailure(data: BaseResult<*>?) {
                    super.onFailure(data)
                }

                override fun onSuccess(data: LineDetailResp?) {
                    if (data != null) {
                        val imgs = data.imgs
                        if (!TextUtils.isEmpty(imgs)) {
                            // Comma-separated URLs; "a,b,c" gives three images and an indicator of
                            // "1/3". When imgs is empty, the existing images are kept.
                            val list = imgs!!.split(",")
                            // dataList is refilled once and handed to both banner adapters.
                            dataList.clear()
                            dataList.addAll(list)
                            mainBannerAdapter.setDatas(dataList)
                            fullBannerAdapter.setDatas(dataList)
                            mBinding.tvBannerIndicator.text = "1/${dataList.size}"
                            mBinding.tvFullBannerIndicator.text = "1/${dataList.size}"
                            // A single image needs no page indicator, so both labels are hidden.
                            if (dataList.size == 1) {
                                mBinding.tvBannerIndicator.visibility = View.GONE
                                mBinding.tvFullBannerIndicator.visibility = View.GONE
                            }
                            // Index 1 shows the first image in both banners. The inline click
                            // handler relies on the same index.
                            mBinding.banner.setCurrentItem(1, false)
                            mBinding.bannerFull.setCurrentItem(1, false)
                        }
                        val likeUserPhotos = data.likeUserPhotos
                        if (likeUserPhotos != null) {
                            // Keeps only the first maxCount avatars, copied into a new ArrayList
                            // so the adapter gets an independent list.
                            if (likeUserPhotos.size > maxCount) {
                                val subList = likeUserPhotos.subList(0, maxCount)
                                likeAdapter.setAssign(ArrayList(subList))
                            } else {
                                likeAdapter.setAssign(likeUserPhotos)
                            }
                        }
                        // detailData is replaced only by a non-null response, so a null body keeps
                        // the previous flags.
                        detailData = data
                    }
                    // The header is rebuilt on every call, even with a null body, and every field
                    // access is null-safe.
                    mBinding.apply {
                        GlideUtils.loadCircleImage(
                            this@LineDetailActivity,
                            FileUtil.staticResourceCheck(data?.photo),
                            ivAvatar,
                            R.drawable.icon_head_circle
                        )
                        tvName.text = data?.nickname
                        tvFollowStatus.setBackgroundResource(if (data?.followStatus == 1) R.drawable.shape_solid_white_stroke_ccc_full_4 else R.drawable.gradient_btn_bg_full_4)
                        tvFollowStatus.setTextColor(root.resources.getColor(if (data?.followStatus == 1) R.color.color_CCCCCC else R.color.white))
                        tvFollowStatus.text = if (data?.followStatus == 1) "已关注" else "关注"
                        tvTitle.text = data?.title
                        // Converts the server timestamp to a shorter form that drops seconds.
                        tvTime.text = com.hz.baserequest.utils.TimeUtil.formatTime(
                            data?.gmtCreate,
                            "yyyy-MM-dd HH:mm:ss",
                            "yyyy-MM-dd HH:mm"
                        )
                        tvContent.text = data?.content
                        tvLikeCount.text = "${data?.likeNum}用户点赞"
                        tvLikeNum.text = data?.likeNum?.toString()
                        tvCommentNum.text = data?.commentNum?.toString()
                        ivLike.setImageResource(if (data?.likeStatus == 2) R.drawable.icon_line_like else R.drawable.icon_sports_good)
                        // The author id is compared as a string with the current user id. A match
                        // hides the follow button and shows the delete icon.
                        if (data?.userId?.toString() == HzApp.getApp().getUserid()) {
                            selfLine = true
                            tvFollowStatus.visibility = View.GONE
                            ivComplaint.setImageResource(R.drawable.icon_line_delete)
                        }
                    }
                }
            }).start()
    }

    /**
     * Loads one page of 10 comments for nextPageIndex. Any call that arrives while a request is in
     * flight is dropped.
     */
    private fun getCommentList() {
        val utils = pageSportUtil
        if (utils.isNetWork) return
        // The flag is set before the request starts, which is what blocks overlapping loads.
        utils.isNetWork = true
        RetrofitHelper.with(this)
            .get("/api/communitydynamiccomment/listApp")
            .param("dynamicId", dynamicId)
            .param("pageNum", utils.nextPageIndex)
            .param("pageSize", 10)
            .callback(object : LocalCallBack<BaseResult<LineCommentResp>, LineCommentResp>() {
                override fun onFailure(data: BaseResult<*>?) {
                    // Lets PageUtils handle the failed page before the base callback runs.
                    utils.onLoadFailed()
                    super.onFailure(data)
                }

                override fun onSuccess(data: LineCommentResp?) {
                    val size = data?.list?.size ?: 0
                    // Only the first page decides between the empty label and the list; later
                    // pages leave the visibility unchanged.
                    if (utils.nextPageIndex == 1) {
                        mBinding.apply {
                            tvEmpty.visibility = if (size > 0) View.GONE else View.VISIBLE
                            // Inside this apply block, dataList resolves to the binding's
                            // RecyclerView, not the activity's image list.
                            dataList.visibility = if (size > 0) View.VISIBLE else View.GONE
                        }
                    }
                    // Hands the page to PageUtils, which receives null when the body or list is
                    // missing.
                    utils.loadFinish(data?.list)
                }
            }).start()
    }

    override fun onBackPressed() {
        // Back first closes the full-screen image viewer and only leaves the screen when it is not
        // showing.
        if (mBinding.itemFullBanner.visibility == View.VISIBLE) {
            mBinding.itemFullBanner.visibility = View.GONE
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the views registered with setFloatView in initViewListener.
        floatBtnUtil.clearFloatView()
    }

    override fun initImmersionBar() {
        // Transparent status bar with light icons, so the top bar color behind it shows through.
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(false)
            .init()
    }
}
