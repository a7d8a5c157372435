/*
 * Shows the signed-in user's point records in a vertical list. initView builds the binding and
 * adapter before initData sends the request, so both exist when the callback runs. getPointData
 * fetches the records for the current user id and hands any non-null response to onDataLoad, which
 * either fills or extends the list and sets the load-more state. nextPageIndex decides between
 * replacing the list (value 1) and appending to it, and isNetWork is cleared whichever way the
 * request ends.
 */
package com.hz.constantdelight.ui.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.hz.baserequest.api.BaseResult;
import com.hz.baserequest.api.RetrofitHelper;
import com.hz.constantdelight.R;
import com.hz.constantdelight.base.BaseActivity;
import com.hz.constantdelight.base.HzApp;
import com.hz.constantdelight.bean.LocalCallBack;
import com.hz.constantdelight.bean.response.PointDetailsResp;
import com.hz.constantdelight.databinding.ActivityPointDetailsBinding;
import com.hz.constantdelight.ui.adapter.PointDetailsAdapter;

/**
 * 积分详情
 */
public class PointDetailsActivity extends BaseActivity {
    private PointDetailsAdapter adapter;
    /**
     * Page the next response belongs to: the value 1 makes a response replace the list and finish
     * the pull-to-refresh, while larger values append.
     */
    private int nextPageIndex = 1;
    private boolean isNetWork;
    ActivityPointDetailsBinding mBinding;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding = ActivityPointDetailsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        adapter = new PointDetailsAdapter();
        // The empty layout is attached to the refresh layout's parent so it can show when the list
        // data is set to null.
        adapter.setEmptyView(R.layout.layout_empty, (ViewGroup) mBinding.srlSports.getParent());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mBinding.rvContent.setLayoutManager(layoutManager);
        mBinding.rvContent.setAdapter(adapter);
    }

    private void getPointData() {
        showLoading();
        RetrofitHelper.with(this).get("/api/user/appUserPoint")
                .param("userId", HzApp.getApp().getUserid())
                .callback(new LocalCallBack<BaseResult<PointDetailsResp>, PointDetailsResp>() {
                    @Override
                    public void onSuccess(PointDetailsResp data) {
                        dismissLoading();
                        isNetWork = false;
                        // Load-more is switched back on for every success, before onDataLoad may
                        // end it again for a short page.
                        adapter.setEnableLoadMore(true);
                        if (nextPageIndex == 1) {
                            mBinding.srlSports.finishRefresh();
                        }
                        if (data != null) {
                            onDataLoad(data);
                        } else {
                            // A null body is handled like an empty page: on the first page the
                            // list is cleared so the empty view shows, and on later pages loading
                            // is marked as ended.
                            if (nextPageIndex == 1) {
                                adapter.setNewData(null);
                            } else {
                                adapter.loadMoreEnd(false);
                            }
                        }
                    }

                    @Override
                    public void onFailure(BaseResult data) {
                        isNetWork = false;
                        dismissLoading();
                        super.onFailure(data);
                    }
                }).start();
    }

    private void onDataLoad(PointDetailsResp data) {
        if (data == null || data.getPointList().size() <= 0) {
            if (nextPageIndex == 1) {
                adapter.setNewData(null);
            } else {
                adapter.loadMoreEnd(false);
            }
        } else {
            if (nextPageIndex > 1) {
                adapter.addData(data.getPointList());
                // A page with fewer than 10 items is taken as the last one: 7 appended items end
                // loading, while 10 mark this page done and allow another load.
                if (data.getPointList().size() < 10) {
                    adapter.loadMoreEnd(false);
                } else {
                    adapter.loadMoreComplete();
                }
            } else {
                adapter.setNewData(data.getPointList());
                if (data.getPointList().size() < 10) {
                    // On the first page, fewer than 10 items ends load-more at once, and
                    // disableLoadMoreIfNotFullPage also turns it off when the rows do not fill the
                    // RecyclerView.
                    adapter.loadMoreEnd(true);
                }
                adapter.disableLoadMoreIfNotFullPage(mBinding.rvContent);
            }
        }
    }

    @Override
    protected void initConstants() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The request is sent only from here, after initView has created mBinding and the adapter
        // that the callback uses.
        getPointData();
    }

    @Override
    protected void initViewListener() {

    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }
}
