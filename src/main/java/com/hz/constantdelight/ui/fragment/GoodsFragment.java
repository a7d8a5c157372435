/*
 * A fragment that shows a banner header above a two-column staggered grid of goods, loaded page by
 * page with pull-to-refresh and load-more. getViewBinding inflates both the page binding and the
 * header binding. initView builds the adapter around the header and requests banner data, and
 * initData fetches the first goods page. initViewListener attaches to the adapter, so it needs
 * initView to have run. getGoodsList, its callback and onDataLoad share nextPageIndex and
 * isNetWork. Opening a goods item or its exchange button leads to another activity only when a
 * user id is present.
 */
package com.hz.constantdelight.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hz.baserequest.api.BaseResult;
import com.hz.baserequest.api.RetrofitHelper;
import com.hz.baserequest.utils.JsonUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.base.BaseFragment;
import com.hz.constantdelight.base.HzApp;
import com.hz.constantdelight.bean.LocalCallBack;
import com.hz.constantdelight.bean.response.BannerResp;
import com.hz.constantdelight.bean.response.GoodsListResp;
import com.hz.constantdelight.databinding.FragmentShopBinding;
import com.hz.constantdelight.databinding.HeaderGoodsBinding;
import com.hz.constantdelight.ui.activity.GoodsDetailActivity;
import com.hz.constantdelight.ui.activity.OrderConfrimActivity;
import com.hz.constantdelight.ui.activity.WebActivity;
import com.hz.constantdelight.ui.adapter.GoodsAdapter;
import com.hz.constantdelight.ui.adapter.GoodsBannerAdapter;
import com.hz.constantdelight.widget.StaggeredItemDecoration;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RoundLinesIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;

/**
 * 积分兑换商品页
 */
