/*
 * Adapts a list of PicBean items for a picture grid, choosing the layout from each item's type
 * field. Type 0 gets an add tile that binds nothing, and any other type gets a picture tile. A
 * picture tile loads its url through GlideUtils and passes the bound item to deleteCallback when
 * its delete icon is tapped.
 */
package com.hz.constantdelight.ui.activity.line

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hz.constantdelight.R
import com.hz.constantdelight.databinding.ItemGridPicAddBinding
import com.hz.constantdelight.databinding.ItemGridPicBinding
import com.hz.constantdelight.utils.GlideUtils
import com.hz.constantdelight.widget.adapter.SimpleAdapter
import com.hz.constantdelight.widget.adapter.SimpleViewHolder

class GridPicAdapter : SimpleAdapter<PicBean>() {
    /**
     * Set by the owner, and a tap does nothing while it is null. The adapter never removes the
     * item itself.
     */
    var deleteCallback: ((PicBean) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder<PicBean> {
        // Type 0 is the add tile, and every other type value falls through to the picture layout.
        return if (viewType == 0) {
            val view = ItemGridPicAddBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            PicAddHolder(view)
        } else {
            val view = ItemGridPicBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            PicHolder(view)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type
    }

    inner class PicAddHolder(val view: ItemGridPicAddBinding) : SimpleViewHolder<PicBean>(view.root) {
        override fun bindData(position: Int, data: PicBean?) {
        }

    }

    inner class PicHolder(val binding: ItemGridPicBinding) : SimpleViewHolder<PicBean>(binding.root) {
        override fun bindData(position: Int, data: PicBean?) {
            if (data == null)
                return
            // The cover label follows the position, not the item, so it shows only when a picture
            // sits at position 0.
            binding.tvCover.visibility = if (position == 0) View.VISIBLE else View.GONE
            // The listener is replaced on each bind, so a recycled holder reports the item it
            // currently shows.
            binding.ivDelete.setOnClickListener {
                deleteCallback?.invoke(data)
            }
            GlideUtils.loadCenterImage(
                binding.ivPic.context,
                data.url,
                binding.ivPic,
                R.drawable.img_empty,
                R.drawable.bg_placeholder_rectangle
            )
        }

    }
}
