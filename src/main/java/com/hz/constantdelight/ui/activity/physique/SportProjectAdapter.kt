/*
 * Binds assessment projects into list rows and reports taps on each row's state button through a
 * callback. Each row shows the cover image, the name, the training cycle, up to two course names
 * and a state label whose background depends on the computed status. The reportPage flag decides
 * where that status comes from.
 */
package com.hz.constantdelight.ui.activity.physique

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hz.baserequest.utils.FileUtil
import com.hz.constantdelight.R
import com.hz.constantdelight.bean.response.PhysiqueProjectData
import com.hz.constantdelight.databinding.ItemSportProjectBinding
import com.hz.constantdelight.ui.adapter.footer.TopIndexLoadingMoreFoot
import com.hz.constantdelight.utils.GlideUtils

class SportProjectAdapter(val reportPage: Boolean) : BaseQuickAdapter<PhysiqueProjectData, SportProjectAdapter.SportViewHolder>(R.layout.item_sport_project) {


    /**
     * The screen sets this callback; it receives the bound item when its state button is tapped,
     * and taps do nothing while it is null.
     */
    var stateClick: ((PhysiqueProjectData) -> Unit)? = null

    init {
        setLoadMoreView(TopIndexLoadingMoreFoot())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SportViewHolder {
        return SportViewHolder(ItemSportProjectBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun convert(helper: SportViewHolder, data: PhysiqueProjectData?) {
        data ?: return
        val mBinding = helper.mBinding
        GlideUtils.loadImage(mBinding.root.context, FileUtil.staticResourceCheck(data.coverImage), mBinding.ivPic, R.drawable.img_empty)
        mBinding.tvName.text = data.name
        mBinding.tvTime.text = "训练周期：${data.trainingCycle}天"

        val courseNames = data.courseNames?.split(",")
        // Both course labels are reset to INVISIBLE first, so recycled rows never show stale names
        // while still keeping their layout space. For example, "A,B,C" shows A and B, and "A"
        // shows only A.
        mBinding.tvCourse1.visibility = View.INVISIBLE
        mBinding.tvCourse2.visibility = View.INVISIBLE
        if (courseNames != null && !TextUtils.isEmpty(data.courseNames)) {
            if (courseNames.isNotEmpty()) {
                mBinding.tvCourse1.text = courseNames[0]
                mBinding.tvCourse1.visibility = View.VISIBLE
            }

            if (courseNames.size > 1) {
                mBinding.tvCourse2.text = courseNames[1]
                mBinding.tvCourse2.visibility = View.VISIBLE
            }
        }

        val buttonStatus = if (reportPage) {
            // On report pages an expectStatus of 2 yields status 1 and any other value, null
            // included, yields 2; for example, expectStatus 0 shows "进入测试".
            if (data.expectStatus == null || data.expectStatus != 2) 2 else 1
        } else {
            data.buttonStatus
        }

        mBinding.tvState.text = when (buttonStatus) {
            1 -> "敬请期待"
            2 -> "进入测试"
            3 -> "查看计划"
            else -> ""
        }

        // Only status 1 gets the grey background; every other value gets the gradient, including
        // unknown values whose label is empty.
        mBinding.tvState.setBackgroundResource(if (buttonStatus == 1) R.drawable.shape_solid_ccc_full_4 else R.drawable.gradient_btn_test_bg_full_4)

        mBinding.tvState.setOnClickListener {
            stateClick?.invoke(data)
        }
    }


    class SportViewHolder(val mBinding: ItemSportProjectBinding) : BaseViewHolder(mBinding.root)

}
