/*
 * Runs one share action from intent extras behind a window shrunk to one pixel in the top-left
 * corner. Each onResume calls exeAction, which fetches share data for the "id" extra. It then
 * shares to WeChat or copies the link, depending on "shareType". onPause always finishes the
 * activity, so leaving for another app ends it.
 */
package com.hz.constantdelight.ui.activity

import android.os.Bundle
import android.view.Gravity
import com.hz.baserequest.utils.ToastUtil
import com.hz.constantdelight.base.BaseActivity
import com.hz.constantdelight.databinding.ActivityToastBinding
import com.hz.constantdelight.utils.ClipboardUtils
import com.hz.constantdelight.utils.ShareUtils

class OpenAppActivity : BaseActivity() {

    var binding: ActivityToastBinding? = null
    var paused = false
    private val actionType by lazy {
        intent.getStringExtra("KEY_EXTRA")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityToastBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        window.run {
            setGravity(Gravity.LEFT or Gravity.TOP)
            val lp = attributes
            lp.x = 0
            lp.y = 0
            lp.height = 1
            lp.width = 1
            attributes = lp
        }
    }

    override fun onResume() {
        super.onResume()
        exeAction()
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initViewListener() {
    }

    private fun exeAction() {
        val id = intent.getStringExtra("id")
        val shareType = intent.getIntExtra("shareType", -1)
        val shareUtil = ShareUtils(this)
        // The id extra is required, and a missing one throws here. A shareType other than 0, 1 or
        // 2 matches no branch, so the activity stays open until it is paused.
        shareUtil.getShareData(id!!, 7){ data ->
            data?.run {
                when(shareType) {
                    0, 1 -> {
                        // A shareType of 0 shares with toTimeLine true; 1 shares with it false.
                        val toTimeLine = shareType==0
                        shareUtil.share2Wechat(data, toTimeLine, title, introduce, null)
                        // If nothing paused the activity within 1500 ms, it finishes itself; if it
                        // was paused, onPause has already finished it.
                        binding?.root?.postDelayed({
                            if (!paused) {
                                finish()
                            }
                        }, 1500)
                    }
                    2 -> {
                        ClipboardUtils.inputClipboard(this@OpenAppActivity, shareUrl)
                        ToastUtil.showToast(this@OpenAppActivity, "复制成功")
                        finish()
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        paused = true
        finish()
    }
}
