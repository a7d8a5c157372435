/*
 * Lists the courses of a theme sport vertically and handles taps on them. Course data arrives only
 * through the event_refresh_theme_sport_data bus event. A tap tells the registered
 * IThemeClassSport listener to turn to that course and play its video, then reports a view of that
 * course to the server through addBrowser.
 */
package com.hz.constantdelight.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.hz.baserequest.api.BaseResult;
import com.hz.baserequest.api.RetrofitHelper;
import com.hz.constantdelight.base.BaseFragment;
import com.hz.constantdelight.bean.LocalCallBack;
import com.hz.constantdelight.bean.response.ThemeSportDetailResp;
import com.hz.constantdelight.databinding.FragmentSportClassBinding;
import com.hz.constantdelight.ui.adapter.SportClassAdapter;
import com.hz.constantdelight.ui.inner.IThemeClassSport;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class ThemeSportClassFragment extends BaseFragment {
    FragmentSportClassBinding mBinding;
    SportClassAdapter adapter;
    ThemeSportDetailResp mData;
    IThemeClassSport iThemeClassSport;
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        adapter = new SportClassAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mBinding.rvContent.setLayoutManager(linearLayoutManager);
        mBinding.rvContent.setAdapter(adapter);
    }

    @Override
    protected void initViewListener() {
        // Only a non-empty course list replaces the rows and mData, so an empty or null event
        // keeps what is already shown.
        LiveEventBus.get("event_refresh_theme_sport_data", ThemeSportDetailResp.class).observe(this, data -> {
            if (data != null && data.getCourses() != null && data.getCourses().size() > 0) {
               mData = data;
               adapter.setNewData(mData.getCourses());
            }
        });

        // The listener is optional; the browse report is sent whether or not one is set.
        adapter.setOnItemClickListener(((adapter, view, i) -> {
            if (iThemeClassSport != null) {
                iThemeClassSport.turnPage(i);
                iThemeClassSport.playVideo();
            }
            // Position i indexes mData's course list, the same list handed to the adapter, so a
            // row can only be tapped after mData has been set.
            addBrowser(mData.getCourses().get(i).getId().toString());
        }
        ));
    }

    /**
     * The server's reply is ignored on success, and failure falls through to LocalCallBack's
     * default handling.
     */
    private void addBrowser(String id) {
        RetrofitHelper.with(this)
                .post("/api/course/addBrowseNum")
                .param("courseId", id)
                .callback(new LocalCallBack<BaseResult<String>, String>() {

                    @Override
                    public void onFailure(BaseResult data) {
                        super.onFailure(data);
                    }

                    @Override
                    public void onSuccess(String data) {

                    }
                })
                .start();
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

    }
    public static ThemeSportClassFragment newInstance() {

        return new ThemeSportClassFragment();
    }
    @Override
    protected ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentSportClassBinding.inflate(inflater, container, false);
        return mBinding;
    }

    /**
     * Must be set before taps for page turns and playback to happen; without it, taps only send
     * the browse count.
     */
    public void setiThemeClassSport(IThemeClassSport iThemeClassSport) {
        this.iThemeClassSport = iThemeClassSport;
    }
}
