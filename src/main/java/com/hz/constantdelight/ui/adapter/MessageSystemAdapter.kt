/*
 * Fills item_system_msg rows with a system message's time, title and content, and decides whether
 * the detail label is shown.
 */
package com.hz.constantdelight.ui.adapter

import android.view.View
import com.hz.baserequest.adapter.CustomQuickAdapter
import com.hz.baserequest.adapter.CustomViewHolder
import com.hz.constantdelight.R
import com.hz.constantdelight.bean.response.SystemMsg

class MessageSystemAdapter : CustomQuickAdapter<SystemMsg, CustomViewHolder>(R.layout.item_system_msg) {
    override fun convert(helper: CustomViewHolder, data: SystemMsg?) {
        if (data == null) return
        helper.setText(R.id.tvTime, data.gmtCreate)
            .setText(R.id.tvName, data.title)
            .setText(R.id.tvMessage, data.content)

        // jumpType 1 hides the detail label; every other value, including null, shows it.
        helper.getView<View>(R.id.tvDetail).visibility = if (data.jumpType == 1) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
}
