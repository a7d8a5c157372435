/*
 * Requests share details for a business id and type from the server. The result either feeds a
 * share sheet or goes straight to a caller. The sheet offers WeChat chat, WeChat moments and copy
 * link. The WeChat paths download the share image with Fresco, shrink it to a thumbnail and call
 * WxShareUtils on the main thread. Each request and image fetch shows the host's loading indicator
 * first and dismisses it in both its success and failure callbacks.
 */
package com.hz.constantdelight.utils

import android.graphics.Bitmap
import android.os.Handler
import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest
import com.hz.baserequest.api.BaseResult
import com.hz.baserequest.api.RetrofitHelper
import com.hz.baserequest.utils.FileUtil
import com.hz.baserequest.utils.ToastUtil
import com.hz.constantdelight.base.BaseActivity
import com.hz.constantdelight.base.HzApp
import com.hz.constantdelight.bean.LocalCallBack
import com.hz.constantdelight.bean.response.ShareResultResp
import com.hz.constantdelight.ui.dialog.ShareDialog
import com.lxj.xpopup.XPopup

class ShareUtils(val context: BaseActivity) {

    /**
     * Fetches and then opens the share sheet. A successful response with no data only closes the
     * loading indicator and shows nothing.
     */
    fun share(id: String, type: Int, title: String, content: String) {
        context.showLoading()
        RetrofitHelper.with(this)
            .post("/api/trainingplan/share")
            .param("businessId", id)
            .param("type", type)
            .callback(object : LocalCallBack<BaseResult<ShareResultResp>, ShareResultResp?>() {
                override fun onSuccess(data: ShareResultResp?) {
                    context.dismissLoading()
                    if (data != null) {
                        toShareDialog(data, title, content)
                    }

                }

                // super.onFailure keeps LocalCallBack's default failure handling before the
                // indicator is closed.
                override fun onFailure(data: BaseResult<*>?) {
                    super.onFailure(data)
                    context.dismissLoading()
                }

            })
            .start()
    }

    /**
     * Sends the same request as share but hands the result to dataCallBack. The callback also
     * receives null when the response has no data, and it is not invoked on failure.
     */
    fun getShareData(id: String, type: Int, dataCallBack: (data: ShareResultResp?) -> Unit) {
        context.showLoading()
        RetrofitHelper.with(this)
            .post("/api/trainingplan/share")
            .param("businessId", id)
            .param("type", type)
            .callback(object : LocalCallBack<BaseResult<ShareResultResp>, ShareResultResp?>() {
                override fun onSuccess(data: ShareResultResp?) {
                    context.dismissLoading()
                    dataCallBack(data)
                }

                override fun onFailure(data: BaseResult<*>?) {
                    super.onFailure(data)
                    context.dismissLoading()
                }

            })
            .start()
    }

    fun toShareDialog(shareResultResp: ShareResultResp, title: String, content: String) {
        val shareDialog = ShareDialog(context)
        shareDialog.setOnShareClickListener(object : ShareDialog.OnShareClickListener {
            // isFriend is true for a chat share and false for moments.
            override fun shareWeChat() {
                share2Wechat(shareResultResp, true, title, content, shareDialog)
            }

            override fun shareWeChatCircle() {
                share2Wechat(shareResultResp, false, title, content, shareDialog)
            }

            // Copies shareUrl with no request, confirms with a toast and closes the sheet.
            override fun copyLink() {
                ClipboardUtils.inputClipboard(context, shareResultResp.shareUrl)
                ToastUtil.showToast(context, "复制成功")
                shareDialog.dismiss()
            }

        })
        XPopup.Builder(context).dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .hasShadowBg(true)
            .enableDrag(false)
            .asCustom(shareDialog)
            .show()
    }

    fun share2Wechat(
        data: ShareResultResp?,
        isFriend: Boolean,
        title: String,
        content: String,
        shareDialog: ShareDialog?
    ) {
        context.showLoading()

        // When showImg is null the URI string is empty; otherwise it goes through
        // FileUtil.staticResourceCheck first.
        Fresco.getImagePipeline().fetchDecodedImage(
            ImageRequest.fromUri(
                if (data?.showImg != null) FileUtil.staticResourceCheck(
                    data.showImg
                ) else ""
            ),
            this
        ).subscribe(object : BaseBitmapDataSubscriber() {
            // With CallerThreadExecutor these callbacks run on whatever thread Fresco delivers on,
            // so every UI step below is posted to the main looper.
            override fun onNewResultImpl(bitmap: Bitmap?) {
                share(bitmap)
            }

            // An image failure still shares, with a null thumbnail, so the link is sent without a
            // picture.
            override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage?>?>) {
                Handler(context.mainLooper).post {
                    context.dismissLoading()
                    WxShareUtils.share2Weixin(
                        HzApp.getApp(),
                        data?.shareUrl,
                        title,
                        content,
                        null,
                        isFriend
                    )
                    shareDialog?.dismiss()
                }

            }

            private fun share(bitmap: Bitmap?) {
                // BaseBitmapDataSubscriber only guarantees the bitmap during onNewResultImpl, so
                // the resize to 140 runs here, before the post. A null bitmap gives a null
                // thumbnail.
                val newBitmap = if (bitmap != null) ImageUtil.resizeBitmap(bitmap, 140) else null
                Handler(context.mainLooper).post {
                    context.dismissLoading()
                    WxShareUtils.share2Weixin(
                        HzApp.getApp(),
                        data?.shareUrl,
                        title,
                        content,
                        newBitmap,
                        isFriend
                    )
                    shareDialog?.dismiss()
                }

            }

        }, CallerThreadExecutor.getInstance())

    }
}
