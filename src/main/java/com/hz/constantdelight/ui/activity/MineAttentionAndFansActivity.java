/*
 * Two-page screen holding the follow list and the fan list in a ViewPager2, with a TabLayout whose
 * tabs use a two-label layout for the selected and unselected looks. The intent extra
 * "fans_or_attention" picks the starting page: "fans" opens the second page, and any other value,
 * including a missing extra, opens the first. Text in the search box is posted on the
 * "event_mine_search" bus channel after every change.
 */
package com.hz.constantdelight.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.hz.constantdelight.R;
import com.hz.constantdelight.base.BaseActivity;
import com.hz.constantdelight.base.HzApp;
import com.hz.constantdelight.databinding.ActivityAttentionAndFansBinding;
import com.hz.constantdelight.ui.fragment.MineAttentionFragment;
import com.hz.constantdelight.ui.fragment.MineFansFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;

/*我的关注和我的粉丝*/
public class MineAttentionAndFansActivity extends BaseActivity {

    ActivityAttentionAndFansBinding mBinding;
    FragmentStateAdapter adapter;

    @Override
    protected void initConstants() {

    }

    /**
     * initView overwrites this with the intent extra, which may be null; the "fans".equals check
     * below handles that.
     */
    String pageType = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        pageType = getIntent().getStringExtra("fans_or_attention");
        mBinding = ActivityAttentionAndFansBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // The pager is set up before the tabs because the tab callback reads the pager's current
        // item to pick each tab's look.
        initPagerView();
        initTab();
    }

    /*初始化pagerView*/
    private void initPagerView() {
        adapter = new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("personal_id", HzApp.getApp().getUserid());
                switch (position) {
                    case 0:
                        return MineAttentionFragment.newInstance();
                    case 1:
                        return MineFansFragment.newInstance();
                }
                return null;
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        };
        mBinding.vpContent.setAdapter(adapter);
        // With two pages, a limit of 2 keeps both fragments alive.
        mBinding.vpContent.setOffscreenPageLimit(2);
        adapter.notifyDataSetChanged();
        if ("fans".equals(pageType)) {
            mBinding.vpContent.setCurrentItem(1);
        } else {
            mBinding.vpContent.setCurrentItem(0);
        }
    }

    /*设置Tab自定义布局*/
    private void setCustomView(TabLayout.Tab tab, String title) {
        // Inflated without a parent. Both labels carry the same title, and toggling their
        // visibility switches between the selected and unselected looks.
        View customView = LayoutInflater.from(this).inflate(R.layout.item_personal_top, null);
        TextView tv_select = customView.findViewById(R.id.tv_select);
        TextView tv_unselect = customView.findViewById(R.id.tv_unselect);
        tv_select.setVisibility(View.VISIBLE);
        tv_unselect.setVisibility(View.INVISIBLE);
        tv_select.setText(title);
        tv_unselect.setText(title);
        tab.setCustomView(customView);
    }

    /*初始化Tab*/
    private void initTab() {
        // The mediator creates one tab per adapter item, two here, and calls this for each; attach
        // keeps tab selection and page swipes in step.
        new TabLayoutMediator(mBinding.tlTop, mBinding.vpContent, (tab, position) -> {
            switch (position) {
                case 0:
                    setCustomView(tab, "我的关注");
                    break;
                case 1:
                    setCustomView(tab, "我的粉丝");
                    break;
            }
            // The tab of the current page is built in the selected look, the other in the unselected look.
            boolean selected = position == mBinding.vpContent.getCurrentItem();
            tab.getCustomView().findViewById(R.id.tv_select).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            tab.getCustomView().findViewById(R.id.tv_unselect).setVisibility(selected ? View.INVISIBLE : View.VISIBLE);
        }).attach();
        // After setup, selection changes swap the two labels' visibility; reselecting a tab
        // changes nothing.
        mBinding.tlTop.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                customView.findViewById(R.id.tv_select).setVisibility(View.VISIBLE);
                customView.findViewById(R.id.tv_unselect).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                customView.findViewById(R.id.tv_select).setVisibility(View.INVISIBLE);
                customView.findViewById(R.id.tv_unselect).setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initViewListener() {
        mBinding.edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Posts the full current text on every change, including an empty string when the
                // box is cleared.
                LiveEventBus.get("event_mine_search", String.class).post(s.toString());
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

}
