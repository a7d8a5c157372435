/*
 * Shows a paged list of articles of the type given by the "essay_list_type" extra, ten per page.
 * Pull-to-refresh reloads page 1, and the adapter's load-more requests the next page. The
 * isNetWork flag lets only one request run at a time. A tap opens the article in WebActivity for a
 * logged-in user, or posts on the "user_not_fond" channel when no user id is set.
 */
package com.hz.constantdelight.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hz.baserequest.api.BaseResult;
import com.hz.baserequest.api.RetrofitHelper;
import com.hz.constantdelight.R;
import com.hz.constantdelight.base.BaseActivity;
import com.hz.constantdelight.base.HzApp;
import com.hz.constantdelight.bean.LocalCallBack;
import com.hz.constantdelight.bean.response.EssayListResp;
import com.hz.constantdelight.bean.response.EssayResp;
import com.hz.constantdelight.databinding.ActivityEssayListBinding;
import com.hz.constantdelight.ui.adapter.EssayListAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class EssayListActivity extends BaseActivity {

    private ActivityEssayListBinding mBinding;

    /**
     * The page the next request asks for, starting at 1. Refresh resets it to 1, load-more adds
     * one before the call, and a failed load-more takes that step back.
     */
    private int nextPageIndex = 1;
    private int essayType;

    private EssayListAdapter essayListAdapter;

    private View footView;

    @Override
    protected void initConstants() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        mBinding = ActivityEssayListBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        footView = getListFooterView((ViewGroup) mBinding.srlEssayList.getParent());

        initEssayList();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing extra falls back to type 1.
        essayType = getIntent().getIntExtra("essay_list_type" , 1);
        getEssayList();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    private void initEssayList(){
        essayListAdapter = new EssayListAdapter();
        essayListAdapter.setEmptyView(R.layout.layout_empty , (ViewGroup) mBinding.srlEssayList.getParent());
        essayListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EssayResp resp = (EssayResp) adapter.getItem(position);

                // An empty user id counts as logged out.
                if (!TextUtils.isEmpty(HzApp.getApp().getUserid())){

                    if(resp!=null){
                        Bundle bundle = new Bundle();
                        // Opens WebActivity with web_type 1 and the article id under the
                        // "eassy_id" key, spelled as written.
                        bundle.putInt("web_type", 1);
                        bundle.putString("eassy_id", resp.id);
                        readyGo(WebActivity.class, bundle);
                    }else{
                        showToast("未获取到详情信息，请刷新后重试");
                    }

                }else{
                    // Not logged in
                    LiveEventBus.get("user_not_fond", Integer.class).post(0);
                }

            }
        } , true);


        mBinding.rvList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvList.setAdapter(essayListAdapter);

    }

    /**
     * Set when a request starts and cleared in both callbacks. Refresh and load-more check it so
     * that no second request overlaps a running one.
     */
    private boolean isNetWork = false;
    private void getEssayList(){
        if(isNetWork){
            return;
        }else{
            isNetWork = true;
        }

        RetrofitHelper.with(this).get("/api/article/listByPhone")
                .param("userId", HzApp.getApp().getUserid())
                .param("type", essayType)
                .param("pageNum", nextPageIndex)
                .param("pageSize", 10)
                .callback(new LocalCallBack<BaseResult<EssayListResp>, EssayListResp>() {
                    @Override
                    public void onSuccess(EssayListResp data) {
                            isNetWork = false;
                        // Load-more is turned back on after every response; onDataLoad may then
                        // end or disable it.
                        essayListAdapter.setEnableLoadMore(true);
                        // Only a page 1 load comes from pull-to-refresh, so only then is the
                        // refresh spinner stopped.
                        if (nextPageIndex == 1) {
                            mBinding.srlEssayList.finishRefresh();
                        }
                        if(data!=null){
                            onDataLoad(data);
                        }else {
                            if (nextPageIndex == 1) {
                                // A null body on page 1 clears the list, so the adapter's empty
                                // view shows.
                                essayListAdapter.setNewData(null);
                            } else {
                                essayListAdapter.loadMoreEnd(false);
                            }
                        }
                    }

                    @Override
                    public void onFailure(BaseResult data) {
                        isNetWork = false;
                        if (nextPageIndex > 1) {
                            essayListAdapter.loadMoreFail();
                            // Steps the index back so the next load-more asks for the same page
                            // again. For example, if page 3 fails, the index returns to 2, and the
                            // retry moves it back to 3.
                            nextPageIndex--;
                        } else {
                            mBinding.srlEssayList.finishRefresh();
                        }

                        essayListAdapter.setEnableLoadMore(true);
                        super.onFailure(data);
                    }
                }).start();

    }

    private void onDataLoad(EssayListResp data){
        // Treats a non-null body with an empty list the same as no data.
        if (data != null && data.list.size() > 0) {
            if (nextPageIndex > 1) {
                essayListAdapter.addData(data.list);
                // A page shorter than 10 is taken to be the last. loadMoreEnd(false) keeps the end
                // footer visible under the appended items.
                if (data.list.size() < 10) {
                    essayListAdapter.loadMoreEnd(false);
                } else {
                    essayListAdapter.loadMoreComplete();
                }
            } else {
                essayListAdapter.setNewData(data.list);
                if (data.list.size() < 10) {
                    // When the first page is already short, loadMoreEnd(true) hides the end
                    // footer, since there was never more to load.
                    essayListAdapter.loadMoreEnd(true);
                }
                // Turns load-more off when the first page does not fill the RecyclerView, so
                // scrolling cannot trigger it on a short list.
                essayListAdapter.disableLoadMoreIfNotFullPage(mBinding.rvList);
            }
        } else {
            if (nextPageIndex == 1) {
                essayListAdapter.setNewData(null);
            } else {
                essayListAdapter.loadMoreEnd(false);
            }

        }
    }

    @Override
    protected void initViewListener() {

        mBinding.srlEssayList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (isNetWork) {
                    // Stops the spinner right away, since the running request will not finish this
                    // refresh.
                    mBinding.srlEssayList.finishRefresh();
                    return;
                }
                nextPageIndex = 1;
                getEssayList();
            }
        });

        essayListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (isNetWork) {
                    // Resets the load-more footer so the adapter can ask again once the running
                    // request ends.
                    essayListAdapter.loadMoreComplete();
                    return;
                }
                nextPageIndex++;
                getEssayList();
            }
        }, mBinding.rvList);
    }
}
