/*
 * Binds recommended lessons into list rows through view binding, with a custom load-more footer.
 * Each row loads its image through GlideUtils from the path returned by
 * FileUtil.staticResourceCheck, falling back to img_empty. It also fills in the name, daily
 * frequency, training cycle and associated symptoms text.
 */
package com.hz.constantdelight.ui.activity.physique

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hz.baserequest.utils.FileUtil
import com.hz.constantdelight.R
import com.hz.constantdelight.bean.common.RecommendLesson
import com.hz.constantdelight.databinding.ItemLessonProjectBinding
import com.hz.constantdelight.ui.adapter.footer.TopIndexLoadingMoreFoot
import com.hz.constantdelight.utils.GlideUtils

class SportLessonAdapter : BaseQuickAdapter<RecommendLesson, SportLessonAdapter.SportViewHolder>(R.layout.item_lesson_project) {


    init {
        setLoadMoreView(TopIndexLoadingMoreFoot())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SportViewHolder {
        return SportViewHolder(ItemLessonProjectBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun convert(helper: SportViewHolder, data: RecommendLesson?) {
        // A null item returns early, so a recycled row keeps whatever a previous bind left in it.
        data ?: return
        val mBinding = helper.mBinding
        GlideUtils.loadImage(mBinding.root.context, FileUtil.staticResourceCheck(data.showImg), mBinding.ivPic, R.drawable.img_empty)

        mBinding.tvName.text = data.name
        // A null count leaves the text empty, because a TextView shows nothing for null text.
        mBinding.tvDailyFrequency.text = data.dailyFrequency?.toString()
        mBinding.tvTotalTime.text = data.trainingCycle?.toString()
        mBinding.tvDesc.text = "修复：${data.associatedSymptoms}"
    }


    class SportViewHolder(val mBinding: ItemLessonProjectBinding) : BaseViewHolder(mBinding.root)

}
