/*
 * Shows one tab of search results. Keyword, tab type and endpoint flag come in as arguments;
 * refresh, load-more and search all go through getSearchData, which hands its rows to onDataLoad.
 * The shared fields nextPageIndex and isNetWork connect these paths: isNetWork allows one request
 * at a time, and nextPageIndex decides whether rows replace the list or are appended. Tab type 1
 * is a summary that mixes categories under title rows and has no load-more listener. The other
 * types show one category and page ten rows at a time. Row taps open detail screens only when a
 * user id is present.
 */
package com.hz.constantdelight.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hz.baserequest.api.BaseResult;
import com.hz.baserequest.api.RetrofitHelper;
import com.hz.baserequest.constant.IItemType;
import com.hz.constantdelight.R;
import com.hz.constantdelight.base.BaseFragment;
import com.hz.constantdelight.base.HzApp;
import com.hz.constantdelight.bean.LocalCallBack;
import com.hz.constantdelight.bean.common.TitleBean;
import com.hz.constantdelight.bean.response.SearchResultResp;
import com.hz.constantdelight.databinding.FragmentSearchResultBinding;
import com.hz.constantdelight.ui.activity.GoodsDetailActivity;
import com.hz.constantdelight.ui.activity.ThemeSportDetailActivity;
import com.hz.constantdelight.ui.activity.WebActivity;
import com.hz.constantdelight.ui.activity.line.PersonalCenterActivity;
import com.hz.constantdelight.ui.activity.sport.SportDetailActivity;
import com.hz.constantdelight.ui.adapter.SearchItemAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment extends BaseFragment {
    private FragmentSearchResultBinding mBinding;
    /**
     * Created in initList from initData; initViewListener then registers the load-more listener on
     * it, so it must exist before the listeners are wired.
     */
    private SearchItemAdapter searchItemAdapter;
    // 下一页的页码
    private int nextPageIndex = 1;
    // 是否处于加载中
    private boolean isNetWork;
    // 搜索内容的类型
    private int type = 1;
    // 0 使用 searchResult 接口，其他使用 collectSearch 接口
    private int searchType = 0;
    // 搜索内容
    private String searchContent;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // The key spelling must match newInstance; a missing value falls back to 1, the summary
        // tab that mixes every category.
        this.type =  arguments.getInt("searcg_tab",1);
        // Used as the keyword by every refresh and load-more until search replaces it.
        this.searchContent =arguments.getString("search_content");
        // getInt falls back to 0 here, which selects the searchResult endpoint in getSearchData.
        this.searchType = arguments.getInt("search_type");

        // initList reads mBinding, so the view binding must already be inflated by the time
        // initData runs.
        initList();
    }

    @Override
    protected void initViewListener() {
        // 下拉刷新
        mBinding.srlContent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A request is already running, so close the spinner at once rather than leave it
                // waiting on a request that was never sent.
                if (isNetWork) {
                    mBinding.srlContent.finishRefresh();
                    return;
                }
                // Refresh always restarts from the first page, so onDataLoad replaces the list
                // instead of appending to it.
                nextPageIndex = 1;
                getSearchData(searchContent);
            }
        });
        // Only category tabs page; the summary tab (type 1) gets no load-more listener, so its
        // first response is all it shows.
        if(type!=1){
            searchItemAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // While a request is in flight the load-more is dropped, and the adapter is
                    // told this round is over so it can ask again later.
                    if (isNetWork) {
                        searchItemAdapter.loadMoreComplete();
                        return;
                    }
                    // Advance before requesting so getSearchData asks for the next page; onFailure
                    // steps it back, e.g. a failed page 3 leaves the index at 2 and the next
                    // attempt asks for 3 again.
                    nextPageIndex++;
                    getSearchData(searchContent);
                }
            }, mBinding.rvSearchReuslt);

        }
    }

    /**
     * Packs tab type, keyword and endpoint flag into the arguments bundle so they survive fragment
     * re-creation; initData reads them back.
     */
    public static SearchResultFragment newInstance(int type, String searchContent, int searchType) {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("searcg_tab", type);
        bundle.putString("search_content", searchContent);
        bundle.putInt("search_type", searchType);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentSearchResultBinding.inflate(inflater, container, false);

        return mBinding;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads through the refresh listener, which resets to page 1 and searches
        // again with the stored keyword.
        mBinding.srlContent.autoRefresh();
    }

    private void initList() {
        // 创建一个RecyclerView的适配器
        searchItemAdapter = new SearchItemAdapter(null);
        // The empty layout sits in the list's parent and appears whenever the adapter holds no
        // rows, e.g. after setNewData(null).
        searchItemAdapter.setEmptyView(R.layout.layout_empty, (ViewGroup) mBinding.rvSearchReuslt.getParent());
        mBinding.rvSearchReuslt.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rvSearchReuslt.setAdapter(searchItemAdapter);

        searchItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows mix title beans and result beans that all implement IItemType; the type
                // code decides which class the row is cast to.
                IItemType item = (IItemType) adapter.getItem(position);

                if (item == null) {
                    return;
                }

                // 标题项
                if (item.getItemType() == 100) {
                    // Type 100 rows are the TitleBean section headers built for the summary tab.
                    TitleBean titleBean = (TitleBean) adapter.getItem(position);
                    if(titleBean != null){
                        // A postion of 0 means no target; otherwise a tap on the more button posts
                        // that value on event_switch_type.
                        if (titleBean.postion != 0) {
                            if (view.getId() == R.id.tv_more) {
                                LiveEventBus.get("event_switch_type", Integer.class).post(titleBean.postion);
                            }
                        }
                    }
                }
            }
        }, true);

        searchItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IItemType iItemType = (IItemType) adapter.getItem(position);
                if (iItemType == null) {
                    return;
                }

                Bundle bundle = new Bundle();
                // Detail screens open only when the user id is non-empty; otherwise user_not_fond
                // is posted with 0 and nothing opens.
                String userid = HzApp.getApp().getUserid();
                if (!TextUtils.isEmpty(userid)) {
                    // 登录
                    switch (iItemType.getItemType()) {
                        // Each type code maps to one bean class and one destination, with the id
                        // stored under a key specific to that destination.
                        case 108:
                            //跳转 AI 运动详情界面
                            SearchResultResp.SubjectBean subjectBean = (SearchResultResp.SubjectBean) adapter.getItem(position);
                            bundle.putString("subject_id", subjectBean.id);
                            readyGo(SportDetailActivity.class, bundle);
                            break;
                        case 101:
                            //跳转 主题运动详情界面
                            SearchResultResp.CourseBean courseBean = (SearchResultResp.CourseBean) adapter.getItem(position);
                            bundle.putString("theme_sport_id", courseBean.topicId);
                            readyGo(ThemeSportDetailActivity.class, bundle);
                            break;
                        case 105:
                            //跳转 商品详情界面
                            SearchResultResp.CommodityBean commodityBean = (SearchResultResp.CommodityBean) adapter.getItem(position);
                            bundle.putString("goods_id", commodityBean.id);
                            readyGo(GoodsDetailActivity.class, bundle);
                            break;
                        case 106:
                            //跳转 个人中心 界面
                            SearchResultResp.UserBean userBean = (SearchResultResp.UserBean) adapter.getItem(position);
                            bundle.putString("USER_ID", userBean.id);
                            readyGo(PersonalCenterActivity.class, bundle);
                            break;
                        // Types 103 and 104 both open WebActivity with web_type 1 and the id under
                        // eassy_id; they differ only in the bean class cast to.
                        case 103:
                            SearchResultResp.ActivitiesArticleBean activitiesArticleBean = (SearchResultResp.ActivitiesArticleBean) adapter.getItem(position);
                            bundle.putInt("web_type", 1);
                            bundle.putString("eassy_id", activitiesArticleBean.id);
                            readyGo(WebActivity.class, bundle);
                            break;
                        case 104:
                            SearchResultResp.ArticleListBean articleListBean = (SearchResultResp.ArticleListBean) adapter.getItem(position);
                            bundle.putInt("web_type", 1);
                            bundle.putString("eassy_id", articleListBean.id);
                            readyGo(WebActivity.class, bundle);
                            break;
                        // Title rows (100) and any other codes open nothing.
                        default:
                            break;
                    }

                } else {
                    // 未登录
                    LiveEventBus.get("user_not_fond", Integer.class).post(0);
                }

            }
        }, true);
    }


    /**
     * 搜索内容
     *
     * @param searchContent 搜索内容
     */
    public void search(String searchContent) {
        // Stores the keyword first so later refreshes and load-mores reuse it; if a request is
        // already in flight, getSearchData returns early and nothing is fetched until the next
        // refresh.
        this.searchContent = searchContent;
        nextPageIndex = 1;
        getSearchData(searchContent);
    }


    /**
     * 发送请求获取当前搜索的数据
     *
     * @param content 搜索内容
     */
    public void getSearchData(String content) {
        // The flag is set before the request and cleared in both callbacks, so overlapping
        // refresh, load-more or search calls are dropped, not queued.
        if (isNetWork) {
            return;
        }

        showLoading();
        isNetWork = true;
        // searchType 0 calls searchResult; any other value calls collectSearch with the same
        // parameters.
        String url = searchType ==0  ? "/api/businessaction/searchResult" : "/api/businessaction/collectSearch";
        // Category tabs ask for 10 rows, the same count onDataLoad uses to spot the last page; the
        // summary tab asks for 3.
        RetrofitHelper.with(this)
                .get(url)
                .param("key", content)
                .param("pageNum", nextPageIndex)
                .param("pageSize", type != 1 ? 10 : "3")
                .param("type", type)
                .param("userId", HzApp.getApp().getUserid())
                .callback(new LocalCallBack<BaseResult<SearchResultResp>, SearchResultResp>() {
                    @Override
                    public void onSuccess(SearchResultResp data) {
                        dismissLoading();
                        isNetWork = false;
                        searchItemAdapter.setEnableLoadMore(true);
                        // The adapter is given the keyword that produced these rows.
                        searchItemAdapter.keyWord=content;
                        // Page 1 requests come from refresh or search, so the refresh spinner is
                        // closed here; load-more pages leave it alone.
                        if (nextPageIndex == 1) {
                            mBinding.srlContent.finishRefresh();
                        }
                        if (data != null) {
                            //加载用户点击的内容
                            List<IItemType> list = new ArrayList<>();
                            // Summary tab: each non-empty category gets a TitleBean header and
                            // then its rows, in the fixed order courses, plans, articles,
                            // commodities, users, AI sport subjects. The number in each header is
                            // what its more button posts on event_switch_type. The first four
                            // lists are expected in every response; only users and subjects are
                            // checked for null.
                            if (type == 1) {
                                if (data.courseList.list.size() != 0) {
                                    list.add(new TitleBean("课程", 1));
                                    list.addAll(data.courseList.list);
                                }

                                if (data.planList.list.size() != 0) {
                                    list.add(new TitleBean("计划", 2));
                                    list.addAll(data.planList.list);
                                }
                                if (data.articleList.list.size() != 0) {
                                    list.add(new TitleBean("资讯", 2));
                                    list.addAll(data.articleList.list);
                                }

                                if (data.commodityList.list.size() != 0) {
                                    list.add(new TitleBean("商城", 5));
                                    list.addAll(data.commodityList.list);
                                }

                                if (data.userList != null && data.userList.list.size() != 0) {
                                    list.add(new TitleBean("用户", 6));
                                    list.addAll(data.userList.list);
                                }

                                if (data.subjectList != null && data.subjectList.list.size() != 0) {
                                    list.add(new TitleBean("AI运动", 6));
                                    list.addAll(data.subjectList.list);
                                }
                            } else {
                                // Category tabs take one list straight from the response. Type 4
                                // reads activitiesArticleList, which the summary tab never shows,
                                // and an unmatched type leaves the list empty.
                                switch (type) {
                                    case 2:
                                        //课程
                                        list.addAll(data.courseList.list);
                                        break;
                                    case 3:
                                        //计划
                                        list.addAll(data.planList.list);
                                        break;
                                    case 4:
                                        //活动
                                        list.addAll(data.activitiesArticleList.list);
                                        break;
                                    case 5:
                                        //资讯
                                        list.addAll(data.articleList.list);
                                        break;
                                    case 6:
                                        //商品
                                        list.addAll(data.commodityList.list);
                                        break;
                                    case 7:
                                        //用户
                                        if (data.userList != null)
                                            list.addAll(data.userList.list);
                                        break;
                                    case 8:
                                        //AI运动
                                        if (data.subjectList != null)
                                            list.addAll(data.subjectList.list);
                                }
                            }
                            onDataLoad(list);
                        } else {
                            // A null payload is treated like an empty page: the empty view on page
                            // 1, or the end-of-list footer when loading more.
                            if (nextPageIndex == 1) {
                                searchItemAdapter.setNewData(null);
                            } else {
                                searchItemAdapter.loadMoreEnd(false);
                            }

                        }

                    }

                    @Override
                    public void onFailure(BaseResult data) {
                        dismissLoading();
                        isNetWork = false;

                        // 加载更多失败
                        if (nextPageIndex > 1) {
                            searchItemAdapter.loadMoreFail();
                            nextPageIndex--;
                        } else {
                            mBinding.srlContent.finishRefresh();
                        }

                        searchItemAdapter.setEnableLoadMore(true);

                        // Falls through to the shared callback's own failure handling once local
                        // state is restored.
                        super.onFailure(data);
                    }
                })
                .start();
    }

    /**
     * 更新界面上展示的列表内容
     *
     * @param data 接口获取到的搜索数据
     */
    private void onDataLoad(List<IItemType> data) {
        if (data != null && data.size() > 0) {
            // 加载更多
            if (nextPageIndex > 1) {
                // Fewer than 10 appended rows means there is no further page, so the end footer is
                // shown; a full 10 keeps load-more open. E.g. 7 rows on page 3 end the list, 10
                // rows do not.
                searchItemAdapter.addData(data);

                if (data.size() < 10) {
                    searchItemAdapter.loadMoreEnd(false);
                } else {
                    searchItemAdapter.loadMoreComplete();
                }

            } else {
                // 设置首页数据
                searchItemAdapter.setNewData(data);
                // A short first page ends load-more with the end footer hidden (true), and
                // disableLoadMoreIfNotFullPage also turns load-more off when the rows don't fill
                // the screen.
                if (data.size() < 10) {
                    searchItemAdapter.loadMoreEnd(true);
                }
                searchItemAdapter.disableLoadMoreIfNotFullPage(mBinding.rvSearchReuslt);
            }
        } else {
            // No rows: show the empty view on page 1, or mark the end of the list when paging.
            if (nextPageIndex == 1) {
                searchItemAdapter.setNewData(null);
            } else {
                searchItemAdapter.loadMoreEnd(false);
            }
        }
    }
}
