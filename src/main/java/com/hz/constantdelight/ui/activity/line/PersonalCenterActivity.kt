/*
 * Shows another user's profile page: the header comes from getUserInfo, a two-column paged list of
 * that user's posts comes from getLineList, and the follow button calls followUser or
 * cancelFollow. initView must run before initData, because initData builds pageUtil from the list
 * and adapter that initView creates and then starts both requests. detailData links the three
 * request flows. The profile response fills it, the follow button reads its followStatus, and the
 * follow and unfollow callbacks update it. The isNetWork flag on pageUtil stops page loads from
 * overlapping.
 */
package com.hz.constantdelight.ui.activity.line

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.hz.baserequest.api.BaseResult
import com.hz.baserequest.api.RetrofitHelper
import com.hz.baserequest.utils.FileUtil
import com.hz.constantdelight.R
import com.hz.constantdelight.base.BaseActivity
import com.hz.constantdelight.base.HzApp
import com.hz.constantdelight.bean.LocalCallBack
import com.hz.constantdelight.bean.response.LineData
import com.hz.constantdelight.bean.response.LineResp
import com.hz.constantdelight.bean.response.OtherUserInfo
import com.hz.constantdelight.databinding.ActivityPersonalCenterBinding
import com.hz.constantdelight.ui.adapter.LineHistoryAdapter
import com.hz.constantdelight.utils.GlideUtils
import com.hz.constantdelight.utils.PageUtils
import com.hz.constantdelight.utils.ViewUtils

/**
 * @Description:其他人的个人中心
 */

