/*
 * Shows a web page in a WebView only when a user token exists, sending that token as a session
 * cookie, and lets the host context route back presses into the page's history. initView runs
 * initWebView. When the token is empty, initWebView posts an event and stops. Otherwise it
 * installs a client that shows loading on each page start and dismisses it on finish, then
 * replaces the session cookies and loads the page with JavaScript enabled. The back handler is
 * registered with the host in onResume and removed in onPause.
 */
package com.hz.constantdelight.ui.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.viewbinding.ViewBinding
import com.hz.constantdelight.base.BaseFragment
import com.hz.constantdelight.base.HzApp
import com.hz.constantdelight.databinding.FragmentPhysicalFitnessH5Binding
import com.jeremyliao.liveeventbus.LiveEventBus

class PhysicalFitnessFragment : BaseFragment() {
    lateinit var mBinding: FragmentPhysicalFitnessH5Binding
    private var callback: OnBackPressedListener? = null

    private var isRefresh=false
    override fun initView(view: View?, savedInstanceState: Bundle?) {
        initWebView()
        // callback stays null when the context does not implement the interface, so back presses
        // are then never routed to this fragment.
        if (context is OnBackPressedListener) {
            callback=context as OnBackPressedListener
        }
    }

    override fun initViewListener() {

    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        mBinding = FragmentPhysicalFitnessH5Binding.inflate(inflater, container, false)
        return mBinding
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun onResume() {
        super.onResume()
        // Registered again on every resume because onPause removes it, so only a resumed fragment
        // handles back presses.
        callback?.setFragmentBackListener(object : BackPressListener {
            override fun onBackPressed(): Boolean {
                return handleBackPress()
            }

        })
    }

    /**
     * Returns true when the WebView consumed the press by stepping back one history entry; false
     * leaves the press to the caller.
     */
    private fun handleBackPress(): Boolean {
        return if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack()
            true
        } else {
            false
        }
    }

    override fun onPause() {
        super.onPause()
        callback?.removeFragmentBackListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    private fun initWebView() {
        if (TextUtils.isEmpty(HzApp.getApp().userToken)) {
            // Listeners of this key receive 0, and the WebView is left with no client, cookie or
            // URL.
            LiveEventBus.get("user_not_fond", Int::class.java).post(0)
            return
        }
        mBinding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                dismissLoading()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                view?.setBackgroundColor(Color.WHITE)

                showLoading()
            }
        }


        // The cookie is set before setWebView loads the URL, so the first request can carry the
        // session.
        initCookie()

        setWebView(mBinding.webView)
    }

    private fun setWebView(webView: WebView) {
        webView.apply {
            settings.javaScriptEnabled = true
            loadUrl("https://sport.example/hyd-school-h5")
        }
    }

    private fun initCookie() {

        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // Session cookies from an earlier token are cleared before the current token is stored.
        removeCookie(cookieManager)
        // For example, a token of abc gives JSESSIONID=abc;Path=/, so it is sent with every path
        // on that host.
        val cookie = "JSESSIONID=" + HzApp.getApp().userToken + ";Path=/"
        cookieManager.setCookie("https://sport.example", cookie)
    }

    private fun removeCookie(cookieManager: CookieManager) {
        // From API 21, CookieManager clears and persists cookies itself; older versions need
        // CookieSyncManager created before its sync call.
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.removeSessionCookies(null)
            cookieManager.flush()
        } else {
            CookieSyncManager.createInstance(context)
            cookieManager.removeSessionCookie()
            CookieSyncManager.getInstance().sync()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    interface OnBackPressedListener {
        fun setFragmentBackListener(listener: BackPressListener?)
        fun removeFragmentBackListener()
    }

    interface BackPressListener {
        /**
         * 返回到上一级
         */
        fun onBackPressed(): Boolean
    }

}
