/*
 * Shows a junior-school physical-exam introduction page with a banner image, description text, a
 * horizontal list of sports videos and the first store from a store list. initData starts two
 * independent requests. One fills the page and the adapter. The other stores the first store as
 * storeLocation, which the navigate button and the location-source callback later read. Images
 * become links to a web page when the server flags them as jumpable. mBinding and hotSportAdapter
 * are created in initView, so initView must run before anything else touches them.
 */
package com.hz.constantdelight.ui.activity

import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hz.baserequest.api.BaseResult
import com.hz.baserequest.api.RetrofitHelper
import com.hz.baserequest.utils.FileUtil
import com.hz.constantdelight.R
import com.hz.constantdelight.base.BaseActivity
import com.hz.constantdelight.bean.LocalCallBack
import com.hz.constantdelight.bean.common.LatLng
import com.hz.constantdelight.bean.common.LocationData
import com.hz.constantdelight.bean.response.JuniorExamDetailResp
import com.hz.constantdelight.databinding.ActivityJuniorSchoolPhysicalExamBinding
import com.hz.constantdelight.ui.adapter.HotSportAdapter
import com.hz.constantdelight.utils.GlideUtils
import com.hz.constantdelight.utils.LocationUtils
import com.umeng.analytics.MobclickAgent

class JuniorSchoolPhysicalExamActivity : BaseActivity() {

    private lateinit var mBinding: ActivityJuniorSchoolPhysicalExamBinding

    private lateinit var hotSportAdapter: HotSportAdapter
    /**
     * Null until getStoreLocation succeeds with a non-empty list, so every reader must handle the
     * null case.
     */
    private var storeLocation: LocationData? = null

    override fun initView(savedInstanceState: Bundle?) {
        mBinding = ActivityJuniorSchoolPhysicalExamBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        hotSportAdapter = HotSportAdapter()
        mBinding.dataList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBinding.dataList.adapter = hotSportAdapter
        // The callback reads storeLocation, which is filled asynchronously. If the callback runs
        // before the store request returns, or after it returned nothing, it only shows a toast
        // and exits.
        LocationUtils.initSources(this) {
            if (storeLocation == null) {
                showToast("无线下体验店数据")
                return@initSources
            }
            LocationUtils.bd09ToGcj02(
                storeLocation!!.latitude, storeLocation!!.longitude
            )
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        getStoreLocation()
        getJuniorExamData()
    }

    override fun initViewListener() {
        mBinding.tvNavigator.setOnClickListener {
            // With no store loaded yet, the click only shows a toast and sends no analytics event.
            storeLocation?.let {
                val latLng = LatLng(it.latitude, it.longitude)
                LocationUtils.navigator(latLng)
                MobclickAgent.onEvent(this, "junior_school_physical_exam_go_store")
            } ?: showToast("未获取到体验店位置")
        }
        // getJuniorExamData replaces this analytics-only listener when registerIsJump is 1 and a
        // URL is present, because a view keeps just one click listener.
        mBinding.ivSport.setOnClickListener {
            MobclickAgent.onEvent(this, "junior_school_physical_exam_try")
        }
        mBinding.tvStoreName.setOnClickListener {
            LocationUtils.getLocation(true)
        }
        hotSportAdapter.setOnItemClickLitener { _, _, item ->
            val bundle = Bundle()
            bundle.putString("video_info", item.videoUrl)
            bundle.putString("video_title", item.name)
            readyGo(VideoActivity::class.java, bundle)
        }
    }

    private fun getJuniorExamData() {
        RetrofitHelper.with(this)
            .get("/api/introduce-config/info")
            .callback(object :
                LocalCallBack<BaseResult<JuniorExamDetailResp>, JuniorExamDetailResp>() {
                override fun onSuccess(data: JuniorExamDetailResp?) {
                    // A null response skips the whole block, so the page stays unfilled and the
                    // listeners from initViewListener stay unchanged.
                    data?.run {
                        data.sportsEvents?.let {
                            hotSportAdapter.setAssign(it)
                        }

                        GlideUtils.loadImage(
                            mBinding.ivTopImage.context,
                            FileUtil.staticResourceCheck(data.topImgUrl),
                            mBinding.ivTopImage, R.drawable.img_empty
                        )
                        // The link is attached only when the flag equals 1 and the URL is
                        // non-empty, which is what makes the later !! hold.
                        if (data.topIsJump == 1 && !TextUtils.isEmpty(data.topJumpUrl)) {
                            mBinding.ivTopImage.setOnClickListener {
                                openDetailWeb(data.topJumpUrl!!)
                            }
                        }

                        // Two full-width spaces indent the first line of the introduction
                        // paragraph.
                        mBinding.tvDesc.text = "　　" + data.introduce
                        mBinding.topbar.setTitle(title)

                        GlideUtils.loadImage(
                            mBinding.ivSport.context,
                            FileUtil.staticResourceCheck(data.registerImgUrl),
                            mBinding.ivSport, R.drawable.img_empty
                        )
                        if (data.registerIsJump == 1 && !TextUtils.isEmpty(data.registerJumpUrl)) {
                            mBinding.ivSport.setOnClickListener {
                                openDetailWeb(data.registerJumpUrl!!)
                            }
                        }
                    }
                }
            })
            .start()
    }

    private fun getStoreLocation() {
        RetrofitHelper.with(this).post("/api/open/storeInformationList")
            .callback(object :
                LocalCallBack<BaseResult<ArrayList<LocationData>>, ArrayList<LocationData>>() {
                override fun onSuccess(data: ArrayList<LocationData>?) {
                    // A null or empty list leaves storeLocation null and the store name text
                    // unchanged; otherwise only the first entry is used.
                    if (data.isNullOrEmpty()) return
                    mBinding.tvStoreName.text = data[0].name
                    storeLocation = data[0]
                    // Location is requested only after storeLocation is set, with false here but
                    // true on a store-name tap or a permission grant.
                    LocationUtils.getLocation(false)
                }
            })
            .start()
    }

    private fun openDetailWeb(url: String) {
        val bundle = Bundle()
        bundle.putInt("web_type", 2)
        bundle.putString("web_url", url)
        readyGo(WebActivity::class.java, bundle)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResults can be empty when the request is interrupted, so its size is checked before
        // reading index 0; only request code 0x01 is handled.
        if (requestCode == 0x01 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            LocationUtils.getLocation(true)
        }
    }
}
