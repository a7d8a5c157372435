/*
 * Shows the action clips of the selected course as a horizontal strip. Its data comes only from
 * the event_refresh_theme_sport_data bus event: selected courses reload the strip with their video
 * decompositions and reset the playing marker to the first clip. Tapping a clip posts its URL on
 * event_play_video and moves the marker to that clip.
 */
package com.hz.constantdelight.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.hz.constantdelight.base.BaseFragment;
import com.hz.constantdelight.bean.response.ThemeSportDetailResp;
import com.hz.constantdelight.databinding.FragmentSportActionBinding;
import com.hz.constantdelight.ui.adapter.SportActionAdapter;
import com.hz.constantdelight.ui.inner.IThemeActionSport;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class ThemeSportActionFragment extends BaseFragment {

    private FragmentSportActionBinding mBinding;
    private SportActionAdapter adapter;

    /**
     * Last payload from the bus, replaced by every event, null ones included.
     */
    private ThemeSportDetailResp mData;

    private IThemeActionSport iThemeActionSport;
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        adapter = new SportActionAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mBinding.rvContent.setLayoutManager(linearLayoutManager);
        mBinding.rvContent.setAdapter(adapter);
    }

    @Override
    protected void initViewListener() {
        // Delivery is tied to this fragment's lifecycle. If several courses are selected, each
        // reloads the strip in turn and the last wins; if none is, the strip and count keep their
        // old contents.
        LiveEventBus.get("event_refresh_theme_sport_data", ThemeSportDetailResp.class).observe(this, data -> {
            mData = data;
            if (mData != null && mData.getCourses() != null && mData.getCourses().size() > 0) {
                for (ThemeSportDetailResp.CoursesBean bean : mData.getCourses()) {
                    if (bean.isSelect() && bean.getVideoDecomposes() != null) {
                        mBinding.tvNum.setText("共" + bean.getVideoDecomposes().size() + "个动作");
                        adapter.setPlayingIndex(0);
                        adapter.setNewData(bean.getVideoDecomposes());
                    }
                }
            }
        });
        adapter.setOnItemClickListener(((adapter, view, i) -> {
            // The URL comes from the row's tv_url text, not from adapter data, so the row layout
            // must keep that view filled.
            String url = ((TextView)view.findViewById(R.id.tv_url)).getText().toString();
            LiveEventBus.get("event_play_video", String.class).post(url);
            // Uses this.adapter because the lambda parameter named adapter shadows the field.
            this.adapter.setPlayingIndex(i);
        }));

    }

    public static ThemeSportActionFragment newInstance() {

        return new ThemeSportActionFragment();
    }
    @Override
    protected ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentSportActionBinding.inflate(inflater, container, false);
        return mBinding;
    }

    public void setiThemeActionSport(IThemeActionSport iThemeActionSport) {
        this.iThemeActionSport = iThemeActionSport;
    }
}
