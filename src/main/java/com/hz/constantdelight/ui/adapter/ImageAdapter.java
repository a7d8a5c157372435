/*
 * Feeds a banner with one full-size image per training target record. onCreateHolder builds a bare
 * ImageView for each page, and onBindView loads that record's photo into it. No state is kept
 * beyond the list handed to the base BannerAdapter.
 */
package com.hz.constantdelight.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hz.baserequest.utils.FileUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.bean.response.ReportInfoResp;
import com.hz.constantdelight.utils.GlideUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * @Description : banner  -- adapter
 */
public class ImageAdapter extends BannerAdapter<ReportInfoResp.TrainingTargetRecordsListBean, ImageAdapter.BannerViewHolder> {

    public ImageAdapter(List<ReportInfoResp.TrainingTargetRecordsListBean> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, ReportInfoResp.TrainingTargetRecordsListBean data, int position, int size) {
        // The photo path goes through FileUtil.staticResourceCheck before loading. A radius
        // argument of 0 is passed, and the landscape placeholder is the fallback drawable.
        GlideUtils.loadRoundCircleImage(holder.itemView.getContext(),FileUtil.staticResourceCheck(data.photo),holder.imageView,0
                ,R.drawable.bg_placeholder_landscape);
    }

    /**
     * Holds the ImageView directly, because the page's root view is the image itself.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
