/*
 * Shows a ranking screen with up to three themed courses in a vertical list and ranking subjects
 * in a five-column grid. initView creates both adapters once. Each onResume fetches both lists
 * again, and the results replace the adapter contents. Scrolling the content cross-fades a light
 * and a dark top bar and switches the status-bar font to match. Tapping a grid cell from index 4
 * onward posts a close event and finishes the screen instead of opening a detail page.
 */
package com.hz.constantdelight.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hz.baserequest.api.BaseResult;
import com.hz.baserequest.api.RetrofitHelper;
import com.hz.constantdelight.base.BaseActivity;
import com.hz.constantdelight.bean.LocalCallBack;
import com.hz.constantdelight.bean.response.GoRankSportsResp;
import com.hz.constantdelight.bean.response.ThemeSportsListResp;
import com.hz.constantdelight.databinding.ActivityGoRankBinding;
import com.hz.constantdelight.ui.activity.plan.SelectDateActivity;
import com.hz.constantdelight.ui.activity.sport.SportDetailActivity;
import com.hz.constantdelight.ui.adapter.GoRankSportsAdapter;
import com.hz.constantdelight.ui.adapter.RankThemeAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;

public class GoRankActivity extends BaseActivity {

    private ActivityGoRankBinding mBinding;

    /**
     * Both adapters are created in initView and are filled only by the network callbacks in
     * getThemeList and getSportsList.
     */
    private RankThemeAdapter rankThemeAdapter;
    private GoRankSportsAdapter goRankSportsAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {

        mBinding = ActivityGoRankBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        initThemeList();
        initSportsList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initData reloads both lists every time the screen returns
        // to the foreground, such as after backing out of a detail page.
        getThemeList();
        getSportsList();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    protected void initConstants() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initViewListener() {
        mBinding.btnAddPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDoubleClicked()) return;
                readyGo(SelectDateActivity.class);
            }
        });

        mBinding.cslGroup.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Dividing by a double keeps the fraction. For example, scrollY 200 gives 0.5, so
                // both bars are half opaque, and any scrollY above 400 is clamped to an alpha of
                // 1.
                float scrollPercent = (float)(scrollY / 400.00);
                float alpha = scrollPercent > 1 ? 1 : scrollPercent;
                mBinding.topbarBlack.setAlpha(alpha);
                mBinding.topbar.setAlpha(1 - alpha);

                // The font turns dark once alpha passes 0.7, that is once scrollY exceeds 280,
                // when the dark top bar is mostly visible.
                ImmersionBar.with(GoRankActivity.this).statusBarDarkFont(alpha > 0.7).init();
            }
        });
    }

    private void initThemeList() {
        rankThemeAdapter = new RankThemeAdapter();
        mBinding.rvThemeSports.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvThemeSports.setAdapter(rankThemeAdapter);

        rankThemeAdapter.setOnItemClickListener((adapter, view, position) -> {
            ThemeSportsListResp.ListBean item = (ThemeSportsListResp.ListBean) adapter.getItem(position);
            if (item != null) {
                Bundle bundle = new Bundle();
                // The theme id is passed as a String under "theme_sport_id", so the receiving
                // screen reads it as a string rather than a number.
                bundle.putString("theme_sport_id", String.valueOf(item.getId()));
                readyGo(ThemeSportDetailActivity.class, bundle);
            }
        }, true);
    }

    private void initSportsList() {
        goRankSportsAdapter = new GoRankSportsAdapter();
        mBinding.rvSports.setLayoutManager(new GridLayoutManager(this, 5));
        mBinding.rvSports.setAdapter(goRankSportsAdapter);

        goRankSportsAdapter.setOnItemClickListener((adapter, view, position) -> {
            GoRankSportsResp item = (GoRankSportsResp) adapter.getItem(position);
            if (item != null) {
                Bundle bundle = new Bundle();
                // The branch looks only at position. Indices 0 to 3 open the subject detail page
                // using the item's id, and every later index closes the page. When the server
                // returns four subjects, the appended placeholder lands at index 4.
                if (position < 4) {
                    bundle.putString("subject_id", item.id);
                    readyGo(SportDetailActivity.class, bundle);
                } else {
                    // Posts true on "event_close_rank" before finishing, so any observer of that
                    // key is told the ranking page closed.
                    LiveEventBus.get("event_close_rank", Boolean.class).post(true);
                    finish();
                }
            }
        });
    }

    private void getThemeList () {
        RetrofitHelper.with(this)
                .post("/api/topiccourse/app/list")
                .param("pageNum", 1)
                .param("pageSize", 3)
                .callback(new LocalCallBack<BaseResult<ThemeSportsListResp>, ThemeSportsListResp>() {
                    @Override
                    public void onSuccess(ThemeSportsListResp data) {
                        if (data != null) {
                            // setNewData replaces the list, so repeated onResume reloads do not
                            // stack duplicate rows.
                            rankThemeAdapter.setNewData(data.getList());
                        }
                    }

                    @Override
                    public void onFailure(BaseResult data) {
                        super.onFailure(data);
                    }
                }).start();
    }

    private void getSportsList() {
        RetrofitHelper.with(this)
                .get("/api/trainingsubject/appRankingSubjectList")
                .callback(new LocalCallBack<BaseResult<ArrayList<GoRankSportsResp>>, ArrayList<GoRankSportsResp>>() {
                    @Override
                    public void onSuccess(ArrayList<GoRankSportsResp> data) {
                        if (data != null) {
                            // trailing placeholder item that closes the ranking page when tapped
                            data.add(new GoRankSportsResp());
                            // The placeholder is added to each freshly fetched list, so every
                            // reload ends with exactly one extra trailing cell.
                            goRankSportsAdapter.setNewData(data);
                        }
                    }

                    @Override
                    public void onFailure(BaseResult data) {
                        // On failure neither adapter is touched, so whatever the lists showed
                        // before stays on screen.
                        super.onFailure(data);
                    }
                }).start();
    }

}
