/*
 * Declares a SimpleAdapter over plain strings whose rows are inflated from ItemPayInfoBinding,
 * with onCreateViewHolder building one MyViewHolder per row.
 */
package com.hz.constantdelight.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hz.constantdelight.databinding.ItemPayInfoBinding
import com.hz.constantdelight.widget.adapter.SimpleAdapter
import com.hz.constantdelight.widget.adapter.SimpleViewHolder

class PayInfoAdapter : SimpleAdapter<String>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SimpleViewHolder<String> {
        // Inflated with attachToRoot false so that the RecyclerView attaches the row itself.
        return MyViewHolder(
            ItemPayInfoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class MyViewHolder(val view: ItemPayInfoBinding) :
        SimpleViewHolder<String>(view.root) {
        override fun bindData(position: Int, data: String?) {
        }

    }
}
