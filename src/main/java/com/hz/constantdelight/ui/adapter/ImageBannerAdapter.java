/*
 * Shows a list of image URLs as banner pages. Each page is a full-size, center-cropped ImageView
 * created in onCreateHolder, and onBindView loads the URL for that position with rounded corners.
 */
package com.hz.constantdelight.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hz.baserequest.utils.FileUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.utils.GlideUtils;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

/**
 * Unlike ImageAdapter, the data items here are plain URL strings rather than record objects.
 */
public class ImageBannerAdapter extends BannerAdapter<String, ImageBannerAdapter.BannerViewHolder> {
    /**
     * LayoutInflater
     */
    private LayoutInflater inflater;

    public ImageBannerAdapter(List<String> data, LayoutInflater inflater) {
        super(data);
        this.inflater = inflater;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Cropping to the center fills the page without distortion and cuts off whatever overflows
        // the page's aspect ratio.
        return new BannerViewHolder(imageView);
    }


    /**
     * Each page's root view is the ImageView, so the holder keeps it typed as such and binding
     * needs no view lookup.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }

    /**
     * Each raw URL is passed through FileUtil.staticResourceCheck before loading.
     */
    @Override
    public void onBindView(BannerViewHolder holder, String url, int position, int size) {
        // The 10dp radius is converted to pixels for the radius argument. The
        // placeholder shows until the URL loads.
        GlideUtils.loadRoundCircleImage(holder.itemView.getContext(), FileUtil.staticResourceCheck(url), holder.imageView, BannerUtils.dp2px(10)
                , R.drawable.bg_placeholder_landscape);
    }

}
