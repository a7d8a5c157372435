/*
 * Shows a day, week or month leaderboard fetched page by page from the ranking endpoint, with the
 * first three entries on a podium header and the rest in a RecyclerView. initView builds the list
 * and the tabs, and onResume calls autoRefresh, whose refresh listener resets nextPageIndex to 1
 * and calls getRankList; selecting a tab also calls getRankList after changing rankType. On
 * success getRankList passes the response to onDataLoad, which splits a first page into headList
 * and list rows and draws the header through initHeadData. headList is shared with the three
 * avatar click listeners, which open a profile only when that podium slot is filled.
 */
package com.hz.constantdelight.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.androidkun.xtablayout.XTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hz.baserequest.api.BaseResult;
import com.hz.baserequest.api.RetrofitHelper;
import com.hz.baserequest.utils.DensityUtil;
import com.hz.baserequest.utils.FileUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.base.BaseActivity;
import com.hz.constantdelight.bean.LocalCallBack;
import com.hz.constantdelight.bean.response.RankListResp;
import com.hz.constantdelight.databinding.ActivityRankBinding;
import com.hz.constantdelight.ui.activity.line.PersonalCenterActivity;
import com.hz.constantdelight.ui.adapter.RankAdapter;
import com.hz.constantdelight.utils.EmptyViewUtil;
import com.hz.constantdelight.utils.GlideUtils;
import com.hz.constantdelight.utils.StaticDataUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class RankActivity extends BaseActivity {
    private ActivityRankBinding mBinding;

    private RankAdapter rankAdapter;
    /**
     * Sent as the "time" query parameter; it starts as "day" to match the first tab, and
     * onTabSelected switches it to "week" or "month".
     */
    private String rankType = "day";
    /**
     * Page number sent as "pageNum"; only the value 1 makes onDataLoad rebuild the podium and
     * replace the list, and onFailure lowers it by one after a failed later page.
     */
    private int nextPageIndex = 1;
    private boolean isNetWork;
    /**
     * Podium entries from the last first-page load, at most three, in rank order; it stays null
     * until the first successful load, so the avatar listeners check for null before indexing.
     */
    private List<RankListResp.ListBean> headList;

    @Override
    protected void initConstants() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Inflate and set the content view before the list and tabs are set up, because both reach
        // their views through mBinding.
        mBinding = ActivityRankBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initRankList();
        initTab();

    }

    private void initTab() {

        // The tabs are added before the listener is attached, so adding them does not fetch; the
        // first load comes from the autoRefresh in onResume.
        mBinding.tablayout.addTab(mBinding.tablayout.newTab().setText("日榜"));
        mBinding.tablayout.addTab(mBinding.tablayout.newTab().setText("周榜"));
        mBinding.tablayout.addTab(mBinding.tablayout.newTab().setText("月榜"));
        mBinding.tablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Positions 0, 1 and 2 follow the order of the three addTab calls; any other
                // position leaves rankType unchanged and still refetches.
                switch (tab.getPosition()) {
                    case 0:
                        rankType = "day";
                        break;
                    case 1:
                        rankType = "week";
                        break;
                    case 2:
                        rankType = "month";
                        break;
                }
                // Refetches with the current nextPageIndex; unlike pull-to-refresh, this path does
                // not reset it to 1.
                getRankList();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

    }

    private void initRankList() {
        rankAdapter = new RankAdapter();
        // The empty view is attached to the refresh layout's parent and shown with its own image
        // and text when the adapter has no rows.
        rankAdapter.setEmptyView(R.layout.layout_empty, (ViewGroup) mBinding.srlRank.getParent());
        EmptyViewUtil.setImageResource(rankAdapter.getEmptyView(), R.drawable.icon_rank_data_empty);
        EmptyViewUtil.setText(rankAdapter.getEmptyView(), "暂无内容");

        mBinding.rvRank.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvRank.setAdapter(rankAdapter);

        // List rows begin at the fourth-ranked entry, so the item at any position here is never a
        // podium entry.
        rankAdapter.setOnItemClickListener((adapter, view, position) -> {
            // getItem can give null for a position outside the data, which the check below guards
            // against.
            RankListResp.ListBean listBean = (RankListResp.ListBean) adapter.getItem(position);
            if (listBean != null) {
                Bundle bundle = new Bundle();
                bundle.putString("USER_ID", listBean.userId);
                readyGo(PersonalCenterActivity.class, bundle);
            }
        });


    }

    @Override
    protected void registerLiveEvent() {
        super.registerLiveEvent();
        // Bound to this activity's lifecycle; a posted true finishes the screen, while false or a
        // later post after destruction does nothing here.
        LiveEventBus
                .get("event_close_rank", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean closeRank) {
                        if (closeRank){
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void initViewListener() {
        mBinding.ivFristAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each avatar returns early when isDoubleClicked reports true, so a quick second
                // tap does not open the profile twice.
                if (isDoubleClicked()) {
                    return;
                }
                // The size checks match the slot index: the second avatar needs at least 2 entries
                // and the third at least 3, so a short podium never throws on get.
                if (headList == null || headList.size() == 0) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("USER_ID", headList.get(0).userId);
                readyGo(PersonalCenterActivity.class, bundle);
            }
        });

        mBinding.ivSecondAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isDoubleClicked()) {
                    return;
                }
                if (headList == null || headList.size() < 2) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("USER_ID", headList.get(1).userId);
                readyGo(PersonalCenterActivity.class, bundle);
            }
        });

        mBinding.ivThirdAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isDoubleClicked()) {
                    return;
                }
                if (headList == null || headList.size() < 3) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("USER_ID", headList.get(2).userId);
                readyGo(PersonalCenterActivity.class, bundle);
            }
        });

        mBinding.srlRank.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull always restarts from page 1 so onDataLoad takes the branch that rebuilds
                // the podium and replaces the list.
                nextPageIndex = 1;
                getRankList();
            }
        });


        mBinding.topbar.setRightImageClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the refresh animation and fires the refresh listener above, which reloads
                // page 1.
                mBinding.srlRank.autoRefresh();
            }
        });

        mBinding.tvWannaRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isDoubleClicked())return;
                // Posts the sport tab's index on the shared bus before closing this screen.
                LiveEventBus.get("event_tab_change",Integer.class).post(MainActivity.TAB_TYPE_SPORT);
                finish();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reloads page 1, so the podium and list follow the current
        // tab.
        mBinding.srlRank.autoRefresh();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }


    private void getRankList() {
        // Requests 20 entries per page; the callback runs with the parsed RankListResp or with the
        // failed BaseResult.
        RetrofitHelper.with(this).get("/api/trainingrecords/rankingListPhone")
                .param("time", rankType)
                .param("pageNum", nextPageIndex)
                .param("pageSize", 20)
                .callback(new LocalCallBack<BaseResult<RankListResp>, RankListResp>() {
                    @Override
                    public void onSuccess(RankListResp responseBean) {
                        isNetWork = false;
                        // Load-more is switched off before the new data is handled; onDataLoad
                        // then ends or completes load-more for the new rows.
                        rankAdapter.setEnableLoadMore(false);
                        // headList is cleared before onDataLoad runs; a first page replaces it
                        // with a new list, while a later page or an empty response leaves it
                        // empty.
                        if (null!= headList){
                            headList.clear();
                        }
                        if (nextPageIndex == 1) {
                            // Only a first-page request was started by the refresh layout, so only
                            // then is its spinner stopped.
                            mBinding.srlRank.finishRefresh();
                        }
                        if (responseBean != null) {
                            onDataLoad(responseBean);
                        } else {
                            if (nextPageIndex == 1) {
                                rankAdapter.setNewData(null);
                            }
                        }
                        rankAdapter.loadMoreEnd(false);

                    }

                    @Override
                    public void onFailure(BaseResult responseResult) {
                        isNetWork = false;
                        // On a failed later page the index is stepped back so the next request
                        // asks for the same page again; a failed first page only stops the spinner
                        // and keeps the rows already shown.
                        if (nextPageIndex > 1) {
                            rankAdapter.loadMoreFail();
                            nextPageIndex -= 1;
                        } else {
                            mBinding.srlRank.finishRefresh();
                        }
                        rankAdapter.setEnableLoadMore(false);
                        super.onFailure(responseResult);
                    }
                })
                .start();

    }

    private void onDataLoad(RankListResp responseBean) {
        // A null response, a null list or an empty list all fall to the else branch, which resets
        // the podium to its placeholders.
        if (responseBean != null && responseBean.list != null && responseBean.list.size() > 0) {
            if (nextPageIndex > 1) {
                rankAdapter.addData(responseBean.list);
                if (responseBean.list.size() < 10) {
                    rankAdapter.loadMoreEnd(false);
                } else {
                    rankAdapter.loadMoreComplete();
                }
            } else {
                headList = new ArrayList<>();
                List<RankListResp.ListBean> rankList = new ArrayList<>();
                int size = responseBean.list.size();
                // Worked example: 8 entries put indexes 0 to 2 in headList and 3 to 7 in rankList,
                // giving 5 list rows; 2 entries fill two podium slots and leave the list empty.
                if (size <= 3) {
                    headList.addAll(responseBean.list);
                } else {
                    for (int i = 0; i < 3; i++) {
                        headList.add(responseBean.list.get(i));
                    }
                    for (int i = 3; i < responseBean.list.size(); i++) {
                        rankList.add(responseBean.list.get(i));
                    }
                }
                initHeadData(headList);
                rankAdapter.setNewData(rankList);
                // Fewer than 10 entries, such as the 8 above, ends load-more at once.
                if (responseBean.list.size() < 10) {
                    rankAdapter.loadMoreEnd(true);
                }
                // Also turns load-more off when the rows do not fill the RecyclerView.
                rankAdapter.disableLoadMoreIfNotFullPage(mBinding.rvRank);
            }
        } else {
            if (nextPageIndex == 1) {
                // Clears all three podium slots to their placeholders whether the empty response
                // was for the first page or a later one.
                initHeadData(new ArrayList<>());
                rankAdapter.setNewData(null);
            } else {
                initHeadData(new ArrayList<>());
                rankAdapter.loadMoreEnd(false);
            }
        }
    }

    private void initHeadData(List<RankListResp.ListBean> listBeans) {
        // Each slot is filled only when the list reaches its index, so the size checks decide
        // which ranks show data and which fall back to placeholders.
        if (listBeans.size() > 0) {
            mBinding.ivFristAvatar.setVisibility(View.VISIBLE);
            mBinding.itemData1.setVisibility(View.VISIBLE);
            mBinding.tvFristUsername.setText(checkEmptyText(listBeans.get(0).nickname));
            // The calorie value is turned into text by string concatenation and handed with two
            // unit labels to StaticDataUtil, which fills the value and unit views.
            StaticDataUtil.setCalorieCovert(listBeans.get(0).calorie + "", mBinding.tvCalorie1, mBinding.tvUnit,"千卡","卡");
            GlideUtils.loadRoundCircleImage(this, FileUtil.staticResourceCheck(listBeans.get(0).photo),
                    mBinding.ivFristAvatar, DensityUtil.dip2px(10.0F), R.mipmap.ic_launcher);
        } else {
            mBinding.tvFristUsername.setText("虚位以待");
            mBinding.ivFristAvatar.setImageResource(R.drawable.icon_rank_empty_head);
            // INVISIBLE rather than GONE keeps the empty slot's space, so the podium layout does
            // not shift when fewer than three users are ranked.
            mBinding.itemData1.setVisibility(View.INVISIBLE);
        }

        if (listBeans.size() > 1) {
            mBinding.ivSecondAvatar.setVisibility(View.VISIBLE);
            mBinding.itemData2.setVisibility(View.VISIBLE);
            StaticDataUtil.setCalorieCovert(listBeans.get(1).calorie + "", mBinding.tvCalorie2, mBinding.tvUnit2,"千卡","卡");
            GlideUtils.loadRoundCircleImage(this, FileUtil.staticResourceCheck(listBeans.get(1).photo),
                    mBinding.ivSecondAvatar, DensityUtil.dip2px(10.0F), R.mipmap.ic_launcher);
            mBinding.tvSecondUsername.setText(checkEmptyText(listBeans.get(1).nickname));
        } else {
            // Each empty slot gets the placeholder name and the empty-head image, replacing
            // whatever an earlier load drew there.
            mBinding.tvSecondUsername.setText("虚位以待");
            mBinding.ivSecondAvatar.setImageResource(R.drawable.icon_rank_empty_head);
            mBinding.itemData2.setVisibility(View.INVISIBLE);
        }

        if (listBeans.size() > 2) {
            mBinding.ivThirdAvatar.setVisibility(View.VISIBLE);
            mBinding.itemData3.setVisibility(View.VISIBLE);
            StaticDataUtil.setCalorieCovert(listBeans.get(2).calorie + "", mBinding.tvCalorie3,  mBinding.tvUnit3,"千卡","卡");
            GlideUtils.loadRoundCircleImage(this, FileUtil.staticResourceCheck(listBeans.get(2).photo),
                    mBinding.ivThirdAvatar, DensityUtil.dip2px(10.0F), R.mipmap.ic_launcher);
            mBinding.tvThirdUsername.setText(checkEmptyText(listBeans.get(2).nickname));
        } else {
            mBinding.tvThirdUsername.setText("虚位以待");
            mBinding.ivThirdAvatar.setImageResource(R.drawable.icon_rank_empty_head);
            mBinding.itemData3.setVisibility(View.INVISIBLE);
        }
    }

}
