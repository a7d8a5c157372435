/*
 * Describes one comment in a thread, with the same shape serving first-level and second-level
 * comments and with the parent fields and firstCommentId linking them together.
 */
package com.hz.constantdelight.bean.response

/**
 * Only commentUserId and id are non-null, so building one needs both; ifCommentLike is an Int
 * flag, not a Boolean.
 */
data class Comment(
    var comment: String?,
    /**
     * 点赞数
     */
    var commentLikeNum: Long?,
    /**
     * 发出评论的用户昵称
     */
    var commentNickname: String?,
    /**
     * 发出评论的用户头像
     */
    var commentPhoto: String?,
    /**
     * 发出评论的用户id
     */
    var commentUserId: Long,
    /**
     * 关联的动态id / 关联的一级评论id / 关联的二级评论id
     */
    var dynamicId: Long?,
    /**
     * 该二级评论下的第一条二级评论的id，可用此id查询跟多的二级评论
     */
    var firstCommentId: Long?,
    /**
     * 发表时间
     */
    var gmtCreate: String?,

    var id: Long,
    /**
     * 是否已点赞
     */
    var ifCommentLike: Int?,
    /**
     * 上一级评论的id / 关联一级评论id
     */
    var parentCommentId: Long?,
    /**
     * 上一级评论的用户昵称
     */
    var parentCommentNickname: String?,
    /**
     * 上一级评论的用户id
     */
    var parentCommentUserId: Long?,


    )
