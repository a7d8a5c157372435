/*
 * Shows two rows that each open WebActivity with a web type of 2, a title and the address of
 * either the privacy policy or the user agreement page.
 */
package com.hz.constantdelight.ui.activity

import android.os.Bundle
import com.hz.constantdelight.base.BaseActivity
import com.hz.constantdelight.databinding.ActivityPrivacyUserAgreeBinding
import com.hz.constantdelight.utils.AppManager
import com.hz.constantdelight.utils.ViewUtils

class PrivacyAndUserAgreeActivity : BaseActivity() {

    private lateinit var mBinding: ActivityPrivacyUserAgreeBinding

    override fun initView(savedInstanceState: Bundle?) {
        mBinding = ActivityPrivacyUserAgreeBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun initViewListener() {
        // Both rows share one click handler, which tells them apart by the clicked view; the
        // launch goes through whatever AppManager reports as the current activity, cast to
        // BaseActivity.
        ViewUtils.setClickDelayed(
            mBinding.itemPrivacy,
            mBinding.itemUserAgree
        ) {
            if (it == mBinding.itemPrivacy) {
                var bundle = Bundle()
                bundle.putInt("web_type", 2)
                bundle.putString("WEB_TITLE", "隐私政策")
                bundle.putString("web_url", "http://web.app.example/privacy.html")
                (AppManager.currentActivity() as BaseActivity).readyGoNew(WebActivity::class.java, bundle)
            } else if (it == mBinding.itemUserAgree) {
                var bundle = Bundle()
                bundle.putInt("web_type", 2)
                bundle.putString("WEB_TITLE", "用户协议")
                bundle.putString("web_url", "http://web.app.example/userAgreement.html")
                (AppManager.currentActivity() as BaseActivity).readyGoNew(WebActivity::class.java, bundle)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }
}
