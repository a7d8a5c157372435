/*
 * Shows one status filter of the user's orders as a list that loads ten orders per page, with
 * pull-to-refresh, load-more, tap-to-open detail and a cancel button. initView builds the adapter,
 * initData reads the status argument and initViewListener wires refresh and load-more to
 * getOrderList. getOrderList pages through the server list and onDataLoad adds each page to the
 * adapter. nextPageIndex and the isNetWork flag are shared by every path, so only one list request
 * runs at a time. A successful cancellation triggers a refresh here and broadcasts a refresh event
 * to other subscribers.
 */
package com.hz.constantdelight.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hz.baserequest.api.BaseResult;
import com.hz.baserequest.api.RetrofitHelper;
import com.hz.constantdelight.R;
import com.hz.constantdelight.base.BaseFragment;
import com.hz.constantdelight.base.HzApp;
import com.hz.constantdelight.bean.LocalCallBack;
import com.hz.constantdelight.bean.response.OrderDetailResp;
import com.hz.constantdelight.bean.response.OrderListResp;
import com.hz.constantdelight.databinding.FragmentOrderListBinding;
import com.hz.constantdelight.ui.activity.CustomerServiceActivity;
import com.hz.constantdelight.ui.activity.OrderDetailActivity;
import com.hz.constantdelight.ui.adapter.OrderListAdapter;
import com.hz.constantdelight.ui.dialog.CustomDialog;
import com.hz.constantdelight.utils.EmptyViewUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Description: 订单列表fragment
 */

public class OrderListFragment extends BaseFragment {

    /**
     * These values are stored as the "order_status" argument and sent unchanged as the status
     * query parameter. TYPE_ALL is also the fallback when the argument is missing.
     */
    public final static int TYPE_CANCELED = 0;// 已取消
    public final static int TYPE_UNFINISH = 1;  // 未完成
    public final static int TYPE_FINISHED = 2;  //已完成
    public final static int TYPE_ALL = 4;   //全部

