/*
 * Lists today's plan exercises, each with an action button. Every row shows the subject name, an
 * icon and a target. The button's text, style and clickability come from the item's isFinish flag
 * combined with the adapter-wide isOverTime flag. Only rows that are neither finished nor expired
 * forward a tap to sportCall.
 */
package com.hz.constantdelight.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import com.hz.baserequest.utils.FileUtil
import com.hz.constantdelight.R
import com.hz.constantdelight.bean.response.PlanDetailResp
import com.hz.constantdelight.databinding.ItemTodaySportBinding
import com.hz.constantdelight.utils.GlideUtils
import com.hz.constantdelight.widget.adapter.SimpleAdapter
import com.hz.constantdelight.widget.adapter.SimpleViewHolder

class TodaySportListAdapter: SimpleAdapter<PlanDetailResp.ContentsBean>() {

    var sportCall: ((PlanDetailResp.ContentsBean)-> Unit)? = null
    /**
     * Applies to every row and is read only at bind time, so rows already drawn keep their old
     * look until they are rebound.
     */
    var isOverTime = false
    override fun onCreateViewHolder(parent: ViewGroup,viewType: Int): SimpleViewHolder<PlanDetailResp.ContentsBean> {
        val binding = ItemTodaySportBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    /**
     * Inner so that bindData can read the adapter's isOverTime and sportCall.
     */
    inner class MyViewHolder(val binding: ItemTodaySportBinding) : SimpleViewHolder<PlanDetailResp.ContentsBean>(binding.root) {

        override fun bindData(position: Int, data: PlanDetailResp.ContentsBean?) {
            if(data == null)
                return
            val isFinished = data.isFinish == 1
            binding.apply {
                // Finished takes priority over expired, so a row that is both shows "已完成".
                tvSport.text = if(isFinished) "已完成" else if(isOverTime) "已过期" else "运动"
                tvSport.setBackgroundResource(
                    if (isFinished || isOverTime) R.drawable.shape_solid_white_stroke_ccc_full_4 else R.drawable.gradient_btn_bg_full_4)
                tvSport.setTextColor(if (isFinished || isOverTime) tvSport.context.getColor(R.color.color_CCCCCC) else Color.WHITE)
                tvName.text = data.subjectName

                // targetType 1 shows target as a count per set. Any other type is divided by 60
                // for minutes, so 120 shows 2分钟.
                if (data.targetType == 1) {
                    tvUnit.text = "${data.target}次/组"
                } else {
                    tvUnit.text = "${data.target / 60}分钟"
                }

                GlideUtils.loadImage(ivIcon.context, FileUtil.staticResourceCheck(data.icon),ivIcon,R.drawable.icon_plan_ts)

                tvSport.setOnClickListener {
                    // This is the same condition as the grey styling, so greyed buttons ignore
                    // taps.
                    if(isFinished || isOverTime) return@setOnClickListener
                    sportCall?.invoke(data)
                }
            }
        }
    }

}
