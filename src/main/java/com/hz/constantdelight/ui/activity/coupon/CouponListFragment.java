/*
 * Shows one page-by-page list of the user's coupons for the coupon status given at creation, with
 * pull-to-refresh and scroll-to-load-more. Refresh resets nextPageIndex to 1 and load-more raises
 * it. Both then call getCouponList, which asks the server for 10 items of that status. onDataLoad
 * either replaces the list (page 1) or appends to it (later pages). The isNetWork flag is shared
 * by all three paths so that only one request runs at a time.
 */
package com.hz.constantdelight.ui.activity.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.hz.baserequest.api.BaseResult;
import com.hz.baserequest.api.RetrofitHelper;
import com.hz.constantdelight.R;
import com.hz.constantdelight.base.BaseFragment;
import com.hz.constantdelight.bean.LocalCallBack;
import com.hz.constantdelight.bean.response.CouponInfoResp;
import com.hz.constantdelight.databinding.FragmentCouponListBinding;
import com.hz.constantdelight.ui.adapter.CouponListAdapter;

//优惠券列表fragment
public class CouponListFragment extends BaseFragment {
    FragmentCouponListBinding mBinding;
    private CouponListAdapter adapter;
    /**
     * Coupon status sent as the "status" query parameter and handed to the adapter.
     */
    private int state;//优惠券状态
    /**
     * True while a request is in flight. It is set before the call and cleared in both callbacks.
     */
    private boolean isNetWork;//是否进行上拉/下拉刷新操作
    /**
     * 1-based page number of the request being made. After a failed later page it is stepped back
     * so the same page is asked for again.
     */
    private int nextPageIndex = 1;

    public static CouponListFragment newInstance(int state) {
        CouponListFragment fragment = new CouponListFragment();
        // Also stored in the arguments because the framework restores arguments, not fields, when
        // it recreates the fragment.
        fragment.state = state;
        Bundle args = new Bundle();
        args.putInt("state", state);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        if (getArguments() != null) state = getArguments().getInt("state", state);
        adapter = new CouponListAdapter(state);
        // The empty layout is attached to the refresh layout's parent, so it shows when page 1
        // comes back with no items.
        adapter.setEmptyView(R.layout.layout_empty, ((ViewGroup) mBinding.srlCoupon.getParent()));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mBinding.rvContent.setLayoutManager(layoutManager);
        mBinding.rvContent.setAdapter(adapter);
    }

    private void getCouponList() {
        // Drops any call made while a request is pending, so two pages can't arrive out of order.
        if (isNetWork) return;
        isNetWork = true;
        RetrofitHelper.with(this).get("/api/couponuser/app/list")
                .param("pageNum", nextPageIndex)
                .param("pageSize", 10)
                .param("status", state)
                .callback(new LocalCallBack<BaseResult<CouponInfoResp>, CouponInfoResp>() {
                    @Override
                    public void onSuccess(CouponInfoResp data) {
                        isNetWork = false;
                        adapter.setEnableLoadMore(true);
                        // Only page 1 is started by the refresh layout, so only then does its
                        // spinner need stopping.
                        if (nextPageIndex == 1) mBinding.srlCoupon.finishRefresh();
                        if (data != null) {
                            onDataLoad(data);
                        } else {
                            if (nextPageIndex == 1) adapter.setNewData(null);
                            else adapter.loadMoreEnd(false);
                        }
                    }

                    @Override
                    public void onFailure(BaseResult data) {
                        isNetWork = false;
                        // A failed later page is undone. For example, on page 3 the index goes
                        // back to 2, so the next load-more asks for 3 again.
                        if (nextPageIndex > 1) {
                            adapter.loadMoreFail();
                            nextPageIndex--;
                        } else mBinding.srlCoupon.finishRefresh();
                        adapter.setEnableLoadMore(true);
                        super.onFailure(data);
                    }
                }).start();
    }

    private void onDataLoad(CouponInfoResp data) {
        if (data == null || data.getList().size() <= 0) {
            if (nextPageIndex == 1) adapter.setNewData(null);
            else adapter.loadMoreEnd(false);
            return;
        }

        if (nextPageIndex > 1) {
            //已加载过,往下追加
            adapter.addData(data.getList());
            // A short page ends the list. With 23 coupons, pages 1 and 2 bring 10 each, and page 3
            // brings 3 and calls loadMoreEnd.
            if (data.getList().size() < 10) adapter.loadMoreEnd(false);
            else adapter.loadMoreComplete();
        } else {
            //初次加载
            adapter.setNewData(data.getList());
            // The first page passes true here, while appended pages pass false.
            if (data.getList().size() < 10) adapter.loadMoreEnd(true);
            adapter.disableLoadMoreIfNotFullPage(mBinding.rvContent);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getCouponList();
    }

    @Override
    protected void initViewListener() {
        mBinding.srlCoupon.setOnRefreshListener(refreshLayout -> {
            // During a pending request the spinner is closed at once and the page index is left
            // alone, so the running request still handles its own page.
            if (isNetWork) {
                mBinding.srlCoupon.finishRefresh();
                return;
            }
            nextPageIndex = 1;
            getCouponList();
        });
        adapter.setOnLoadMoreListener(() -> {
            // The page index is not raised here, so no page is skipped while a request is pending.
            if (isNetWork) {
                adapter.loadMoreComplete();
                return;
            }
            nextPageIndex++;
            getCouponList();
        }, mBinding.rvContent);
    }

    @Override
    protected ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentCouponListBinding.inflate(inflater, container, false);
        return mBinding;
    }
}
