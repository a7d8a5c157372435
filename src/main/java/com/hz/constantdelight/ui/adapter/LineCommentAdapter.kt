/*
 * Renders comments into item_line_comment rows and hands like taps back to the owner through
 * likeComment. convert fills the avatar, name, like count, time and comment text, then rebinds the
 * like button.
 */
package com.hz.constantdelight.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.hz.baserequest.adapter.CustomQuickAdapter
import com.hz.baserequest.adapter.CustomViewHolder
import com.hz.baserequest.utils.FileUtil
import com.hz.constantdelight.R
import com.hz.constantdelight.bean.response.Comment
import com.hz.constantdelight.utils.GlideUtils

class LineCommentAdapter : CustomQuickAdapter<Comment, CustomViewHolder>(R.layout.item_line_comment){
    /**
     * Set by the owner; while it is null, tapping a like area does nothing.
     */
    var likeComment: ((Comment) -> Unit)? = null

    override fun convert(helper: CustomViewHolder, item: Comment) {
        GlideUtils.loadCircleImage(mContext, FileUtil.staticResourceCheck(item.commentPhoto), helper.getView<ImageView>(R.id.ivAvatar), R.drawable.icon_head_circle)
        helper.setText(R.id.tvName, item.commentNickname)
            .setText(R.id.ivLikeNum, item.commentLikeNum.toString())
            .setText(R.id.tvTime, item.gmtCreate)
        val tvComment = helper.getView<TextView>(R.id.tvComment)
        // Top-level comments show the text alone, and replies are prefixed with the parent
        // author's name. For example, parent nickname "A" and text "hi" give "回复：A：hi".
        if (item.parentCommentId == null) {
            tvComment.text = item.comment
        } else {
            tvComment.text = "回复：${item.parentCommentNickname}：${item.comment}"
        }
        val ivLike = helper.getView<ImageView>(R.id.ivLike)
        val itemLike = helper.getView<View>(R.id.itemLike)
        ivLike.setImageResource(if (item.ifCommentLike == 1) R.drawable.icon_line_like else R.drawable.icon_line_unlike)
        // The listener is reassigned on every bind, so a recycled row reports the comment it now
        // shows.
        itemLike.setOnClickListener {
            likeComment?.invoke(item)
        }
    }

}
