/*
 * Shows a trip detail page's header images as banner pages in one of two modes, fixed at
 * construction. fullScreen builds zoomable PhotoView pages fitted to the page and forwards taps to
 * a listener, while the normal mode builds plain center-cropped images. Both modes share
 * onBindView, which loads each URL with the empty-image placeholder.
 */
package com.hz.constantdelight.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.hz.baserequest.utils.FileUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.utils.GlideUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * @Description : 行程详情——页头
 */
public class LineDetailBannerAdapter extends BannerAdapter<String, LineDetailBannerAdapter.LineBannerViewHolder> {
     /**
      * Read only in onCreateHolder, so it decides the view type of every page for the adapter's
      * lifetime.
      */
     private boolean fullScreen;
     /**
      * May be null, in which case photo taps are ignored. It is only used in full-screen mode.
      */
     private View.OnClickListener listener;

    public LineDetailBannerAdapter(List<String> mDatas,boolean fullScreen,View.OnClickListener listener) {
        super(mDatas);
        this.fullScreen = fullScreen;
        this.listener = listener;
    }

    @Override
    public LineBannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        if (fullScreen){
            PhotoView imageView = new PhotoView(parent.getContext());
            // A minimum scale of 0.5 lets the user shrink the photo to half its fitted size.
            imageView.setMinimumScale(0.5f);
            imageView.setOnPhotoTapListener((view, x, y) -> {
                if (null!=listener)listener.onClick(view);
            });

            //注意，必须设置为match_parent，这个是viewpager2强制要求的
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // FIT_CENTER shows the whole photo inside the page. CENTER_CROP in the other branch
            // fills the header by cutting off the edges.
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return new LineBannerViewHolder(imageView);
        }else {
            ImageView imageView = new ImageView(parent.getContext());
            //注意，必须设置为match_parent，这个是viewpager2强制要求的
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new LineBannerViewHolder(imageView);
        }
    }

    @Override
    public void onBindView(LineBannerViewHolder holder, String data, int position, int size) {
        // Uses loadInsideImage rather than the rounded-corner loader, with no radius argument.
        GlideUtils.loadInsideImage(holder.itemView.getContext(),FileUtil.staticResourceCheck(data), holder.imageView
                , R.drawable.img_empty);
    }

    class LineBannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public LineBannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }

}
