/*
 * Shows a document made of three stacked images and sizes each image's height as a fixed multiple
 * of the screen width, so the images keep their proportions on any device. The heights are applied
 * in posted runnables, which run once the views are attached.
 */
package com.hz.constantdelight.ui.activity.physique

import android.os.Bundle
import android.widget.LinearLayout
import com.blankj.utilcode.util.ScreenUtils
import com.hz.constantdelight.base.BaseActivity
import com.hz.constantdelight.databinding.ActivityOperateDocBinding

class OperateDocActivity : BaseActivity() {

    private lateinit var mBinding: ActivityOperateDocBinding

    override fun initView(savedInstanceState: Bundle?) {
        mBinding = ActivityOperateDocBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun initData(savedInstanceState: Bundle?) {
        val screenWidth = ScreenUtils.getScreenWidth()
        mBinding.image1.post {
            // This cast works only while the image sits directly inside a LinearLayout.
            val params = mBinding.image1.layoutParams as LinearLayout.LayoutParams
            // The height is the screen width times the factor, truncated toward zero; on a
            // 1080-pixel-wide screen, 1080 × 2.7821 = 3004.668 gives 3004.
            params.height = (screenWidth * 2.7821f).toInt()
            mBinding.image1.layoutParams = params
        }

        mBinding.image2.post {
            val params = mBinding.image2.layoutParams as LinearLayout.LayoutParams
            params.height = (screenWidth * 4.1374f).toInt()
            mBinding.image2.layoutParams = params
        }

        mBinding.image2.post {
            val params = mBinding.image3.layoutParams as LinearLayout.LayoutParams
            params.height = (screenWidth * 3.2979).toInt()
            mBinding.image3.layoutParams = params
        }
    }

    override fun initViewListener() {

    }
}