    private FragmentOrderListBinding mBinding;
    private int orderStatus;                // 订单状态
    private OrderListAdapter mAdapter;
    private boolean isNetWork;   //防止重复发起列表请求
    /**
     * One-based page for the next request. Refresh sets it to 1, load-more increments it before
     * sending, and a failed load-more steps it back.
     */
    private int nextPageIndex = 1;

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        initOrderList();
    }

    private void initOrderList( ) {
        mAdapter = new OrderListAdapter();
        // The empty view goes into the refresh layout's parent and appears whenever the adapter
        // has no data, for example after setNewData(null).
        mAdapter.setEmptyView(R.layout.layout_empty, (ViewGroup) mBinding.srlOrderList.getParent());
        EmptyViewUtil.setBackgroudResource(mAdapter.getEmptyView(), R.color.app_background_gray);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderDetailResp orderData = (OrderDetailResp) adapter.getItem(position);
                // Skips taps whose position maps to no order.
                if (orderData == null) return;
                switch (view.getId()) {
                    case R.id.btn_cancel:
                        // Only the cancel button is handled, and its action depends on the order's
                        // own status. Status 1 asks for confirmation and then cancels, statuses 2
                        // and 3 open customer service, and any other status does nothing.
                        switch (orderData.status) {
                            case 1:
                                View view1 = inflate(R.layout.dialog_content_confirm);
                                CustomDialog customDialog = new CustomDialog.Builder(getActivity(), R.style.MyDialogStyle, view1).build();
                                customDialog.setText(R.id.tv_content, "确定取消该订单吗？")
                                        .setClick(R.id.tv_confirm, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The dialog closes right after the request starts;
                                                // the outcome is handled in cancelOrder's callbacks.
                                                cancelOrder(orderData.orderNo);
                                                customDialog.dismiss();
                                            }
                                        })
                                        .setClick(R.id.tv_cancel, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                customDialog.dismiss();
                                            }
                                        }).show();
                                break;
                            case 2:
                            case 3:
                                readyGo(CustomerServiceActivity.class); // 客服中心
                                break;
                            default: break;
                        }
                        break;
                    default:
                        break;
                }
            }
        }, true);
        // Tapping a row opens the detail screen with the order number passed as "order_id".
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderDetailResp item = (OrderDetailResp) adapter.getItem(position);
                if (item != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", item.orderNo);
                    readyGo(OrderDetailActivity.class, bundle);
                }
            }
        }, true);
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.bg_divider_15dp));
        mBinding.rvList.addItemDecoration(dividerItemDecoration);
        mBinding.rvList.setAdapter(mAdapter);
        View headerView = getLayoutInflater().inflate(R.layout.header_top_space, (ViewGroup) mBinding.rvList.getParent(), false);
        mAdapter.addHeaderView(headerView);
    }

    private void cancelOrder(String id) {
        // Both callbacks dismiss the loading indicator, so it stays visible until the server
        // answers.
        showLoading();
        RetrofitHelper.with(this)
                .get("/api/commodityorder/cancelOrder")
                .param("orderNo", id)
                .callback(new LocalCallBack<BaseResult<String>, String>() {
                    @Override
                    public void onSuccess(String data) {
                        dismissLoading();
                        showToast("订单取消成功");
                        // autoRefresh fires the refresh listener, which reloads page 1 so the
                        // cancelled order shows its new state. The event lets other lists
                        // listening on "event_refresh_order_list" reload as well.
                        mBinding.srlOrderList.autoRefresh();
                        LiveEventBus.get("event_refresh_order_list", Integer.class).post(0);
                    }

                    @Override
                    public void onFailure(BaseResult data) {
                        dismissLoading();
                        super.onFailure(data);
                    }
                }).start();
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        orderStatus = getOrderStatus();
    }

    @Override
    protected void initViewListener() {
        // Both listeners use mAdapter, which initView creates, so initView must already have run.
        mBinding.srlOrderList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts paging from page 1, unless a request is already in flight.
                if (isNetWork) {
                    mBinding.srlOrderList.finishRefresh();
                    return;
                }
                nextPageIndex = 1;
                getOrderList();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Returning before the increment keeps nextPageIndex unchanged, so a load-more
                // ignored while busy does not skip a page.
                if (isNetWork) return;
                nextPageIndex++;
                getOrderList();
            }
        }, mBinding.rvList);
    }

    @Override
    protected ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentOrderListBinding.inflate(inflater, container, false);
        return mBinding;
    }

    public static OrderListFragment newInstance(int status) {
        OrderListFragment orderListFragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("order_status", status);
        orderListFragment.setArguments(bundle);
        return orderListFragment;
    }

    private int getOrderStatus() {
        // Falls back to TYPE_ALL when the fragment was created without a status.
        return getArguments().getInt("order_status", TYPE_ALL);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this fragment reloads from page 1 through the refresh listener.
        mBinding.srlOrderList.autoRefresh();
    }

    public void refreshPage() {
        mBinding.srlOrderList.autoRefresh();
    }

    private void getOrderList() {
        if (isNetWork) return;
        // Set before sending and cleared in both callbacks. While it is set, refresh, load-more
        // and further calls here return early.
        isNetWork = true;
        RetrofitHelper.with(this)
                .get("/api/commodityorder/userOrderList")
                .param("status", orderStatus)
                .param("userId", HzApp.getApp().getUserid())
                .param("pageNum", nextPageIndex)
                .param("pageSize", 10)
                .callback(new LocalCallBack<BaseResult<OrderListResp>, OrderListResp>() {
                    @Override
                    public void onSuccess(OrderListResp data) {
                        isNetWork = false;
                        // Load-more is re-enabled after every answer. The refresh animation is
                        // stopped only for page 1, because only a refresh requests page 1.
                        mAdapter.setEnableLoadMore(true);
                        if (nextPageIndex == 1) {
                            mBinding.srlOrderList.finishRefresh();
                        }
                        if (data != null) {
                            onDataLoad(data);
                        } else {
                            // A null body on page 1 empties the list and shows the empty view. On
                            // a later page it ends paging instead.
                            if (nextPageIndex == 1) {
                                mAdapter.setNewData(null);
                            } else {
                                mAdapter.loadMoreEnd(false);
                            }
                        }

                    }

                    @Override
                    public void onFailure(BaseResult data) {
                        isNetWork = false;
                        // A failed load-more puts the page number back, so the retry asks for the
                        // same page. For example, if page 3 fails, nextPageIndex returns to 2 and
                        // the next load-more requests 3 again. A failed refresh only stops the
                        // animation.
                        if (nextPageIndex > 1) {
                            mAdapter.loadMoreFail();
                            nextPageIndex--;
                        } else {
                            mBinding.srlOrderList.finishRefresh();
                        }
                        mAdapter.setEnableLoadMore(true);
                        super.onFailure(data);
                    }
                }).start();
    }

    private void onDataLoad(OrderListResp data) {
        // An empty list is handled like a null body. Any page with fewer than 10 orders, the
        // requested page size, is taken as the last one.
        if (data != null && data.list.size() > 0) {
            if (nextPageIndex > 1) {
                //加载更多时
                mAdapter.addData(data.list);
                // With 7 orders on page 2, they are appended and paging ends with the end footer
                // shown. A full page of 10 allows another load-more.
                if (data.list.size() < 10) {
                    mAdapter.loadMoreEnd(false);
                } else {
                    mAdapter.loadMoreComplete();
                }
            } else {
                //刷新时
                mAdapter.setNewData(data.list);
                // On page 1 the data replaces the list. A short first page ends paging with the
                // footer hidden. disableLoadMoreIfNotFullPage also turns load-more off when the
                // rows do not fill the RecyclerView.
                if (data.list.size() < 10) {
                    mAdapter.loadMoreEnd(true);
                }
                mAdapter.disableLoadMoreIfNotFullPage(mBinding.rvList);
            }
        } else {
            if (nextPageIndex == 1) {
                mAdapter.setNewData(null);
            } else {
                mAdapter.loadMoreEnd(false);
            }
        }
    }
}
