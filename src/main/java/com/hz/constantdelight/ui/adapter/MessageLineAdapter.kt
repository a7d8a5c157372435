/*
 * Shows timeline messages in item_timeline_msg rows. Each row has a title, content, a time, an
 * unread dot, the sender's circular avatar and a cover thumbnail, and avatar taps go to the
 * adapter's child-click listener.
 */
package com.hz.constantdelight.ui.adapter

import android.view.View
import android.widget.ImageView
import com.hz.baserequest.adapter.CustomQuickAdapter
import com.hz.baserequest.adapter.CustomViewHolder
import com.hz.baserequest.utils.FileUtil
import com.hz.constantdelight.R
import com.hz.constantdelight.bean.response.LineMsg
import com.hz.constantdelight.utils.GlideUtils

class MessageLineAdapter : CustomQuickAdapter<LineMsg, CustomViewHolder>(R.layout.item_timeline_msg) {
    override fun convert(helper: CustomViewHolder, data: LineMsg?) {
        if (data == null) return
        helper.setText(R.id.tvName, data.title)
            .setText(R.id.tvMessage, data.content)
            .setText(R.id.tvTime, data.gmtCreate)
            .addOnClickListener(R.id.ivAvatar)
        val tvRedDot = helper.getView<View>(R.id.tvRedDot)
        // Only status 1 shows the red dot, and any other value, null included, hides it. Because
        // of this, visibility is set on every bind.
        tvRedDot.visibility = if (data.status == 1) View.VISIBLE else View.GONE
        val ivAvatar = helper.getView<ImageView>(R.id.ivAvatar)
        val ivImage = helper.getView<ImageView>(R.id.ivImage)
        GlideUtils.loadCircleImage(
            mContext,
            FileUtil.staticResourceCheck(data.photo),
            ivAvatar,
            R.drawable.icon_head_circle
        )
        // img_empty is the fallback when the cover cannot be shown.
        GlideUtils.loadImage(mContext, FileUtil.staticResourceCheck(data.coverImg), ivImage, R.drawable.img_empty)
    }
}
