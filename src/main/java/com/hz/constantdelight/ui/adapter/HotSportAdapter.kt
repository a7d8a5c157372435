/*
 * Binds sports events as cards with an image and a name. Each holder builds the cover URL with
 * FileUtil.staticResourceCheck and loads it through GlideUtils, with img_empty as the fallback
 * image, then sets the event name.
 */
package com.hz.constantdelight.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hz.baserequest.utils.FileUtil
import com.hz.constantdelight.R
import com.hz.constantdelight.bean.response.SportsEvent
import com.hz.constantdelight.databinding.ItemHotSportBinding
import com.hz.constantdelight.utils.GlideUtils
import com.hz.constantdelight.widget.adapter.SimpleAdapter
import com.hz.constantdelight.widget.adapter.SimpleViewHolder

class HotSportAdapter: SimpleAdapter<SportsEvent>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder<SportsEvent> {
        return HotThemeHolder(
            ItemHotSportBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class HotThemeHolder(val mBinding: ItemHotSportBinding): SimpleViewHolder<SportsEvent>(mBinding.root) {

        override fun bindData(position: Int, data: SportsEvent?) {
            // A null item returns early, so a recycled holder keeps the image and name of the item
            // it showed before.
            data ?: return
            mBinding.run {
                GlideUtils.loadImage(
                    ivImage.context,
                    FileUtil.staticResourceCheck(data.coverImg),
                    ivImage,
                    R.drawable.img_empty
                )
                tvName.text = data.name
            }
        }
    }

}
