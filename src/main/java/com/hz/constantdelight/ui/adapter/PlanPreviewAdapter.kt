/*
 * Previews the exercise items of a plan being built, each a PlanCreateActivity.PlanItem, and
 * reports delete and edit taps through deleteCall and editCall. bindData picks every label, color
 * and tag background from targetType, treating 1 as counted and any other value as timed.
 */
package com.hz.constantdelight.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.hz.constantdelight.R
import com.hz.constantdelight.databinding.ItemSportPreviewBinding
import com.hz.constantdelight.ui.activity.plan.PlanCreateActivity
import com.hz.constantdelight.widget.adapter.SimpleAdapter
import com.hz.constantdelight.widget.adapter.SimpleViewHolder

class PlanPreviewAdapter : SimpleAdapter<PlanCreateActivity.PlanItem>() {
    /**
     * Both callbacks are read at tap time, so they can be assigned after the adapter is attached.
     */
    var deleteCall: ((PlanCreateActivity.PlanItem) -> Unit)? = null
    var editCall: ((PlanCreateActivity.PlanItem) -> Unit)? = null
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SimpleViewHolder<PlanCreateActivity.PlanItem> {
        return HotThemeHolder(
            ItemSportPreviewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class HotThemeHolder(val mBinding: ItemSportPreviewBinding) :
        SimpleViewHolder<PlanCreateActivity.PlanItem>(mBinding.root) {
        override fun bindData(position: Int, data: PlanCreateActivity.PlanItem?) {
            if (data == null) return
            mBinding.tvName.text = data.name
            // For example, targetType 1 with target 12 shows "12次/组" (12 per set) tagged 计数
            // (count) in green. targetType 2 with timeTarget 5 shows "5分钟" (5 minutes) tagged 计时
            // (timing).
            mBinding.tvNum.text =
                if (data.targetType == 1) "${data.target}次/组" else "${data.timeTarget}分钟"
            mBinding.tvCountType.text = if (data.targetType == 1) "计数" else "计时"
            mBinding.tvCountType.setTextColor(ContextCompat.getColor(
                if (data.targetType == 1) mBinding.tvCountType.context else mBinding.tvCountType.context,
                if (data.targetType == 1) R.color.color_2ED071 else R.color.color_18D1C2
            ))
            mBinding.tvCountType.setBackgroundResource(
                if (data.targetType == 1) R.drawable.shape_solid_0fcd87_right_top_8 else R.drawable.shape_right_top_tag_def9f8_8
            )
            // These listeners capture this bind's data, and each rebind replaces them with the
            // item the row now shows.
            mBinding.ivDelete.setOnClickListener {
                deleteCall?.invoke(data)
            }
            mBinding.ivEdit.setOnClickListener {
                editCall?.invoke(data)
            }
        }
    }
}
