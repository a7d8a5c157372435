/*
 * Paged list of live streams under a single banner header, refreshed each time the screen resumes.
 * Pull-to-refresh resets to page 1 and load-more advances the page; both go through getLiveList,
 * which numbers its requests so only the newest reply is applied. Each successful list reply then
 * fetches the banner, whose data is kept for the header's click handler that opens a web screen.
 * onDataLoad decides between replacing and appending rows, and when paging ends, using a page size
 * of 10.
 */
package com.hz.constantdelight.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hz.baserequest.api.BaseResult;
import com.hz.baserequest.api.RetrofitHelper;
import com.hz.baserequest.utils.DensityUtil;
import com.hz.baserequest.utils.FileUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.base.BaseActivity;
import com.hz.constantdelight.bean.LocalCallBack;
import com.hz.constantdelight.bean.response.BannerResp;
import com.hz.constantdelight.bean.response.LiveDetailResp;
import com.hz.constantdelight.bean.response.LiveListResp;
import com.hz.constantdelight.databinding.ActivityLiveListBinding;
import com.hz.constantdelight.databinding.HeaderBannerSingleBinding;
import com.hz.constantdelight.ui.adapter.LiveListAdapter;
import com.hz.constantdelight.utils.GlideUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class LiveListActivity extends BaseActivity {

    private ActivityLiveListBinding mBinding;
    private LiveListAdapter liveListAdapter;
    private HeaderBannerSingleBinding bannerSingleBinding;
    /**
     * One-based page to request next; reset by refresh, incremented by load-more, and decremented
     * again if that load fails.
     */
    private int nextPageIndex = 1;
    /**
     * Last banner received; it stays null until the first banner reply, and while null header
     * clicks do nothing.
     */
    private BannerResp bannerResp;

    @Override
    protected void initConstants() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding = ActivityLiveListBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // The header binding has to exist before initLiveList adds its root to the adapter.
        bannerSingleBinding = HeaderBannerSingleBinding.inflate(getLayoutInflater());
        initLiveList();
    }

    private void initLiveList() {
        liveListAdapter = new LiveListAdapter();
        // The empty view is placed into the parent of the refresh layout.
        liveListAdapter.setEmptyView(R.layout.layout_empty, (ViewGroup) mBinding.srlLive.getParent());
        mBinding.rvLiveList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvLiveList.setAdapter(liveListAdapter);
        liveListAdapter.addHeaderView(bannerSingleBinding.getRoot());
        liveListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LiveDetailResp liveDetailResp = (LiveDetailResp) adapter.getItem(position);
            }
        }, true);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initViewListener() {
        mBinding.srlLive.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                nextPageIndex = 1;
                getLiveList();
            }

        });
        liveListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Skipped while a request is pending, so the page index is not advanced twice for
                // one outstanding load.
                if (isNetWork) return;
                nextPageIndex++;
                getLiveList();
            }

        }, mBinding.rvLiveList);
        bannerSingleBinding.ivBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDoubleClicked() || bannerResp == null) return;
                Bundle bundle = new Bundle();
                // Type 1 passes an article id and type 2 an outside URL; any other type reaches
                // WebActivity with only the type set.
                bundle.putInt("web_type", bannerResp.type);
                switch (bannerResp.type) {
                    case 1:
                        bundle.putString("eassy_id", bannerResp.articleId);
                        break;
                    case 2:
                        bundle.putString("web_url", bannerResp.outerChainUrl);
                        break;
                }
                readyGo(WebActivity.class, bundle);
            }
        });

    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh triggers the refresh listener, so every resume reloads from page 1.
        mBinding.srlLive.autoRefresh();
    }

    /*获取顶部banner数据*/
    private void getTopBanner() {
        RetrofitHelper.with(this)
                .get("/api/livestreaming/liveBanner")
                .callback(new LocalCallBack<BaseResult<BannerResp>, BannerResp>() {
                    @Override
                    public void onSuccess(BannerResp data) {
                        if (data != null) {
                            bannerResp = data;
                            GlideUtils.loadRoundCircleImage(LiveListActivity.this,
                                    FileUtil.staticResourceCheck(data.image),
                                    bannerSingleBinding.ivBanner, DensityUtil.dip2px(10),
                                    R.drawable.bg_placeholder_landscape);
                        }
                    }

                    @Override
                    public void onFailure(BaseResult data) {
                        super.onFailure(data);
                    }
                })
                .start();
    }

    /**
     * True while a list request is outstanding; only the newest request's callback clears it.
     */
    private boolean isNetWork;
    /**
     * Incremented for each list request. For example, if load-more id 2 is in flight and a refresh
     * goes out as id 3, id 2's reply returns early and only id 3's is applied.
     */
    private int liveListRequestId;

    private void getLiveList() {
        // A load-more made while a request is in flight is dropped; a refresh always goes out and
        // the older request's answer is ignored.
        if (isNetWork && nextPageIndex > 1) return;
        isNetWork = true;
        final int requestId = ++liveListRequestId;
        RetrofitHelper.with(this)
                .post("/api/livestreaming/app/list")
                .param("pageNum", nextPageIndex)
                .param("pageSize", 10)
                .callback(new LocalCallBack<BaseResult<LiveListResp>, LiveListResp>() {
                    @Override
                    public void onSuccess(LiveListResp data) {
                        // Stale replies change nothing, not even isNetWork, which stays set until
                        // the newest request answers.
                        if (requestId != liveListRequestId) return;
                        isNetWork = false;
                        liveListAdapter.setEnableLoadMore(true);
                        // nextPageIndex still matches this request here, because any newer request
                        // would have made this reply stale.
                        if (nextPageIndex == 1) {
                            mBinding.srlLive.finishRefresh();
                        }
                        if (data != null) {
                            onDataLoad(data);
                        } else {
                            if (nextPageIndex == 1) {
                                liveListAdapter.setNewData(null);
                            } else {
                                liveListAdapter.loadMoreEnd(false);
                            }
                        }
                        // The banner is refetched after every successful list reply, including
                        // load-more pages.
                        getTopBanner();
                    }

                    @Override
                    public void onFailure(BaseResult data) {
                        if (requestId != liveListRequestId) return;
                        isNetWork = false;
                        // A failed load-more rolls the page index back so the next attempt asks
                        // for the same page; a failed refresh only stops the refresh animation.
                        if (nextPageIndex > 1) {
                            liveListAdapter.loadMoreFail();
                            nextPageIndex--;
                        } else {
                            mBinding.srlLive.finishRefresh();
                        }
                        liveListAdapter.setEnableLoadMore(true);
                        super.onFailure(data);
                    }

                })
                .start();
    }

    private void onDataLoad(LiveListResp liveListResp) {
        // A non-empty page 1 replaces the rows, and later pages append. Fewer than 10 rows marks
        // the end, so a second page of 7 appends and stops loading. On page 1 the end footer is
        // hidden, and load-more is switched off when the rows do not fill the screen. An empty
        // reply clears the list on page 1 and ends loading on later pages.
        if (liveListResp != null && liveListResp.list.size() > 0) {
            if (nextPageIndex > 1) {
                liveListAdapter.addData(liveListResp.list);
                if (liveListResp.list.size() < 10) {
                    liveListAdapter.loadMoreEnd(false);
                } else {
                    liveListAdapter.loadMoreComplete();
                }
            } else {
                liveListAdapter.setNewData(liveListResp.list);
                if (liveListResp.list.size() < 10) {
                    liveListAdapter.loadMoreEnd(true);
                }
                liveListAdapter.disableLoadMoreIfNotFullPage(mBinding.rvLiveList);
            }
        } else {
            if (nextPageIndex == 1) {
                liveListAdapter.setNewData(null);
            } else {
                liveListAdapter.loadMoreEnd(false);
            }
        }
    }

}
