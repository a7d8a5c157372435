/*
 * Binds LineData posts into item_line cells showing a cover image, an author avatar, a title, the
 * author name and a like count. For each row, convert tags the row with its position, loads both
 * images, then sets texts, icons and click targets through chained helper calls.
 */
package com.hz.constantdelight.ui.adapter

import android.widget.ImageView
import com.hz.baserequest.adapter.CustomQuickAdapter
import com.hz.baserequest.adapter.CustomViewHolder
import com.hz.baserequest.utils.DensityUtil
import com.hz.baserequest.utils.FileUtil
import com.hz.constantdelight.R
import com.hz.constantdelight.bean.response.LineData
import com.hz.constantdelight.ui.adapter.footer.TopIndexLoadingMoreFoot
import com.hz.constantdelight.utils.GlideUtils

class LineAdapter : CustomQuickAdapter<LineData, CustomViewHolder>(R.layout.item_line) {

    init {
        // Set once in init, so every instance uses this footer for load-more.
        setLoadMoreView(TopIndexLoadingMoreFoot())
    }

    override fun convert(helper: CustomViewHolder, item: LineData?) {
        if (item == null) return
        helper.itemView.setTag(-100, this.getItemPosition(helper))
        val ivPic: ImageView = helper.getView(R.id.ivPic)
        val ivAvatar: ImageView = helper.getView(R.id.ivAvatar)
        // Resize parameters appended to the cover URL ask for a 340 by 456 fill-cropped image at
        // quality 100, and the top corners are rounded by 10dp converted to pixels.
        GlideUtils.loadTopRoundCircleNotCenter(
            helper.itemView.context,
            "${FileUtil.staticResourceCheck(item.coverImg)}?x-oss-process=image/resize,limit_0,m_fill,w_340,h_456/quality,q_100",
            ivPic,
            DensityUtil.dip2px(10f),
            R.drawable.bg_placeholder_line,
        )
        GlideUtils.loadCircleImage(
            helper.itemView.context,
            FileUtil.staticResourceCheck(item.photo),
            ivAvatar,
            R.drawable.icon_head_circle,
        )
        // Counts above 999 are capped: 1000 shows "999+" and 999 shows "999", while a null count
        // stays null rather than "0".
        val likeNum = if ((item.likeNum ?: 0) > 999) "999+" else item.likeNum?.toString()
        // likeStatus 2 picks the liked icon, and any other value, null included, picks
        // icon_sports_good.
        helper.addOnClickListener(R.id.ivAvatar, R.id.tvName, R.id.itemLike)
            .setText(R.id.tvTitle, item.title)
            .setText(R.id.tvName, item.nickname)
            .setText(R.id.tvLikeNum, likeNum)
            .setImageResource(
                R.id.likeStatus,
                if ((item.likeStatus ?: 0) == 2) R.drawable.icon_line_like else R.drawable.icon_sports_good
            )
    }
}
