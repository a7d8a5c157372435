/*
 * Lists LineData posts in item_line_history cells with a cover and a title. When built with self =
 * true, each cell also gets a review-state badge, plus a delete button for rejected posts. convert
 * hides the delete button first and reveals it only for status 3, which also wires it to
 * deleteCall.
 */
package com.hz.constantdelight.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.hz.baserequest.adapter.CustomQuickAdapter
import com.hz.baserequest.adapter.CustomViewHolder
import com.hz.baserequest.utils.DensityUtil
import com.hz.baserequest.utils.FileUtil
import com.hz.constantdelight.R
import com.hz.constantdelight.bean.response.LineData
import com.hz.constantdelight.utils.GlideUtils

class LineHistoryAdapter(val self: Boolean) :
    CustomQuickAdapter<LineData, CustomViewHolder>(R.layout.item_line_history) {
    /**
     * Receives the post whose delete icon was tapped; while it is null, the tap is ignored.
     */
    var deleteCall: ((LineData) -> Unit)? = null
    override fun convert(helper: CustomViewHolder, item: LineData?) {
        if (item == null) return
        val ivPic: ImageView = helper.getView(R.id.ivPic)
        val ivDelete: ImageView = helper.getView(R.id.ivDelete)
        val tvState: TextView = helper.getView(R.id.tvState)
        GlideUtils.loadTopRoundCircleNotCenter(
            helper.itemView.context,
            "${FileUtil.staticResourceCheck(item.coverImg)}?x-oss-process=image/resize,limit_0,m_fill,w_340,h_456/quality,q_100",
            ivPic,
            DensityUtil.dip2px(10f),
            R.drawable.bg_placeholder_line_history,
        )
        helper.setText(R.id.tvTitle, item.title)
        // Reset on each bind because rows are recycled; only the status 3 branch turns it back on.
        ivDelete.visibility = View.GONE
        if (self) {
            tvState.visibility = View.VISIBLE
            // Status 1 shows a green "审核中" (under review) badge, status 2 hides the badge, and
            // status 3 shows a red "未通过" (not passed) badge.
            when (item.status) {
                1 -> {
                    tvState.text = "审核中"
                    tvState.setBackgroundResource(R.drawable.shape_solid_2ed071_full_26)
                }

                2 -> {
                    tvState.visibility = View.GONE
                }

                3 -> {
                    ivDelete.visibility = View.VISIBLE
                    tvState.text = "未通过"
                    tvState.setBackgroundResource(R.drawable.shape_solid_ff7878_full_26)
                    ivDelete.setOnClickListener {
                        deleteCall?.invoke(item)
                    }
                }
            }
        }
    }

}
