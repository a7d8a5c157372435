/*
 * Drives the guide banner, where each data value is a drawable resource id for a page background.
 * The page's position picks its title and content from the two parallel three-entry arrays. The
 * start button is shown only on the page at position 2, and its tap is forwarded to the listener
 * given at construction.
 */
package com.hz.constantdelight.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hz.constantdelight.databinding.ItemGuideBannerBinding;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class GuidBannerAdapter extends BannerAdapter<Integer, GuidBannerAdapter.BannerViewHolder> {
    /**
     * Indexed by position together with contents, so the banner data must hold at most three
     * entries or binding throws ArrayIndexOutOfBoundsException.
     */
    private final String[] titles = new String[]{
            "中考体测智能纠错",
            "主题课程免费学",
            "体质检测辅导训练"
    };
    private final String[] contents = new String[]{
            "专业AI动作纠错报告，为中考体测量身打造",
            "海量主题健身课程，在家也能跟着练",
            "精密算法发现问题，推送课程改善症状"
    };
    private LayoutInflater inflater;
    private View.OnClickListener listener;

    public GuidBannerAdapter(List<Integer> data, LayoutInflater inflater, View.OnClickListener listener) {
        super(data);
        this.inflater = inflater;
        this.listener = listener;
    }


    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ItemGuideBannerBinding binding = ItemGuideBannerBinding.inflate(inflater);
        // The binding is inflated without a parent, so layout params are set here to make the page
        // fill the banner as required.
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(binding);
    }


    @Override
    public void onBindView(BannerViewHolder holder, Integer data, int position, int size) {
        holder.mBinding.ivBg.setImageResource(data);
        holder.mBinding.tvTitle.setText(titles[position]);
        holder.mBinding.tvContent.setText(contents[position]);
        // only the last guide page shows the start button
        holder.mBinding.tvStart.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
        // The listener is attached on every page, but only the visible button on the last page can
        // receive taps.
        holder.mBinding.tvStart.setOnClickListener(view -> listener.onClick(view));
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ItemGuideBannerBinding mBinding;

        public BannerViewHolder(ItemGuideBannerBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }

}
