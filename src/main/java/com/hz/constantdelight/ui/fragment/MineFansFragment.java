/*
 * Shows a paged, searchable list of users loaded from /api/follow/fansList, where each row can be
 * followed back, unfollowed or removed. getDataList requests one page of 100 with the current
 * search text and page index, and onDataLoad replaces the rows for page 1 or appends them for
 * later pages, then sets the load-more state. One isNetWork flag is shared by the list request and
 * the follow, unfollow and remove requests, so while any of them is outstanding, further loads and
 * actions are skipped. Resuming, a search event, pull-to-refresh and a successful removal each
 * reload from page 1.
 */
package com.hz.constantdelight.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hz.baserequest.api.BaseResult;
import com.hz.baserequest.api.RetrofitHelper;
import com.hz.constantdelight.R;
import com.hz.constantdelight.base.BaseFragment;
import com.hz.constantdelight.base.HzApp;
import com.hz.constantdelight.bean.LocalCallBack;
import com.hz.constantdelight.bean.response.FansResp;
import com.hz.constantdelight.databinding.FragmentMineFansBinding;
import com.hz.constantdelight.ui.activity.line.PersonalCenterActivity;
import com.hz.constantdelight.ui.adapter.FansListAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;

public class MineFansFragment extends BaseFragment {

    FragmentMineFansBinding mBinding;
    FansListAdapter adapter;

    /**
     * Latest search text, sent as selectUserName with every page request; it starts empty.
     */
    String searchStr = "";

    public static MineFansFragment newInstance() {
        return new MineFansFragment();
    }

    private void initEvent() {
        // The fragment is the lifecycle owner, so the subscription ends with it. Each new search
        // text reloads the list from page 1.
        LiveEventBus.get("event_mine_search", String.class).observe(this, searchStr -> {
            // Stored even when a request is running so a later load picks it up, though no reload
            // is started then.
            this.searchStr = searchStr;
            if (isNetWork) return;
            nextPageIndex = 1;
            getDataList();
        });
    }

    /**
     * Set when any list, follow, unfollow or remove request is sent and cleared in its callback;
     * each request method returns early while it is set.
     */
    private boolean isNetWork;
    /**
     * 1-based page for the next request: load-more raises it first, a failed later page lowers it
     * again, and page-1 triggers reset it.
     */
    private int nextPageIndex = 1;

    /**
     * Sends one GET for page nextPageIndex unless a request is outstanding; a non-null body is
     * handed to onDataLoad, and a null body gets the same empty or end handling inline.
     */
    private void getDataList() {
        if (isNetWork) return;
        isNetWork = true;
        RetrofitHelper.with(this)
                .get("/api/follow/fansList")
                .param("selectUserName", searchStr)
                .param("userId", HzApp.getApp().getUserid())
                .param("pageNum", nextPageIndex)
                .param("pageSize", 100)
                .callback(new LocalCallBack<BaseResult<FansResp>, FansResp>() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onSuccess(FansResp data) {
                        // Cleared before onDataLoad so that nothing it triggers is blocked.
                        isNetWork = false;
                        adapter.setEnableLoadMore(true);
                        // Only page-1 requests come from pull-to-refresh, so only then is the
                        // refresh indicator stopped.
                        if (nextPageIndex == 1) {
                            mBinding.srlContent.finishRefresh();
                        }
                        if (data != null) {
                            onDataLoad(data);
                        } else {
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
                        // Example: the index went from 3 to 4 for load-more and the call failed;
                        // it returns to 3, so the next load-more asks for page 4 again.
                        if (nextPageIndex > 1) {
                            adapter.loadMoreFail();
                            nextPageIndex--;
                        } else {
                            mBinding.srlContent.finishRefresh();
                        }
                        // Load-more is re-enabled whether the page loaded or failed.
                        adapter.setEnableLoadMore(true);
                        super.onFailure(data);
                    }
                })
                .start();
    }

    /**
     * Decides from the item count whether more pages exist, with the pageSize of 100 as the
     * threshold. For example, 100 items on page 2 are appended and loadMoreComplete allows page 3,
     * while 60 items on page 2 are appended and loadMoreEnd(false) stops further requests.
     */
    private void onDataLoad(FansResp data) {
        if (data != null && data.getFollowFansDTOS().size() > 0) {
            if (nextPageIndex > 1) {
                adapter.addData(data.getFollowFansDTOS());
                if (data.getFollowFansDTOS().size() < 100) {
                    adapter.loadMoreEnd(false);
                } else {
                    adapter.loadMoreComplete();
                }
            } else {
                adapter.setNewData(data.getFollowFansDTOS());
                // A first page under 100 items ends load-more with true, unlike the false passed
                // for later pages; disableLoadMoreIfNotFullPage then also checks against the
                // RecyclerView.
                if (data.getFollowFansDTOS().size() < 100) {
                    adapter.loadMoreEnd(true);
                }
                adapter.disableLoadMoreIfNotFullPage(mBinding.rvContent);
            }
        } else {
            // An empty or missing list clears the rows on page 1 and only ends load-more on later
            // pages.
            if (nextPageIndex == 1) {
                adapter.setNewData(null);
            } else {
                adapter.loadMoreEnd(false);
            }
        }
    }


