/*
 * Feeds banner pages, one per training-target record, each showing a photo, a proposal and the
 * target name. The measured value is compared with the record's minAngle/maxAngle range and
 * classified as too large, too small or normal, each with its own label and background. status and
 * that result then decide whether the value is shown alone or with the range appended.
 */
package com.hz.constantdelight.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hz.baserequest.utils.FileUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.bean.response.ReportInfoResp;
import com.hz.constantdelight.databinding.ItemSportAdviceBannerBinding;
import com.hz.constantdelight.utils.GlideUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class SportAdviceAdapter extends BannerAdapter<ReportInfoResp.TrainingTargetRecordsListBean, SportAdviceAdapter.BannerViewHolder> {


    public SportAdviceAdapter(List<ReportInfoResp.TrainingTargetRecordsListBean> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ItemSportAdviceBannerBinding binding = ItemSportAdviceBannerBinding.inflate(LayoutInflater.from(parent.getContext()));
        // The binding is inflated without a parent, so it has no layout params; they are set here
        // so every page fills the banner.
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(binding);
    }

    @Override
    public void onBindView(BannerViewHolder holder, ReportInfoResp.TrainingTargetRecordsListBean data, int position, int size) {


        ItemSportAdviceBannerBinding mBinding = holder.mBinding;

        // The corner radius of 12 is passed as given, without DensityUtil conversion.
        GlideUtils.loadRoundCircleImage(holder.itemView.getContext(), FileUtil.staticResourceCheck(data.photo), mBinding.ivImage,
                12, R.drawable.bg_placeholder_landscape);
        mBinding.tvAdvice.setText(data.proposal);
        mBinding.tvName.setText(data.targetName);

        // minAngle, maxAngle and value are strings. If any is null or not numeric, parsing throws,
        // the exception is printed, and tvState and tvValue are not updated for that page.
        try {
            float minAngle = Float.parseFloat(data.minAngle);
            float maxAngle = Float.parseFloat(data.maxAngle);

            float value = Float.parseFloat(data.value);

            boolean isUpToStandard = false;
            // Both bounds count as normal. For example, with min 30 and max 60, a value of 60 is
            // normal and 65 is too large.
            if (value > maxAngle) {
                mBinding.tvState.setText("偏大");
                mBinding.tvState.setBackgroundResource(R.drawable.shape_solid_f76562_full_3);
            } else if (value < minAngle) {
                mBinding.tvState.setText("偏小");
                mBinding.tvState.setBackgroundResource(R.drawable.shape_solid_3ed1c2_full_3);
            } else {
                mBinding.tvState.setText("正常");
                mBinding.tvState.setBackgroundResource(R.drawable.shape_solid_38cd87_full_3);
                isUpToStandard = true;
            }

            // The bare value is shown when status is 2 and the value is out of range, or status is
            // 1 and it is in range; every other case appends the range. For example, value 45,
            // range 30–60 and status 2 give "45.00（30 - 60）", with the bounds copied from the
            // original strings.
            if ((data.status == 2 && !isUpToStandard) || (data.status == 1 && isUpToStandard)) {
                mBinding.tvValue.setText(String.format("%.2f", value));
            } else {
                mBinding.tvValue.setText(String.format("%.2f", value) + "（" + data.minAngle + " - " + data.maxAngle + "）");
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Holds the view binding so onBindView can reach page views directly without looking them up.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {


        ItemSportAdviceBannerBinding mBinding;

        public BannerViewHolder(ItemSportAdviceBannerBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }
}
