/*
 * Shows each PlanItem as a banner page with a top-rounded cover image, a name and a checkbox bound
 * to the item's select flag. Ticking the checkbox writes the flag and notifies the registered
 * OnConfigChangeListener, if there is one. Tapping the page flips the flag and rebinds all pages.
 * The activity given to the constructor supplies the inflater.
 */
package com.hz.constantdelight.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hz.baserequest.utils.DensityUtil;
import com.hz.baserequest.utils.FileUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.databinding.ItemSportBannerViewBinding;
import com.hz.constantdelight.ui.activity.plan.PlanCreateActivity;
import com.hz.constantdelight.utils.GlideUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class SportBannerAdapter extends BannerAdapter<PlanCreateActivity.PlanItem, SportBannerAdapter.BannerViewHolder> {
    /**
     * Optional: it is null until setOnConfigChangeListener is called, and it is checked before
     * each use.
     */
    private OnConfigChangeListener changeListener;
    private FragmentActivity activity;
    public SportBannerAdapter(List<PlanCreateActivity.PlanItem> datas, FragmentActivity act) {
        super(datas);
        activity = act;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root gets no layout params from the XML; the next line
        // sets MATCH_PARENT on both axes so each page fills the banner.
        ItemSportBannerViewBinding binding = ItemSportBannerViewBinding.inflate(activity.getLayoutInflater());
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(binding);
    }

    @Override
    public void onBindView(BannerViewHolder holder, PlanCreateActivity.PlanItem data, int position, int size) {
        GlideUtils.loadTopRoundCircleImage(
                holder.mBinding.ivImage.getContext(),
                FileUtil.staticResourceCheck(data.getCoverPic()),
                holder.mBinding.ivImage,
                DensityUtil.dip2px(10),
                R.drawable.bg_empty_topround
        );
        holder.mBinding.tvSportName.setText(data.getName());
        // Set before this bind attaches its listener, so restoring the state from data does not go
        // through that new listener.
        holder.mBinding.checkBox.setChecked(data.isSelect());
        holder.mBinding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            data.setSelect(isChecked);
            if (changeListener != null) {
                changeListener.onConfigChange();
            }
        });
        // Flips the flag directly without calling changeListener; notifyDataSetChanged rebinds
        // every page so the checkbox shows the new value.
        holder.mBinding.getRoot().setOnClickListener(v -> {
            data.setSelect(!data.isSelect());
            notifyDataSetChanged();
        });
    }

    public void setOnConfigChangeListener(OnConfigChangeListener onConfigChangeListener) {
        this.changeListener = onConfigChangeListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView never reuses a holder made for one
        // position at another.
        return position;
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ItemSportBannerViewBinding mBinding;

        public BannerViewHolder(ItemSportBannerViewBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    public interface OnConfigChangeListener {
        void onConfigChange();
    }
}
