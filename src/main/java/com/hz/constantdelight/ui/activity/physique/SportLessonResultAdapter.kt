/*
 * Binds finished course results into list rows, one binding-backed holder per row, with the same
 * load-more footer. Each row shows the course image with img_empty as the fallback, the course
 * name, the training end time and the result, and the last two each carry a fixed label.
 */
package com.hz.constantdelight.ui.activity.physique

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hz.baserequest.utils.FileUtil
import com.hz.constantdelight.R
import com.hz.constantdelight.bean.response.CourseResult
import com.hz.constantdelight.databinding.ItemLessonResultBinding
import com.hz.constantdelight.ui.adapter.footer.TopIndexLoadingMoreFoot
import com.hz.constantdelight.utils.GlideUtils

class SportLessonResultAdapter : BaseQuickAdapter<CourseResult, SportLessonResultAdapter.SportViewHolder>(R.layout.item_lesson_result) {

    init {
        setLoadMoreView(TopIndexLoadingMoreFoot())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SportViewHolder {
        return SportViewHolder(ItemLessonResultBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun convert(helper: SportViewHolder, data: CourseResult?) {
        // A null item returns early, so the row keeps whatever a previous bind left in it.
        data ?: return
        val mBinding = helper.mBinding
        GlideUtils.loadImage(mBinding.root.context, FileUtil.staticResourceCheck(data.showImg), mBinding.ivPic, R.drawable.img_empty)
        mBinding.tvName.text = data.courseName
        // Kotlin string templates print a null value as the text "null".
        mBinding.tvCompleteTime.text = "完成时间：${data.effectiveTrainingEndTime}"
        mBinding.tvResult.text = "结果：${data.result}"
    }


    class SportViewHolder(val mBinding: ItemLessonResultBinding) : BaseViewHolder(mBinding.root)

}
