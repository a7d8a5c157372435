package com.hz.constantdelight.utils

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.hz.baserequest.api.BaseResult
import com.hz.baserequest.api.RetrofitHelper
import com.hz.constantdelight.R
import com.hz.constantdelight.base.HzApp
import com.hz.constantdelight.bean.LocalCallBack
import com.hz.constantdelight.bean.common.OssBean
import java.io.File

object AliOssManager {

    private var oss: OSSClient? = null
    private var ossConfig: OssBean? = null
    private var configTime = 0L
    /**
     * Asynchronous: oss stays null until the request returns, so an upload started before then
     * reports failure.
     */
    fun initSources() {
        // Credentials are refreshed at most once an hour
        if (ossConfig != null && System.currentTimeMillis() - configTime <= 3600000) return
        with(RetrofitHelper.with(this)) {
            post("/api/getCredentials")
                .callback(object : LocalCallBack<BaseResult<OssBean>, OssBean>() {
                    override fun onSuccess(data: OssBean?) {
                        ossConfig = data
                        // Stamped only on success, so a failed fetch does not push back the next
                        // attempt.
                        configTime = System.currentTimeMillis()
                        initOss()
                    }

                    // ossConfig keeps its previous value here, so the client is rebuilt from the
                    // last credentials received, or from the fallback values if none have arrived
                    // yet.
                    override fun onFailure(data: BaseResult<*>?) {
                        super.onFailure(data)
                        initOss()
                    }
                })
                .start()
        }
    }

    /**
     * Each field is forced non-null, so a config with any null credential throws here.
     */
    private fun initOss() {
        val provider = OSSStsTokenCredentialProvider(
            if (ossConfig == null) "YOUR_ACCESS_KEY_ID" else ossConfig!!.accessKeyId!!,
            if (ossConfig == null) "YOUR_ACCESS_KEY_SECRET" else ossConfig!!.accessKeySecret!!,
            if (ossConfig == null) "" else ossConfig!!.securityToken!!
        )
        oss = OSSClient(HzApp.getApp(), System.getProperty("oss.endpoint", "https://oss-cn-fuzhou.aliyuncs.com"), provider)
    }

    /**
     * The callback gets 0 and the URL built from name, or -1 and a message. Name also forms the
     * object key, so uploading under an existing name replaces that object.
     */
    fun uploadPicFile(file: File, name: String, successCallBack: (Int, String) -> Unit) {
        if (oss == null) {
            successCallBack.invoke(-1, "初始化失败")
            return
        }
        val request = PutObjectRequest(
            "hydtraining",
            HzApp.getApp().getString(R.string.oss_save_image_path, name),
            file.path
        )
        oss?.asyncPutObject(request, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                successCallBack.invoke(
                    0,
                    HzApp.getApp().getString(R.string.oss_save_pic_url, name)
                )
            }

            override fun onFailure(
                request: PutObjectRequest?,
                clientExcepion: ClientException?,
                serviceException: ServiceException?
            ) {
                successCallBack.invoke(-1, "上传失败")
            }

        })
    }
}
