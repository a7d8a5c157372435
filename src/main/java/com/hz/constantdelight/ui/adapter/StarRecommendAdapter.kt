/*
 * Supplies banner pages of recommended users, each showing avatar, follower count, name, up to
 * three cover images and a follow button. Clicks go out through two optional callbacks set by the
 * owner. The follow button also flips followStatus on the bound item and restyles at once, so the
 * list object itself holds the displayed follow state. setFollowState is the one place that maps
 * followStatus to background, colour and text, and loadImage is the shared path for cover
 * thumbnails.
 */
package com.hz.constantdelight.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.hz.baserequest.utils.FileUtil
import com.hz.constantdelight.R
import com.hz.constantdelight.bean.response.RecommendData
import com.hz.constantdelight.databinding.ItemRecommendViewBinding
import com.hz.constantdelight.utils.GlideUtils
import com.youth.banner.adapter.BannerAdapter

/**
 * data becomes BannerAdapter's item list, and inflater also supplies the context for every image
 * load.
 */
class StarRecommendAdapter(val data: List<RecommendData>, val inflater: LayoutInflater)
    : BannerAdapter<RecommendData, StarRecommendAdapter.BannerViewHolder>(data) {

    /**
     * Invoked with the item before its followStatus is toggled, so the handler sees the state from
     * before the click.
     */
    var starClick: ((RecommendData)-> Unit)? =null

    var viewClick: ((RecommendData)-> Unit)? = null

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        // Inflated without a parent, so the root gets no layout params from XML. They are set here
        // so the page fills the banner.
        var binding = ItemRecommendViewBinding.inflate(inflater)
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return BannerViewHolder(binding)
    }

    override fun onBindView(holder: BannerViewHolder, data: RecommendData?, position: Int, size: Int) {
        if (data == null)
            return
        var mBinding = holder.mBinding
        mBinding.apply {
            GlideUtils.loadCircleImage(inflater.context, FileUtil.staticResourceCheck(data.photo), ivAvatar, R.drawable.icon_head_circle)
            tvFansCount.text = data.numOfFollowers?.toString()
            tvName.text = data.nickname

            // An empty or null coverImgs hides the image row and shows the empty placeholder
            // instead.
            itemImg.visibility = if(TextUtils.isEmpty(data.coverImgs)) View.GONE else View.VISIBLE
            tvEmpty.visibility = if(TextUtils.isEmpty(data.coverImgs)) View.VISIBLE else View.GONE
            if(!TextUtils.isEmpty(data.coverImgs)){
                // Comma-separated URLs, of which only the first three are shown. For example,
                // "a,b" loads two images and hides the third view.
                var imgList = data.coverImgs?.split(",")
                if((imgList?.size?:0) >= 1){
                    loadImage(ivImage1, imgList!![0])
                }else{
                    ivImage1.visibility = View.GONE
                }
                if((imgList?.size?:0) >= 2){
                    loadImage(ivImage2, imgList!![1])
                }else{
                    ivImage2.visibility = View.GONE
                }
                if((imgList?.size?:0) >= 3){
                    loadImage(ivImage3, imgList!![2])
                }else{
                    ivImage3.visibility = View.GONE
                }
            }
            setFollowState(tvStar, data)
            tvStar.setOnClickListener {
                starClick?.invoke(data)
                // Status 2 counts as followed. A click turns 2 into 1 and any other value, null
                // included, into 2.
                if (data.followStatus?:0 == 2) {
                    data.followStatus = 1
                } else {
                    data.followStatus = 2
                }
                setFollowState(tvStar, data)
            }
            itemInfo.setOnClickListener {
                viewClick?.invoke(data)
            }
        }
    }

    /**
     * A null followStatus is treated as 0, so it renders as not followed.
     */
    private fun setFollowState(tvStar: TextView, data: RecommendData) {
        tvStar.setBackgroundResource(
            if (data.followStatus ?: 0 == 2) R.drawable.shape_solid_white_stroke_ccc_full_4 else R.drawable.gradient_btn_bg_full_4
        )
        tvStar.setTextColor(tvStar.resources.getColor(if (data.followStatus ?: 0 == 2) R.color.color_CCCCCC else R.color.white))
        tvStar.setText(if (data?.followStatus ?: 0 == 2) "已关注" else "关注")
    }

    /**
     * Shows the view again, since an earlier bind of this recycled holder may have hidden it.
     */
    private fun loadImage(iv: ImageView, url: String) {
        iv.visibility = View.VISIBLE
        GlideUtils.loadCenterImage(inflater.context, FileUtil.staticResourceCheck(url), iv, R.drawable.img_empty_long,R.drawable.bg_placeholder_line_history)
    }

    class BannerViewHolder(var mBinding: ItemRecommendViewBinding) :
        RecyclerView.ViewHolder(mBinding.root)
}
