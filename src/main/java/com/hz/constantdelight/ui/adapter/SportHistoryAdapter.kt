/*
 * Binds one sport-record row: title, calorie and creation date go straight into text views, the
 * calorie value and unit views are then passed to a shared converter, and a corner tag is styled
 * from trainingType. A null item leaves the texts null and falls through to the course tag.
 */
package com.hz.constantdelight.ui.adapter

import android.widget.TextView

import com.hz.baserequest.adapter.CustomQuickAdapter
import com.hz.baserequest.adapter.CustomViewHolder
import com.hz.constantdelight.R
import com.hz.constantdelight.bean.response.SportRecordData
import com.hz.constantdelight.utils.StaticDataUtil

class SportHistoryAdapter : CustomQuickAdapter<SportRecordData, CustomViewHolder>(R.layout.item_sport_history) {
    override fun convert(helper: CustomViewHolder, item: SportRecordData?) {
        val tvType = helper.getView<TextView>(R.id.tvType)
        val tvUnit = helper.getView<TextView>(R.id.tvUnit)
        val tvCalorie = helper.getView<TextView>(R.id.tvCalorie)
        helper.setText(R.id.tvSportType, item?.title)
                .setText(R.id.tvCalorie, item?.calorie?.toString())
                .setText(R.id.tvDate, item?.gmtCreate)

        // This runs after tvCalorie already holds the raw number, so any text the helper writes
        // there replaces it. It gets both the kilocalorie and calorie unit labels.
        StaticDataUtil.setCalorieCovert(item?.calorie?.toString(), tvCalorie, tvUnit
            , "消耗（千卡）","消耗（卡）")
        // Types 1 and 5 share the green sport tag and 6 gets the yellow body-test tag. Any other
        // value, null included, gets the red course tag.
        val bool = item?.trainingType == 1 || item?.trainingType == 5
        when (bool) {
            true -> {
                tvType.setText("运动")
                tvType.setTextColor(getColor(R.color.color_0FCD87))
                tvType.setBackgroundResource(R.drawable.shape_solid_0fcd87_right_top_8)
            }

            else ->
                if (item?.trainingType == 6) {
                    tvType.setText("体测")
                    tvType.setTextColor(getColor(R.color.color_F1A51D))
                    tvType.setBackgroundResource(R.drawable.shape_solid_ffce4e_right_top_8)
                } else {
                    tvType.setText("课程")
                    tvType.setTextColor(getColor(R.color.color_FD6662))
                    tvType.setBackgroundResource(R.drawable.shape_solid_fd6662_right_top_8)
                }
        }
    }
}
