/*
 * Search landing screen. On every resume it loads the user's recent keywords and a list of popular
 * courses from the index endpoint and feeds them to two adapters. A query can be submitted from
 * the keyboard or the button. Guests go straight to SearchResultActivity, while signed-in users
 * first have the keyword saved and are forwarded whether or not the save succeeds. Clearing
 * history posts a delete and then reloads the index. Signed-in state is read fresh from HzApp's
 * user id each time, and finish is overridden to pair an exit animation with the entry animation
 * set in initView.
 */
package com.hz.constantdelight.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hz.baserequest.api.BaseResult;
import com.hz.baserequest.api.RetrofitHelper;
import com.hz.baserequest.listener.SimpleTextWathcer;
import com.hz.constantdelight.R;
import com.hz.constantdelight.base.BaseActivity;
import com.hz.constantdelight.base.HzApp;
import com.hz.constantdelight.bean.LocalCallBack;
import com.hz.constantdelight.bean.response.SearchIndexResp;
import com.hz.constantdelight.databinding.ActivitySearchBinding;
import com.hz.constantdelight.ui.adapter.HotCurriculumAdapter;
import com.hz.constantdelight.ui.adapter.SearchTagAdapter;
import com.hz.constantdelight.ui.dialog.CustomDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class SearchActivity extends BaseActivity {

    private ActivitySearchBinding mBinding;
    private SearchTagAdapter searchTagAdapter;
    private HotCurriculumAdapter hotCurriculumAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Sets the entry animation for this transition; finish applies the matching exit.
        overridePendingTransition(R.anim.animate_in, R.anim.animate_set);
        mBinding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initHotCurrculuim();
        initTags();
        // History and its header start hidden for guests. getSearchInfo can hide the header again
        // when the returned history list is empty.
        mBinding.llSearchTitle.setVisibility(!TextUtils.isEmpty(HzApp.getApp().getUserid()) ? View.VISIBLE : View.GONE);
        mBinding.rvSearchTag.setVisibility(TextUtils.isEmpty(HzApp.getApp().getUserid()) ? View.GONE : View.VISIBLE);
    }

    private void initTags() {
        searchTagAdapter = new SearchTagAdapter();
        // Horizontal layout so the keyword tags form a single scrolling row.
        mBinding.rvSearchTag.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mBinding.rvSearchTag.setAdapter(searchTagAdapter);
        searchTagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a history tag opens results for that keyword directly, without saving it
                // again.
                SearchIndexResp.SearchRecordsListBean item = (SearchIndexResp.SearchRecordsListBean)adapter.getItem(position);
                if(item != null){
                    Bundle bundle = new Bundle();
                    bundle.putString("search_content",item.keywords);
                    readyGo(SearchResultActivity.class,bundle);
                }
            }
        },true);
    }

    private void initHotCurrculuim() {
        hotCurriculumAdapter = new HotCurriculumAdapter();
        mBinding.rvHotCurriculum.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvHotCurriculum.setAdapter(hotCurriculumAdapter);
        hotCurriculumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchIndexResp.CourseHostListBean item = (SearchIndexResp.CourseHostListBean)adapter.getItem(position);
                // A guest or a null item posts 0 on the user_not_fond key instead of opening the
                // course detail. Whatever observes that key decides how to respond.
                if(item != null && !TextUtils.isEmpty(HzApp.getApp().getUserid())){
                    Bundle bundle = new Bundle();
                    bundle.putString("theme_class_id",item.id);
                    bundle.putString("theme_sport_id",item.topicId);//运动主题id
                    readyGo(ThemeSportDetailActivity.class,bundle);
                }else{
                    LiveEventBus.get("user_not_fond", Integer.class).post(0);
                }
            }
        },true);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void initConstants() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so a keyword saved by a search appears when the user returns
        // from the results screen.
        getSearchInfo();
    }

    @Override
    protected void initViewListener() {
        mBinding.btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isDoubleClicked()) return;
                View dialogView = inflate(R.layout.dialog_content_confirm);
                CustomDialog customDialog = new CustomDialog.Builder(SearchActivity.this, R.style.MyDialogStyle, dialogView).build();
                customDialog.setText(R.id.tv_content, "确定清除搜索记录吗？")
                        .setClick(R.id.tv_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                deleteSearchHistroy();
                                customDialog.dismiss();
                            }
                        })
                        .setClick(R.id.tv_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                customDialog.dismiss();
                            }
                        })
                        .show();
            }
        });
        mBinding.etInput.addTextChangedListener(new SimpleTextWathcer() {

            @Override
            public void afterTextChanged(Editable editable) {
                // With empty trimmed input the button reads as cancel. The click handler applies
                // the same test and finishes instead of searching.
                mBinding.btnSearch.setText(editable.toString().trim().length() == 0 ? "取消" : "搜索");
            }
        });

        mBinding.etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the IME search action and a hardware Enter key. event can be null
                // for IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Returning false on a rapid repeat leaves the action unconsumed.
                    if (isDoubleClicked()) return false;

                    // Signed-in users save the keyword first; saveSearchWords itself opens the
                    // results screen on both outcomes.
                    if(!TextUtils.isEmpty(HzApp.getApp().getUserid())){
                        saveSearchWords(mBinding.etInput.getText().toString().trim());
                    }else{
                        Bundle bundle = new Bundle();
                        bundle.putString("search_content",mBinding.etInput.getText().toString().trim());
                        readyGo(SearchResultActivity.class,bundle);
                    }


                    // Returning true consumes the action, so the editor does not apply its default
                    // handling.
                    return true;
                }
                return false;
            }
        });

        mBinding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isDoubleClicked()) return;

                // An empty query just closes the screen, which matches the cancel label set by the
                // text watcher.
                if (mBinding.etInput.getText().toString().trim().length() == 0) {
                    finish();
                } else {
                    if(!TextUtils.isEmpty(HzApp.getApp().getUserid())){
                        saveSearchWords(mBinding.etInput.getText().toString().trim());
                    }else{
                        Bundle bundle = new Bundle();
                        bundle.putString("search_content",mBinding.etInput.getText().toString().trim());
                        readyGo(SearchResultActivity.class,bundle);
                    }
                }
            }
        });
    }

    private void getSearchInfo(){
        // Guests send an empty userId, so the request is made either way.
        RetrofitHelper.with(this).get("/api/businessaction/indexSearch")
                .param("userId", !TextUtils.isEmpty(HzApp.getApp().getUserid()) ? HzApp.getApp().getUserid() : "")
                .callback(new LocalCallBack<BaseResult<SearchIndexResp>, SearchIndexResp>() {
                    @Override
                    public void onSuccess(SearchIndexResp data) {
                        if (data != null) {
                            // Both lists are read without null checks, so the response must carry
                            // them whenever data is non-null.
                            mBinding.llSearchTitle.setVisibility(data.searchRecordsList.size() != 0 ? View.VISIBLE : View.GONE);//搜索结果为空时不显示大家都搜了以及清空
                            searchTagAdapter.setNewData(data.searchRecordsList);

                            // The popular-course section is hidden when the list is empty.
                            mBinding.llHot.setVisibility(data.courseHostList.size() == 0  ? View.GONE :View.VISIBLE);
                            hotCurriculumAdapter.setNewData(data.courseHostList);
                        }

                    }

                    @Override
                    public void onFailure(BaseResult data) {
                        // Failure falls back to LocalCallBack's default handling, and both
                        // adapters keep their previous content.
                        super.onFailure(data);
                    }
                }).start();
    }

    private void deleteSearchHistroy(){
        // The loading indicator is dismissed on both outcomes. A successful delete reloads the
        // index so the cleared history disappears.
        showLoading();
        RetrofitHelper.with(this).post("/api/searchrecords/deleteKeywords").param("userId",HzApp.getApp().getUserid())
                .callback(new LocalCallBack<BaseResult<Void>,Void>(){
                    @Override
                    public void onSuccess(Void data) {
                        dismissLoading();
                        showToast("清除成功");
                        getSearchInfo();
                    }

                    @Override
                    public void onFailure(BaseResult data) {
                        dismissLoading();
                        super.onFailure(data);
                    }
                }).start();
    }

    private void saveSearchWords(String keywords){
        // Uses the signed-in user id; this is reached only when that id is non-empty.
        showLoading("搜索中");
        RetrofitHelper.with(this).post("/api/searchrecords/save").param("keywords",keywords)
                .param("userId",HzApp.getApp().getUserid())
                .callback(new LocalCallBack<BaseResult<Void>,Void>(){
                    @Override
                    public void onSuccess(Void data) {
                        dismissLoading();
                        Bundle bundle = new Bundle();
                        // Reads the current input text at callback time rather than the keywords
                        // argument.
                        bundle.putString("search_content",mBinding.etInput.getText().toString().trim());
                        readyGo(SearchResultActivity.class,bundle);
                    }

                    @Override
                    public void onFailure(BaseResult data) {
                        // Navigation goes ahead even when saving fails, so a failed save only
                        // loses the history entry.
                        dismissLoading();
                        Bundle bundle = new Bundle();
                        bundle.putString("search_content",mBinding.etInput.getText().toString().trim());
                        readyGo(SearchResultActivity.class,bundle);

                    }
                }).start();
    }


    @Override
    public void finish() {
        super.finish();
        // The exit animation is set right after super.finish() so it applies to this close.
        overridePendingTransition(R.anim.animate_set, R.anim.animate_out);
    }
}
