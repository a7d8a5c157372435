/*
 * Binds leaderboard rows and styles the first three positions differently from the rest. The style
 * comes from the adapter position, not from any rank field in the data. bindData loads the avatar
 * as a rounded image, picks a background and badge by position, and shows the numeric rank only
 * from fourth place on. Rows with a negative userId show an empty-slot view instead of user
 * details.
 */
package com.hz.constantdelight.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hz.baserequest.utils.DensityUtil
import com.hz.baserequest.utils.FileUtil
import com.hz.constantdelight.R
import com.hz.constantdelight.bean.common.GameRankDetail
import com.hz.constantdelight.databinding.ItemGameRankListBinding
import com.hz.constantdelight.utils.GlideUtils
import com.hz.constantdelight.widget.adapter.SimpleAdapter
import com.hz.constantdelight.widget.adapter.SimpleViewHolder

class GameRankAdapter: SimpleAdapter<GameRankDetail>() {

    /**
     * Badge icons for positions 0 to 2; they are only read when pos is below 3.
     */
    val headList: ArrayList<Int> = arrayListOf(
        R.drawable.icon_game_rank_first,
        R.drawable.icon_game_rank_second,
        R.drawable.icon_game_rank_third
    )

    /**
     * Backgrounds for positions 0 to 2, plus index 3, which is shared by every later row.
     */
    val bgList: ArrayList<Int> = arrayListOf(
        R.drawable.bg_rank_first,
        R.drawable.bg_rank_second,
        R.drawable.bg_rank_third,
        R.drawable.bg_rank_other
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder<GameRankDetail> {
        return GameRankHolder(
            ItemGameRankListBinding.inflate(
            LayoutInflater.from(parent.context),
                parent,
                false
        ))
    }

    inner class GameRankHolder(
        val binding: ItemGameRankListBinding
    ): SimpleViewHolder<GameRankDetail>(binding.root) {
        override fun bindData(pos: Int, data: GameRankDetail?) {
            data ?: return
            binding.run {
                GlideUtils.loadRoundCircleImage(
                    ivHead.context,
                    FileUtil.staticResourceCheck(data.photo),
                    ivHead,
                    DensityUtil.dip2px(10f),
                    R.mipmap.ic_launcher
                )
                // For example, pos 1 gets bgList[1] and headList[1] with the badge shown; pos 5
                // gets bgList[3], no badge, and the rank text "6".
                if (pos < 3) {
                    ivCover.setImageResource(bgList[pos])
                    ivTop.setImageResource(headList[pos])
                } else {
                    ivCover.setImageResource(bgList[3])
                }
                tvName.text = data.nickname
                // If maxResult is null, the score text is set to null and the view shows no text.
                tvScore.text = data.maxResult?.toString()
                ivSelf.visibility = if (data.isThisUserResult == true) View.VISIBLE else View.GONE
                tvIndex.text = "${pos + 1}"
                ivTop.visibility = if (pos < 3) View.VISIBLE else View.GONE
                tvIndex.visibility = if (pos < 3) View.GONE else View.VISIBLE
                // A negative userId marks an empty slot, so user info is hidden and ivEmpty is
                // shown; these two visibilities are always opposite. userId is asserted non-null,
                // so a null id throws here.
                itemUserInfo.visibility = if (data.userId!! < 0) View.GONE else View.VISIBLE
                ivEmpty.visibility = if (data.userId!! >= 0) View.GONE else View.VISIBLE
            }
        }
    }

}