public class GoodsFragment extends BaseFragment {
    private FragmentShopBinding mBinding;
    /**
     * Inflated alongside mBinding but not attached to the fragment root; its root becomes the
     * adapter header in initGoodsList.
     */
    private HeaderGoodsBinding headerGoodsBinding;
    /**
     * The 1-based page number sent as pageNum; refresh resets it to 1, and load-more increments it
     * before the request.
     */
    private int nextPageIndex = 1;
    /**
     * True while a goods list request is in flight; getGoodsList, refresh and load-more check it
     * so requests never overlap, and both success and failure clear it.
     */
    private boolean isNetWork;
    private GoodsAdapter goodsAdapter;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initGoodsList();
        initBannerData();

    }

    /**
     * Only called with a non-empty list, so with no banner data the header banner is never
     * configured.
     */
    private void initBanner(ArrayList<BannerResp> data) {
        //设置
        headerGoodsBinding.banner.addBannerLifecycleObserver(this)   //添加生命周期观察者
                .setAdapter(new GoodsBannerAdapter(data))
                .setBannerRound(10)
                .setLoopTime(5000)
                .isAutoLoop(true) //是否自动轮播
                .setIndicator(new RoundLinesIndicator(getContext())) //设置指示器显示
                .setIndicatorNormalColorRes(R.color.color_80FFFFFF)
                .setIndicatorSelectedColorRes(R.color.white)
                .setIndicatorHeight(BannerUtils.dp2px(4))
                .setIndicatorWidth(BannerUtils.dp2px(4), BannerUtils.dp2px(12))
                .setIndicatorSelectedColorRes(R.color.white)
                .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)  //指示器位置
                .setOnBannerListener(new OnBannerListener<BannerResp>() {
                    @Override
                    public void OnBannerClick(BannerResp data, int position) {
                        if (data != null) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("web_type", data.type);
                            // web_type is always set; type 1 adds an article id under eassy_id,
                            // type 2 adds an outer link under web_url, and other types open
                            // WebActivity with web_type only.
                            switch (data.type) {
                                case 1:
                                    //跳文章
                                    bundle.putString("eassy_id", data.articleId);
                                    break;
                                case 2:
                                    bundle.putString("web_url", data.outerChainUrl);
                                    break;
                            }
                            readyGo(WebActivity.class, bundle);
                        } else {
                            showToast("未获取到详情信息，请刷新后重试");
                        }
                    }
                });
    }


    private void initBannerData() {
        RetrofitHelper.with(this).get("/api/advertisement/commodityBannerList")
                .callback(new LocalCallBack<BaseResult<ArrayList<BannerResp>>, ArrayList<BannerResp>>() {
                    @Override
                    public void onSuccess(ArrayList<BannerResp> data) {
                        if (data != null && data.size() != 0) {
                            initBanner(data);
                        }
                    }

                    @Override
                    public void onFailure(BaseResult data) {
                        super.onFailure(data);
                    }
                }).start();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getGoodsList();
    }

    @Override
    protected void initViewListener() {
        mBinding.srlGoodsList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh started during a running request is ended at once rather than queued.
                if (isNetWork) {
                    refreshLayout.finishRefresh();
                    return;
                }
                nextPageIndex = 1;
                getGoodsList();
            }
        });

        goodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The same guard for load-more: completing resets the footer, so load-more can
                // trigger again later.
                if (isNetWork) {
                    goodsAdapter.loadMoreComplete();
                    return;
                }
                // Incremented first; the failure callback steps it back so that the same page is
                // retried.
                nextPageIndex++;
                getGoodsList();
            }
        }, mBinding.rvList);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .flymeOSStatusBarFontColor(R.color.black)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.app_background_gray)
                .init();

    }

    @Override
    protected ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentShopBinding.inflate(inflater, container, false);
        // The container is passed only for layout parameters; only mBinding is returned as the
        // fragment's view.
        headerGoodsBinding = HeaderGoodsBinding.inflate(inflater, container, false);
        return mBinding;
    }

    public static GoodsFragment newInstance() {
        return new GoodsFragment();
    }


    private void initGoodsList() {

        goodsAdapter = new GoodsAdapter();
        // The empty view is placed in the refresh layout's parent and appears when the adapter has
        // no data, for example after setNewData(null).
        goodsAdapter.setEmptyView(R.layout.layout_empty, (ViewGroup) mBinding.srlGoodsList.getParent());
        goodsAdapter.addHeaderView(headerGoodsBinding.getRoot());
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsListResp.ListBean data = (GoodsListResp.ListBean) adapter.getItem(position);
                if (data != null) {
                    Bundle bundle = new Bundle();
                    // Without a user id, no screen opens; instead 0 is posted on the
                    // "user_not_fond" LiveEventBus channel.
                    if (!TextUtils.isEmpty(HzApp.getApp().getUserid())) {
                        bundle.putString("goods_id", data.id);
                        readyGo(GoodsDetailActivity.class, bundle);
                    } else {
                        LiveEventBus.get("user_not_fond", Integer.class).post(0);
                    }
                }
            }
        }, true);

        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsListResp.ListBean data = (GoodsListResp.ListBean) adapter.getItem(position);
                // Only the btn_convert child is handled; other child clicks are ignored.
                if (data != null && view.getId() == R.id.btn_convert) {
                    //兑换
                    Bundle bundle = new Bundle();
                    if (!TextUtils.isEmpty(HzApp.getApp().getUserid())) {
                        // The checks run in order: user id, stock, then isExchange == 1. An item
                        // with zero stock therefore shows the stock toast even if isExchange is
                        // not 1. A passing item goes to OrderConfrimActivity as JSON under
                        // goods_info.
                        if (data.stock != 0) {
                            if (data.isExchange == 1) {
                                bundle.putString("goods_info", JsonUtil.toJson(data));
                                readyGo(OrderConfrimActivity.class, bundle);
                            } else {
                                showToast("积分不足");
                            }
                        } else {
                            showToast("库存不足");
                        }
                    } else {
                        LiveEventBus.get("user_not_fond", Integer.class).post(0);
                    }
                }
            }
        }, true);

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mBinding.rvList.setLayoutManager(staggeredGridLayoutManager);
        StaggeredItemDecoration staggeredItemDecoration = new StaggeredItemDecoration(SizeUtils.dp2px(15));
        mBinding.rvList.addItemDecoration(staggeredItemDecoration);
        mBinding.rvList.setAdapter(goodsAdapter);


    }

    private void getGoodsList() {
        // The flag is set before the request starts, so a second call made meanwhile returns here.
        if (isNetWork) {
            return;
        }
        isNetWork = true;
        // pageSize 10 must match the 10 that onDataLoad uses to detect the last page.
        RetrofitHelper.with(this).get("/api/commodity/userList")
                .param("userId", HzApp.getApp().getUserid())
                .param("pageNum", nextPageIndex)
                .param("pageSize", 10)
                .callback(new LocalCallBack<BaseResult<GoodsListResp>, GoodsListResp>() {
                    @Override
                    public void onSuccess(GoodsListResp data) {
                        isNetWork = false;
                        // Load-more is re-enabled on every successful response, and page 1 also
                        // ends the pull-to-refresh.
                        goodsAdapter.setEnableLoadMore(true);
                        if (nextPageIndex == 1) {
                            mBinding.srlGoodsList.finishRefresh();
                        }
                        if (data != null) {
                            onDataLoad(data);
                        } else {
                            if (nextPageIndex == 1) {
                                // A null body on page 1 clears the list so the empty view shows;
                                // on later pages it ends load-more.
                                goodsAdapter.setNewData(null);
                            } else {
                                goodsAdapter.loadMoreEnd(false);
                            }
                        }
                    }

                    @Override
                    public void onFailure(BaseResult data) {
                        isNetWork = false;
                        // A failed later page rolls the index back: if page 3 fails, nextPageIndex
                        // returns to 2, so the next load-more asks for page 3 again. A failed page
                        // 1 only ends the refresh and keeps the current list.
                        if (nextPageIndex > 1) {
                            goodsAdapter.loadMoreFail();
                            nextPageIndex--;
                        } else {
                            mBinding.srlGoodsList.finishRefresh();
                        }
                        goodsAdapter.setEnableLoadMore(true);
                        super.onFailure(data);
                    }
                }).start();

    }

    /**
     * Applies one page of up to 10 items. Page 1 replaces the list and later pages append; a page
     * with fewer than 10 items counts as the last.
     */
    private void onDataLoad(GoodsListResp data) {
        if (data != null && data.list.size() > 0) {
            if (nextPageIndex > 1) {
                goodsAdapter.addData(data.list);
                // For example, page 2 returning 4 items appends them and ends load-more, while 10
                // items marks loading done so the next page can be requested.
                if (data.list.size() < 10) {
                    goodsAdapter.loadMoreEnd(false);
                } else {
                    goodsAdapter.loadMoreComplete();
                }

            } else {
                goodsAdapter.setNewData(data.list);
                if (data.list.size() < 10) {
                    // A short first page ends load-more with true, unlike later pages.
                    // disableLoadMoreIfNotFullPage then also turns load-more off when the items do
                    // not fill the list.
                    goodsAdapter.loadMoreEnd(true);
                }
                goodsAdapter.disableLoadMoreIfNotFullPage(mBinding.rvList);
            }
        } else {
            if (nextPageIndex == 1) {
                goodsAdapter.setNewData(null);
            } else {
                goodsAdapter.loadMoreEnd(false);
            }
        }

    }

    /**
     * Banner autoplay follows the fragment: it starts in onStart, stops in onStop and is destroyed
     * in onDestroy, all through headerGoodsBinding, which getViewBinding creates.
     */
    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        headerGoodsBinding.banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        headerGoodsBinding.banner.stop();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁轮播，资源回收
        headerGoodsBinding.banner.destroy();

    }

}