    @Override
    protected ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentMineFansBinding.inflate(inflater, container, false);
        return mBinding;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        adapter = new FansListAdapter();
        // The empty layout is attached to the refresh layout's parent view.
        adapter.setEmptyView(R.layout.layout_empty, (ViewGroup) mBinding.srlContent.getParent());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false);
        mBinding.rvContent.setLayoutManager(manager);
        mBinding.rvContent.setAdapter(adapter);
        // Subscribed after the adapter is created, since the observer uses it through getDataList.
        initEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment reloads from page 1 unless a request is still running.
        if (isNetWork) return;
        nextPageIndex = 1;
        getDataList();
    }

    @Override
    protected void initViewListener() {
        mBinding.srlContent.setOnRefreshListener(refreshLayout -> {
            // A refresh attempted during another request is closed immediately rather than queued.
            if (isNetWork) {
                mBinding.srlContent.finishRefresh();
                return;
            }
            nextPageIndex = 1;
            getDataList();
        });
        adapter.setOnLoadMoreListener(() -> {
            // Load-more during another request is reported as failed without touching
            // nextPageIndex.
            if (isNetWork) {
                adapter.loadMoreFail();
                return;
            }
            nextPageIndex++;
            getDataList();
        }, mBinding.rvContent);
        adapter.setOnItemClickListener((adapter, view, i) -> {
            Bundle bundle = new Bundle();
            // The row's follower id is passed as a string under USER_ID to the profile screen.
            bundle.putString("USER_ID", "" + ((FansResp.FollowFansDTOSBean) adapter.getItem(i)).getFollowerId());
            readyGo(PersonalCenterActivity.class, bundle);
        }, true);
        adapter.setOnItemChildClickListener((adapter, view, i) -> {
            // Three child views act on the row: tv_fans_gray unfollows after a confirmation,
            // tv_fans_red follows back at once, and iv_delect removes the user after a
            // confirmation.
            FansResp.FollowFansDTOSBean item = ((FansListAdapter) adapter).getItem(i);
            switch (view.getId()) {
                case R.id.tv_fans_gray:
                    ConfirmPopupView confirmPopup = new XPopup.Builder(getActivity())
                            .asConfirm("", "确定取消关注？", "取消", "确定",
                                    () -> {
                                        // Skipped while a request runs; otherwise the row's
                                        // isFollowedByUser becomes 0 and is redrawn right away,
                                        // without waiting for the server's reply.
                                        if (isNetWork) return;
                                        removeFans(item.getFollowerId() + "");
                                        item.setIsFollowedByUser(0);
                                        adapter.notifyDataSetChanged();
                                    }, () -> {

                            }, false);
                    confirmPopup.show();
                    confirmPopup.getConfirmTextView().setTextColor(getContext().getColor(R.color.color_0FCE8C));
                    break;
                case R.id.tv_fans_red:
                    // While a request runs, neither the follow request nor the row change happens.
                    if (isNetWork) break;
                    addFans(item.getFollowerId() + "");
                    item.setIsFollowedByUser(1);
                    adapter.notifyDataSetChanged();
                    break;
                // The confirm callback calls killFans directly, and killFans' own isNetWork check
                // drops the call if a request is running.
                case R.id.iv_delect:
                    ConfirmPopupView confirmPopup1 = new XPopup.Builder(getActivity())
                            .asConfirm("移除粉丝", "对方将不再关注你，且不会收到通知",
                                    "取消", "确定",
                                    () -> {
                                        killFans(item.getFollowerId() + "");
                                    }, () -> {
                                    }, false);
                    confirmPopup1.show();
                    confirmPopup1.getConfirmTextView().setTextColor(getContext().getColor(R.color.color_0FCE8C));
                    break;
            }
        }, true);
    }

    /**
     * POSTs a follow of the given user id by the current user, with the current time in
     * milliseconds as gmtCreate; completion only clears isNetWork and the list is not reloaded.
     */
    private void addFans(String id) {
        if (isNetWork) return;
        isNetWork = true;
        RetrofitHelper.with(this)
                .post("/api/follow/fansSave")
                .param("followedId", id)
                .param("userId", HzApp.getApp().getUserid())
                .param("gmtCreate", "" + System.currentTimeMillis())
                .callback(new LocalCallBack<BaseResult<String>, String>() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onSuccess(String data) {
                        isNetWork = false;
                    }

                    @Override
                    public void onFailure(BaseResult data) {
                        isNetWork = false;
                        super.onFailure(data);
                    }
                })
                .start();
    }

    /**
     * Same parameters as addFans, sent to cancelFollow.
     */
    private void removeFans(String id) {
        if (isNetWork) return;
        isNetWork = true;
        RetrofitHelper.with(this)
                .post("/api/follow/cancelFollow")
                .param("followedId", id)
                .param("userId", HzApp.getApp().getUserid())
                .param("gmtCreate", "" + System.currentTimeMillis())
                .callback(new LocalCallBack<BaseResult<String>, String>() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onSuccess(String data) {
                        isNetWork = false;
                    }

                    @Override
                    public void onFailure(BaseResult data) {
                        isNetWork = false;
                        super.onFailure(data);
                    }
                })
                .start();
    }
    /**
     * POSTs deleteFans for the row's user; the row is not removed locally, and the list is fetched
     * again only when the server reports success, so on failure the row stays.
     */
    private void killFans(String id) {
        if (isNetWork) return;
        isNetWork = true;
        RetrofitHelper.with(this)
                .post("/api/follow/deleteFans")
                .param("followedId", id)
                .param("userId", HzApp.getApp().getUserid())
                .param("gmtCreate", "" + System.currentTimeMillis())
                .callback(new LocalCallBack<BaseResult<String>, String>() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onSuccess(String data) {
                        // Must be cleared before getDataList, whose guard would otherwise return
                        // without loading.
                        isNetWork = false;
                        // The reload requests page 1.
                        nextPageIndex = 1;
                        getDataList();
                    }

                    @Override
                    public void onFailure(BaseResult data) {
                        isNetWork = false;
                        super.onFailure(data);
                    }
                })
                .start();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
