/*
 * Feeds a banner with one full-size, center-cropped ImageView per page, into which the image of
 * each BannerResp is loaded.
 */
package com.hz.constantdelight.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.hz.baserequest.utils.FileUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.bean.response.BannerResp;
import com.hz.constantdelight.utils.GlideUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class GoodsBannerAdapter extends BannerAdapter<BannerResp, GoodsBannerAdapter.BannerViewHolder> {

    public GoodsBannerAdapter(List<BannerResp> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The holder keeps this same view as its imageView, so onBindView needs no view lookup.
        return new BannerViewHolder(imageView);
    }


    @Override
    public void onBindView(BannerViewHolder holder, BannerResp data, int position, int size) {

        // Radius 0 gives square corners; the path goes through staticResourceCheck before loading,
        // with a landscape placeholder.
        GlideUtils.loadRoundCircleImage(holder.itemView.getContext(), FileUtil.staticResourceCheck(data.image), holder.imageView, 0, R.drawable.bg_placeholder_landscape);

    }

    /**
     * Inner class tied to the adapter instance that only caches the page's ImageView.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
