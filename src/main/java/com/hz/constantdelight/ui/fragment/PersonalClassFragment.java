/*
 * Shows a paged list of courses for the person whose id comes from the "personal_id" argument, ten
 * per page. Resume, pull-to-refresh and load-more all go through getClassList, which shares
 * nextPageIndex and the isNetWork flag. The isNetWork flag lets only one request run at a time.
 * Before the list is shown, each course gets a display tag list made from its level and its
 * comma-separated tags. onDataLoad then replaces or extends the adapter data. Tapping a course's
 * commit button opens its theme detail screen.
 */
package com.hz.constantdelight.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.hz.constantdelight.bean.LocalCallBack;
import com.hz.constantdelight.bean.response.PersonalClassResp;
import com.hz.constantdelight.databinding.FragmentSportClassBinding;
import com.hz.constantdelight.ui.activity.ThemeSportDetailActivity;
import com.hz.constantdelight.ui.adapter.PersonalClassAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 个人主页 课程
 */

public class PersonalClassFragment extends BaseFragment {

    FragmentSportClassBinding mBinding;

    PersonalClassAdapter adapter;

    // 加载分页参数
    private int nextPageIndex = 1;
    /**
     * Set when a request starts and cleared in both callbacks. Resume, refresh and load-more all
     * check it before requesting.
     */
    private boolean isNetWork;
    /**
     * Read from the arguments in initView and sent as the userId parameter.
     */
    String userId = "";// 对应人员的id，用于查询其课程列表

    public static PersonalClassFragment newInstance() {
        PersonalClassFragment fragment = new PersonalClassFragment();
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list from the first page each time the fragment resumes, unless a request is running.
        if (isNetWork) return;
        nextPageIndex = 1;
        getClassList();
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        userId = getArguments().getString("personal_id");
        adapter = new PersonalClassAdapter();
        // The empty view goes into the refresh layout's parent and appears whenever the adapter
        // has no data.
        adapter.setEmptyView(R.layout.layout_empty, (ViewGroup) mBinding.srlContent.getParent());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mBinding.rvContent.setLayoutManager(layoutManager);
        mBinding.rvContent.setAdapter(adapter);
    }

    // 获取课程列表
    private void getClassList() {
        if (isNetWork) return;
        isNetWork = true;

        RetrofitHelper.with(this)
                .get("/api/course/appCourseList")
                .param("userId", userId)
                .param("pageNum", nextPageIndex)
                .param("pageSize", 10)
                .callback(new LocalCallBack<BaseResult<ArrayList<PersonalClassResp>>, ArrayList<PersonalClassResp>>() {
                    @Override
                    public void onSuccess(ArrayList<PersonalClassResp> data) {
                        if (data != null) {
                            // Each course's display tags are its level first, followed by its tag
                            // string split on commas. For example, tag "a,b" gives [level, "a",
                            // "b"], while a null or empty tag gives just [level].
                            for (int i = 0; i < data.size(); i++) {
                                PersonalClassResp item = data.get(i);

                                List<String> list = new ArrayList<>();
                                list.add(item.getLevel());

                                if (!TextUtils.isEmpty(item.getTag())) {
                                    String[] split = item.getTag().split(",");
                                    for (String s1 : split) {
                                        list.add(s1);
                                    }
                                }
                                data.get(i).setTagsShow(list);
                            }
                        }
                        isNetWork = false;
                        adapter.setEnableLoadMore(true);
                        // 重新刷新时
                        if (nextPageIndex == 1) {
                            mBinding.srlContent.finishRefresh();
                        }
                        if (data != null) {
                            onDataLoad(data);

                        } else {
                            // A null body on page 1 empties the list and shows the empty view. On
                            // a later page it ends paging.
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
                        // A failed load-more steps the page back, so the retry requests the same
                        // page again. For example, if page 2 fails, the counter returns to 1 and
                        // the next load-more asks for 2.
                        if (nextPageIndex > 1) {
                            adapter.loadMoreFail();
                            nextPageIndex--;
                        } else {
                            mBinding.srlContent.finishRefresh();
                        }
                        adapter.setEnableLoadMore(true);
                        super.onFailure(data);
                    }

                }).start();
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

    }


    private void onDataLoad(ArrayList<PersonalClassResp> data) {
        // Fewer than 10 items, the requested page size, marks the last page. On a later page new
        // items are appended and the end footer is shown. On page 1 they replace the list, the
        // footer is hidden, and load-more is turned off when the rows do not fill the
        // RecyclerView.
        if (data != null && data.size() > 0) {
            if (nextPageIndex > 1) {
                //加载更多时
                adapter.addData(data);
                if (data.size() < 10) {
                    adapter.loadMoreEnd(false);
                } else {
                    adapter.loadMoreComplete();
                }
            } else {
                //刷新时
                adapter.setNewData(data);
                if (data.size() < 10) {
                    adapter.loadMoreEnd(true);
                }
                adapter.disableLoadMoreIfNotFullPage(mBinding.rvContent);
            }
        } else {
            if (nextPageIndex == 1) {
                adapter.setNewData(null);
            } else {
                adapter.loadMoreEnd(false);
            }
        }
    }

    @Override
    protected void initViewListener() {
        mBinding.srlContent.setOnRefreshListener(layout -> {
            if (isNetWork) {
                mBinding.srlContent.finishRefresh();
                return;
            }
            nextPageIndex = 1;
            getClassList();
        });
        adapter.setOnLoadMoreListener(() -> {
            // While a request runs, the load-more footer is reset so it can trigger again, and the
            // page counter stays unchanged.
            if (isNetWork) {
                adapter.loadMoreComplete();
                return;
            }
            nextPageIndex++;
            getClassList();
        }, mBinding.rvContent);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_commit) {
                Bundle bundle = new Bundle();
                // Both ids are turned into strings by concatenation and passed as extras to the
                // theme detail screen.
                bundle.putString("theme_class_id", "" + this.adapter.getItem(position).getId());
                bundle.putString("theme_sport_id", "" + this.adapter.getItem(position).getTopicId());
                readyGo(ThemeSportDetailActivity.class, bundle);
            }
        }, true);
    }


    @Override
    protected ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentSportClassBinding.inflate(inflater, container, false);
        return mBinding;
    }
}
