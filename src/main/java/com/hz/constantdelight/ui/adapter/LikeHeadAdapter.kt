/*
 * Shows a row of circular profile photos, one per LikeDetail. onCreateViewHolder inflates an
 * ItemLikeHeadBinding for each row, and the inner holder's bindData loads that entry's photo into
 * it.
 */
package com.hz.constantdelight.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hz.baserequest.utils.FileUtil
import com.hz.constantdelight.R
import com.hz.constantdelight.bean.response.LikeDetail
import com.hz.constantdelight.databinding.ItemLikeHeadBinding
import com.hz.constantdelight.utils.GlideUtils
import com.hz.constantdelight.widget.adapter.SimpleAdapter
import com.hz.constantdelight.widget.adapter.SimpleViewHolder

class LikeHeadAdapter : SimpleAdapter<LikeDetail>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SimpleViewHolder<LikeDetail> {
        return HotThemeHolder(
            ItemLikeHeadBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class HotThemeHolder(val view: ItemLikeHeadBinding) :
        SimpleViewHolder<LikeDetail>(view.root) {
        override fun bindData(position: Int, data: LikeDetail?) {
            // Null entries are skipped without touching the view.
            if (data == null) return
            // The photo path goes through FileUtil.staticResourceCheck before loading, and
            // icon_head_circle is passed as the fallback for the circular load.
            GlideUtils.loadCircleImage(
                view.ivHead.context,
                FileUtil.staticResourceCheck(data.photo),
                view.ivHead,
                R.drawable.icon_head_circle
            )
        }
    }
}
