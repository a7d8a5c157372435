/*
 * Displays a web page in an X5 WebView, with the title taken from the WEB_TITLE extra and the URL
 * from the web_url extra, and with JavaScript and DOM storage enabled. Page script can call
 * jsInterface.signFinish() to close the screen through onBackPressed.
 */
package com.hz.constantdelight.ui.activity

import android.os.Bundle
import android.webkit.JavascriptInterface
import com.hz.constantdelight.base.BaseActivity
import com.hz.constantdelight.databinding.ActivityX5WebviewBinding
import com.tencent.smtt.sdk.WebSettings

class X5WebActivity : BaseActivity(){
    lateinit var mBinding: ActivityX5WebviewBinding
    override fun initView(savedInstanceState: Bundle?) {
        mBinding = ActivityX5WebviewBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        val title = intent.getStringExtra("WEB_TITLE")
        mBinding.topbar.setTitle(title)

        val webSettings:WebSettings = mBinding.webview.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true

        mBinding.webview.addJavascriptInterface(SignJavaScriptMethod({
            // JavaScript bridge calls can arrive off the main thread, so the back action is posted
            // to the UI thread.
            runOnUiThread { onBackPressed() }
        }), "jsInterface")

        val url = intent.getStringExtra("web_url")
        mBinding.webview.loadUrl(url)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initViewListener() {

    }

    class SignJavaScriptMethod(private val finishCall:() -> Unit) {
        @JavascriptInterface
        fun signFinish() {
            finishCall.invoke()
        }
    }
}