class PersonalCenterActivity : BaseActivity(){
    private lateinit var mBinding:ActivityPersonalCenterBinding
    private lateinit var pageUtil:PageUtils
    private lateinit var lineAdapter:LineHistoryAdapter
    /**
     * Stays null until the profile request succeeds, so a click before then reads a null
     * followStatus and always calls followUser.
     */
    var  detailData:OtherUserInfo?=null
    companion object{
        /**
         * Intent extra key for the viewed user's id; it is compared with the logged-in userid to
         * tell whether the page is the viewer's own.
         */
        const val USER_ID = "USER_ID"
    }
    override fun initView(savedInstanceState: Bundle?) {
        mBinding = ActivityPersonalCenterBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        lineAdapter = LineHistoryAdapter(false)
        mBinding.dataList.layoutManager = GridLayoutManager(this,2)
        mBinding.dataList.adapter = lineAdapter
        // The empty-list hint differs for the owner and for other viewers.
        if (HzApp.getApp().userid ==intent.getStringExtra(USER_ID)){
            mBinding.emptyView.tvEmptyDesc.text = "- 发布动态可获得更多关注-"
        }else{
            mBinding.emptyView.tvEmptyDesc.text = "- TA还没发布任何动态-"
        }
        mBinding.emptyView.ivEmpty.setImageResource(R.drawable.icon_empty_line)
        lineAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = lineAdapter.getItem(position) as LineData
            val bundle = Bundle()
            // The post id is passed as a string under LINE_ID; a null id puts null into the
            // bundle.
            bundle.putString("LINE_ID", bean.id?.toString())
            readyGo(LineDetailActivity::class.java,bundle)

        }
        // The page index is raised only when no request is in flight, so a second scroll event
        // cannot skip a page.
        lineAdapter.setOnLoadMoreListener({
            if (!pageUtil.isNetWork) {
                pageUtil.nextPageIndex++
                getLineList()
            }
        }, mBinding.dataList)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).init()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Built here rather than in initView because it needs the list and adapter that initView
        // has already set up.
        pageUtil = PageUtils(mBinding.dataList,lineAdapter,null)
        getUserInfo()
        getLineList()
        // Owners cannot follow themselves, so the button is hidden.
        if (intent.getStringExtra(USER_ID)== HzApp.getApp().userid){
            mBinding.tvFollowStatus.visibility = View.GONE
        }
    }

    override fun initViewListener() {
        mBinding.apply {
            ViewUtils.setClickDelayed(ivFinish, tvFollowStatus) {
                if (it == ivFinish) {
                    onBackPressed()
                } else if (it == tvFollowStatus) {
                    // Status 1 means followed; any other value (null, 0, 2) calls followUser. Both
                    // requests update detailData only in their callbacks, so the second check
                    // still sees the old status and only one of the two calls runs.
                    if (detailData?.followStatus != 1) {
                        followUser()
                    }
                    if (detailData?.followStatus == 1) {
                        cancelFollow()
                    }
                }
            }
        }
    }
    private fun getUserInfo(){
        RetrofitHelper.with(this)
            .get("/api/user/appViewOthersPersonalCenter")
            .param("userId",intent.getStringExtra(USER_ID))
            .callback(object : LocalCallBack<BaseResult<OtherUserInfo>, OtherUserInfo>() {
                override fun onSuccess(data: OtherUserInfo) {
                    with(mBinding){
                        GlideUtils.loadCircleImage(this@PersonalCenterActivity,FileUtil.staticResourceCheck(data.photo),ivAvatar,R.drawable.icon_head_circle)
                        tvName.text = data.nickName
                        tvIntroduce.text = data.briefIntroduction?:"还没有填写个人简介"
                        // A null followStatus is treated as 0 (not followed); only 1 gets the grey
                        // "followed" style.
                        tvFollowStatus.setBackgroundResource(if (data.followStatus?:0 == 1)R.drawable.shape_solid_white_stroke_ccc_full_4 else R.drawable.gradient_btn_bg_full_4)
                        tvFollowStatus.setTextColor(root.resources.getColor(if (data.followStatus?:0 ==1)R.color.color_CCCCCC else R.color.white))
                        tvFollowStatus.text =if (data.followStatus?:0 == 1)"已关注" else "关注"
                        tvStartCount.text = data.followsCount?.toString()
                        tvFansCount.text = data.fansCount?.toString()
                        tvLikeCount.text = data.likeCount?.toString()

                        // Stored after the view is updated; from then on the follow button toggles
                        // on this server status.
                        this@PersonalCenterActivity.detailData = data
                    }
                }

                override fun onFailure(error: BaseResult<*>?) {
                    super.onFailure(error)
                }

            }).start()

    }
    private fun getLineList(){
        // A re-entry guard: the flag is set before the request and is not cleared in this method,
        // only through pageUtil.
        if (pageUtil.isNetWork) return
        pageUtil.isNetWork = true
        val url = "/api/communitydynamicUs/otherList"
        RetrofitHelper.with(this)
            .get(url)
            .param("pageNum",pageUtil.nextPageIndex)
            .param("pageSize",10)
            .param("userId",intent.getStringExtra(USER_ID))
            .callback(object : LocalCallBack<BaseResult<LineResp>,LineResp>() {
                override fun onSuccess(data: LineResp?) {
                    with(mBinding){
                        tvCount.text = data?.totalCount?.toString()
                        pageUtil.loadFinish(data?.list)
                        // Visibility is decided from the adapter's total item count after the page
                        // is merged, so the empty view shows only when page 1 returns nothing.
                        mBinding.emptyView.containerEmpty.visibility = if (lineAdapter.itemCount == 0)View.VISIBLE else View.GONE
                    }
                }

                override fun onFailure(error: BaseResult<*>?) {
                    // pageUtil is told of the failure before the shared error handling runs.
                    pageUtil.onLoadFailed()
                    super.onFailure(error)
                }

            }).start()
    }

    fun followUser() {
        RetrofitHelper.with(this)
            .post("/api/follow/fansSave")
            .param("followedId",intent.getStringExtra(USER_ID))
            .param("userId",HzApp.getApp().userid)
            .param("gmtCreate",""+System.currentTimeMillis())
            .callback(object : LocalCallBack<BaseResult<String>,String>(){
                override fun onSuccess(res: String?) {
                    with(mBinding){
                        tvFollowStatus.setBackgroundResource(R.drawable.shape_solid_white_stroke_ccc_full_4)
                        tvFollowStatus.setTextColor(getColor(R.color.color_CCCCCC))
                        tvFollowStatus.text ="已关注"
                        // Updates local state so the next click goes to cancelFollow without
                        // reloading the profile.
                        detailData?.followStatus = 1
                        showToast("关注成功")
                    }
                }

                override fun onFailure(error: BaseResult<*>?) {
                    super.onFailure(error)
                    showToast("关注失败...")
                }

            }).start()
    }

    fun cancelFollow() {
        RetrofitHelper.with(this)
            .post("/api/follow/cancelFollow")
            .param("followedId",intent.getStringExtra(USER_ID))
            .param("userId",HzApp.getApp().userid)
            .param("gmtCreate",""+System.currentTimeMillis())
            .callback(object : LocalCallBack<BaseResult<String>,String>(){
                override fun onSuccess(res: String?) {
                    with(mBinding){
                        tvFollowStatus.setBackgroundResource(R.drawable.gradient_btn_bg_full_4)
                        tvFollowStatus.setTextColor(getColor(R.color.white))
                        tvFollowStatus.text ="关注"
                        // Set to 2, which is not 1, so the next click calls followUser again.
                        detailData?.followStatus = 2
                    }
                }

                override fun onFailure(error: BaseResult<*>?) {
                    super.onFailure(error)
                    showToast("取消关注失败...")
                }

            }).start()
    }

}
