/*
 * Displays one tall activity image stretched to the screen width and, for the Wednesday activity,
 * a reward button that claims the reward on the server. initData picks the mode: an image address
 * passed as the "web_url" extra is loaded directly with the type from "web_activity_type", while a
 * launch that only carries intent data is treated as type 3 and fetches the image address from the
 * server first. The chosen activityType then drives the title, the button visibility, the
 * scroll-driven button swap and the share content. Every view access goes through mBinding, so
 * initView must inflate it before initData runs.
 */
package com.hz.constantdelight.ui.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.hz.baserequest.api.BaseResult
import com.hz.baserequest.api.RetrofitHelper
import com.hz.baserequest.base.HZConstant
import com.hz.baserequest.utils.ToastUtil
import com.hz.constantdelight.base.BaseActivity
import com.hz.constantdelight.bean.LocalCallBack
import com.hz.constantdelight.bean.common.ActivityData
import com.hz.constantdelight.bean.response.ShareResultResp
import com.hz.constantdelight.databinding.ActivityPictureBinding
import com.hz.constantdelight.utils.ShareUtils
import com.hz.constantdelight.utils.ViewUtils

class PictureActivity : BaseActivity() {

    private lateinit var mBinding: ActivityPictureBinding
    //2 新人进群  3 周三活动
    private var activityType = 0

    override fun initView(savedInstanceState: Bundle?) {
        mBinding = ActivityPictureBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun initData(savedInstanceState: Bundle?) {
        val webUrl = intent.getStringExtra("web_url")
        //没有传入图片链接
        if (TextUtils.isEmpty(webUrl)) {
            //跳转页面进来的
            if (intent.data != null) {
                // A launch with intent data but no image extra is always the Wednesday activity,
                // and its image address comes from getSportData rather than from the intent.
                activityType = 3
                val uri = intent.data
                uri?.getQueryParameter("from")
                getSportData()
            } else {
                showToast("图片链接为空")
                finish()
            }
        } else {
            //外部传入图片链接
            activityType = intent.getIntExtra("web_activity_type", 0)
            // The non-null assertion holds because TextUtils.isEmpty returned false, which rules
            // out null.
            loadPicture(webUrl!!)
        }

        // Only type 3 has a reward to claim; the scroll listener below may later swap this button
        // with its hover copy.
        if (activityType == 3) {
            mBinding.itemBtn.visibility = View.VISIBLE
        } else {
            mBinding.itemBtn.visibility = View.GONE
        }

        mBinding.tvGetReward.setOnClickListener { }

        when (activityType) {
            3 -> {
                mBinding.topbar.setTitle("周三活动")
            }
            2 -> {
                mBinding.topbar.setTitle("新人进群")
            }
        }
        // The share content depends on activityType, which is already set by this point.
        mBinding.topbar.setRightImageClick {
            shareDialog()
        }

        // All four views share one handler, so the plain button, the hover button and their labels
        // all post the same claim request; on success the page closes, and on failure only the
        // loading indicator is cleared.
        ViewUtils.setClickDelayed(
            mBinding.itemBtn,
            mBinding.tvGetReward,
            mBinding.itemBtnHover,
            mBinding.tvGetRewardHover
        ) {
            showLoading()
            RetrofitHelper.with(mBinding)
                .post("/api/activityUs/wednesdayReceive")
                .param("mobileType", "1")
                .callback(object : LocalCallBack<BaseResult<Any>, Any>() {
                    override fun onSuccess(res: Any?) {
                        dismissLoading()
                        ToastUtil.showToast(this@PictureActivity, "领取成功")
                        finish()
                    }

                    override fun onFailure(data: BaseResult<*>?) {
                        super.onFailure(data)
                        dismissLoading()
                    }
                }).start()
        }

        if (activityType == 3) {
            // Fades in the hover button over the first 2500 pixels of scroll: at scrollY 1250 its
            // alpha is 0.5 and it replaces the plain button, while past 2500 the plain button
            // returns and the hover one is hidden.
            mBinding.scrollView.viewTreeObserver.addOnScrollChangedListener {
                val scrollY = mBinding.scrollView.scrollY
                if (scrollY <= 2500) {
                    mBinding.itemBtnHover.alpha = scrollY / 2500f
                    mBinding.itemBtnHover.visibility = View.VISIBLE
                    mBinding.itemBtn.visibility = View.GONE
                } else {
                    mBinding.itemBtnHover.alpha = 1f
                    mBinding.itemBtnHover.visibility = View.GONE
                    mBinding.itemBtn.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun loadPicture(picUrl: String) {
        showLoading()
        Glide.with(this)
            .asBitmap()
            .load(picUrl)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // Keeps the image's aspect ratio at full screen width: a 750 by 3000 bitmap on
                    // a 1080 wide screen gets a height of 1080 × 4 = 4320.
                    val screenWidth = ScreenUtils.getScreenWidth()
                    mBinding.ivDetail.apply {
                        // The resize and bitmap assignment are queued on the view, so
                        // dismissLoading below runs before they do.
                        post {
                            val layoutParams = mBinding.ivDetail.layoutParams as LinearLayout.LayoutParams
                            val rate = screenWidth * (resource.height * 1f / resource.width)
                            layoutParams.height = rate.toInt()
                            mBinding.ivDetail.layoutParams = layoutParams
                            mBinding.ivDetail.setImageBitmap(resource)
                        }
                    }
                    dismissLoading()
                }
            })
    }

    private fun getSportData() {
        showLoading()
        RetrofitHelper.with(this)
            .get("/api/activityUs/wednesdayInfo")
            .callback(object : LocalCallBack<BaseResult<ActivityData>, ActivityData>() {
                override fun onFailure(data: BaseResult<*>?) {
                    super.onFailure(data)
                    dismissLoading()
                }

                override fun onSuccess(data: ActivityData?) {
                    dismissLoading()
                    data?.apply {
                        // With no background address nothing is loaded, and the page stays empty
                        // apart from the title.
                        backgroundUrl?.let { loadPicture(it) }
                    }
                    mBinding.topbar.setTitle("周三活动")
                }
            }).start()
    }

    override fun initViewListener() {

    }

    private fun shareDialog() {
        val shareResultResp = ShareResultResp()
        shareResultResp.showImg =
            "https://static.app.example/images/Image_1698401071852.png"
        // Types 3 and 2 each get their own title, text and share page under the static H5 base;
        // any other type leaves those fields at ShareResultResp's defaults and shares only the
        // fixed image.
        when (activityType) {
            3 -> {
                shareResultResp.title = "周三宜运动，一起恒悦动"
                shareResultResp.introduce = "超丰富锻炼项目，数十款体感游戏，爱运动的搭子都来了~"
                shareResultResp.shareUrl = "${HZConstant.STATIC_H5_URL}/wednesday.html"
            }
            2 -> {
                shareResultResp.title = "健康达人速进群"
                shareResultResp.introduce = "白天运动强身，晚上科学养生，还有福利券等你瓜分！"
                shareResultResp.shareUrl = "${HZConstant.STATIC_H5_URL}/newcomer.html"
            }
        }

        ShareUtils(this).toShareDialog(shareResultResp, shareResultResp.title, shareResultResp.introduce)
    }
}
