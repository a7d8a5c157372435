/*
 * Feeds a related-sports banner with one center-cropped image per training target record and loads
 * each record's photo field on bind. It follows the same pattern as ImageAdapter and differs only
 * in the radius value passed.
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
 * @Description : 关联运动
 */
public class ImageSportsAdapter extends BannerAdapter<ReportInfoResp.TrainingTargetRecordsListBean, ImageSportsAdapter.BannerViewHolder> {


    public ImageSportsAdapter(List<ReportInfoResp.TrainingTargetRecordsListBean> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(ImageSportsAdapter.BannerViewHolder holder, ReportInfoResp.TrainingTargetRecordsListBean data, int position, int size) {
        // The radius is the raw value 15, with no dp conversion. ImageBannerAdapter, by contrast,
        // converts 10dp with BannerUtils.dp2px.
        GlideUtils.loadRoundCircleImage(holder.itemView.getContext(),FileUtil.staticResourceCheck(data.photo),holder.imageView,15
                ,R.drawable.bg_placeholder_landscape);

    }

    /**
     * Keeps the page's root ImageView so onBindView can load into it directly.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
