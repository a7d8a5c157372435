/*
 * Binds hot activity entries as cards with a background image, a title and a subtitle. Each holder
 * resolves the image path with FileUtil.staticResourceCheck and loads it into ivBg through
 * GlideUtils, falling back to img_empty, then fills the two text views.
 */
package com.hz.constantdelight.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hz.baserequest.utils.FileUtil
import com.hz.constantdelight.R
import com.hz.constantdelight.bean.common.HotActivityData
import com.hz.constantdelight.databinding.ItemHotThemeBinding
import com.hz.constantdelight.utils.GlideUtils
import com.hz.constantdelight.widget.adapter.SimpleAdapter
import com.hz.constantdelight.widget.adapter.SimpleViewHolder

class HotThemeAdapter: SimpleAdapter<HotActivityData>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder<HotActivityData> {
        return HotThemeHolder(ItemHotThemeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ))
    }

    inner class HotThemeHolder(val binding: ItemHotThemeBinding):
            SimpleViewHolder<HotActivityData>(binding.root) {
        override fun bindData(position: Int, data: HotActivityData?) {
            // A null item returns early, leaving the recycled card's previous image and texts on
            // screen.
            data ?: return
            binding.run {
                GlideUtils.loadImage(
                    ivBg.context,
                    FileUtil.staticResourceCheck(data.image),
                    ivBg,
                    R.drawable.img_empty
                )
                tvTile.text = data.name
                // The subtitle is set directly from the data, so a null subTitle leaves the view
                // with no text.
                tvSubTitle.text = data.subTitle
            }
        }

    }

}
