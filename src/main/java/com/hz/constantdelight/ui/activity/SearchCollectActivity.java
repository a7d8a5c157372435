/*
 * Search results screen with a keyword box and three tabbed result pages. initData reads the
 * keyword and search type from the intent, prefills the input and builds one SearchResultFragment
 * per tab. The text watcher keeps searchContent current. The search button, the keyboard search
 * action and tab changes all lead to searchList, which passes searchContent to the fragment of the
 * selected tab. When a user id is set and searchType is 0, the keyword is first posted to the
 * server, and the search runs once that request finishes, whether it succeeded or failed.
 */
package com.hz.constantdelight.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.androidkun.xtablayout.XTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hz.baserequest.api.BaseResult;
import com.hz.baserequest.api.RetrofitHelper;
import com.hz.baserequest.listener.SimpleTextWathcer;
import com.hz.constantdelight.R;
import com.hz.constantdelight.base.BaseActivity;
import com.hz.constantdelight.base.BaseFragment;
import com.hz.constantdelight.base.HzApp;
import com.hz.constantdelight.bean.LocalCallBack;
import com.hz.constantdelight.databinding.ActivitySearchCollectBinding;
import com.hz.constantdelight.ui.adapter.MyOrdersPagerAdapter;
import com.hz.constantdelight.ui.fragment.SearchResultFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;

public class SearchCollectActivity extends BaseActivity {

    private ActivitySearchCollectBinding mBinding;
    private ArrayList<BaseFragment> fragmentsList;
    /**
     * Kept equal to the trimmed input text. While it is empty, the button acts as cancel and
     * closes the screen.
     */
    private String searchContent ="";
    /**
     * Read from the intent. 0 picks the search tab titles and enables keyword saving for logged-in
     * users; any other value picks the collect titles and skips saving.
     */
    private int searchType = 0;

    @Override
    protected void initConstants() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding = ActivitySearchCollectBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void registerLiveEvent() {
        super.registerLiveEvent();
        // Another screen can switch the visible tab by posting a tab index on this event; the
        // posted value is used directly as the position passed to getTabAt.
        LiveEventBus
                .get("event_switch_type",Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer tabPostion) {
                        mBinding.tablayout.getTabAt(tabPostion).select();
                    }
                });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        searchContent = getIntent().getStringExtra("search_content");
        searchType = getIntent().getIntExtra("search_type",0);

        mBinding.etInput.setText(checkEmptyText(searchContent));
        // The button reads 取消 (cancel) for an empty keyword and 搜索 (search) otherwise, the same
        // rule the text watcher applies on each edit.
        mBinding.btnSearch.setText(checkEmptyText(searchContent).length() == 0 ? "取消" : "搜索");
        initFragment();
    }

    private void initFragment(){
        fragmentsList = new ArrayList<>(3);
        // Tab indexes map to fragment positions 1, 2 and 5: i=0 gives 1, i=1 gives 2, and i=2
        // gives 3, which is then replaced by 5.
        for(int i=0;i<3;i++){
            int position = i+1;
            if(position==3)position=5;
            fragmentsList.add(SearchResultFragment.newInstance(position,searchContent,searchType));
        }

        // The titles come from one of two string arrays, while the fragments are fixed at three.
        // searchList indexes fragmentsList by tab position, so the title order must follow the
        // fragment order.
        String[] titles = getResources().getStringArray(searchType == 0 ? R.array.tab_search : R.array.tab_collect_search);
        MyOrdersPagerAdapter adapter = new MyOrdersPagerAdapter(getSupportFragmentManager(), fragmentsList,titles);
        mBinding.vpSearchReuslt.setOffscreenPageLimit(7);
        mBinding.vpSearchReuslt.setAdapter(adapter);
        for (int i = 0; i < titles.length; i++) {
            mBinding.tablayout.addTab(mBinding.tablayout.newTab().setText(titles[i]));
        }
        mBinding.tablayout.setxTabDisplayNum(3);
        mBinding.tablayout.setupWithViewPager(mBinding.vpSearchReuslt);
        mBinding.tablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Switching tabs reruns the current keyword on the newly selected page, so every
                // page shows results for the same text. With an empty keyword, the page only
                // changes.
                if(!TextUtils.isEmpty(searchContent)){
                    searchList();
                }
                mBinding.vpSearchReuslt.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void initViewListener() {

        mBinding.etInput.addTextChangedListener(new SimpleTextWathcer() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The label is recomputed on every edit, so clearing the box turns the button back
                // into cancel.
                mBinding.btnSearch.setText(editable.toString().trim().length() == 0 ? "取消" : "搜索");
                searchContent = editable.toString().trim();
            }
        });

        mBinding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isDoubleClicked())return;
                // An empty keyword closes the screen instead of searching.
                if(TextUtils.isEmpty(searchContent)){
                    finish();
                }else if(!TextUtils.isEmpty(HzApp.getApp().getUserid()) && searchType==0){//保存关键词
                    saveSearchWords(searchContent);
                }else{
                    searchList();
                }
            }
        });

        mBinding.etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Accepts either the IME search action or a hardware Enter key. keyEvent is null
                // for plain IME actions, hence the null check. Unlike the button, this path has no
                // empty-keyword check, so an empty keyword is still saved or searched. Returning
                // true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if(isDoubleClicked())return false;
                    if(!TextUtils.isEmpty(HzApp.getApp().getUserid()) && searchType==0){//保存关键词
                        saveSearchWords(searchContent);
                    }else{
                        searchList();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void searchList(){
        // The fragment is chosen by the tab layout's selected position, which must be a valid
        // index into fragmentsList.
        SearchResultFragment fragment = (SearchResultFragment) fragmentsList.get(mBinding.tablayout.getSelectedTabPosition());
        if(null!=fragment){
            fragment.search(searchContent);
        }
    }

    private void saveSearchWords(String key){
        showLoading("搜索中");
        // searchList runs in both callbacks, so a failed save never blocks the results; only the
        // loading dialog waits for the request.
        RetrofitHelper.with(this)
                .post("/api/searchrecords/save")
                .param("keywords",key)
                .param("userId", HzApp.getApp().getUserid())
                .callback(new LocalCallBack<BaseResult<Void>, Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        dismissLoading();
                       searchList();
                    }
                    @Override
                    public void onFailure(BaseResult data) {
                        dismissLoading();
                         searchList();
                    }
                })
                .start();
    }

}
