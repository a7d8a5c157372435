/*
 * Shows the user's orders in four tabbed pages, each an OrderListFragment created with a status
 * value, and opens on the tab given by the "order_status" extra. A refresh event only sets a flag;
 * the cancelled page refreshes later, once, when the user moves to it by swiping or tapping its
 * tab.
 */
package com.hz.constantdelight.ui.activity;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hz.constantdelight.R;
import com.hz.constantdelight.base.BaseActivity;
import com.hz.constantdelight.base.BaseFragment;
import com.hz.constantdelight.databinding.ActivityOrderformBinding;
import com.hz.constantdelight.ui.adapter.MyOrdersPagerAdapter;
import com.hz.constantdelight.ui.fragment.OrderListFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;

/**
 * 我的订单页面
 */
public class OrderFormActivity extends BaseActivity {
    private ActivityOrderformBinding mBinding;
    private OrderListFragment mAllFt;
    private OrderListFragment mUnCompleteFt;
    private OrderListFragment mCompleteFt;
    private OrderListFragment mCanncelFt;
    /**
     * Used directly as the tab index in initTabLayout, so the extra is expected to be 0 to 3; the
     * default 0 selects the first tab.
     */
    private int orderType = 0;
    /**
     * Set to refreshViewType == 0 on every refresh event, so a later event with another value
     * cancels a pending refresh; cleared once the cancelled page refreshes.
     */
    private boolean isCancelRefresh;

    @Override
    protected void initConstants() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding = ActivityOrderformBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        orderType = getIntent().getIntExtra("order_status", 0);
        initViewpager();
        initTabLayout();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    private void initViewpager() {
        // List order fixes the page positions: index 3 holds the fragment made with 0, which is
        // the page both listeners treat as cancelled.
        ArrayList<BaseFragment> orderFragments = new ArrayList<>(4);
        mAllFt = OrderListFragment.newInstance(4);
        mUnCompleteFt = OrderListFragment.newInstance(1);
        mCompleteFt = OrderListFragment.newInstance(2);
        mCanncelFt = OrderListFragment.newInstance(0);
        orderFragments.add(mAllFt);
        orderFragments.add(mUnCompleteFt);
        orderFragments.add(mCompleteFt);
        orderFragments.add(mCanncelFt);
        String[] tabTitles = getResources().getStringArray(R.array.tab_my_order);
        MyOrdersPagerAdapter adapter = new MyOrdersPagerAdapter(getSupportFragmentManager(), orderFragments, tabTitles);
        // With four pages an offscreen limit of 4 keeps every fragment alive, so switching tabs
        // does not recreate them.
        mBinding.vpOrder.setOffscreenPageLimit(4);
        mBinding.vpOrder.setAdapter(adapter);

        mBinding.vpOrder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                //选择到已取消
                if (position == 3) {
                    if (isCancelRefresh) {
                        mCanncelFt.refreshPage();
                        isCancelRefresh = false;
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    private void initTabLayout() {
        mBinding.tablayout.addTab(mBinding.tablayout.newTab().setText("全部"));
        mBinding.tablayout.addTab(mBinding.tablayout.newTab().setText("待发货"));
        mBinding.tablayout.addTab(mBinding.tablayout.newTab().setText("已收货"));
        mBinding.tablayout.addTab(mBinding.tablayout.newTab().setText("已取消"));
        // Links the tabs to the pager; the listener set next moves the pager on tab taps and
        // handles the cancelled tab.
        mBinding.tablayout.setupWithViewPager(mBinding.vpOrder);
        mBinding.tablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                mBinding.vpOrder.setCurrentItem(tab.getPosition());
                //如果切换到已取消Tab页面
                if (tab.getPosition() == 3) {
                    if (isCancelRefresh) {
                        mCanncelFt.refreshPage();
                        isCancelRefresh = false;
                    }
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
        // Selecting the tab here runs the listener above, which moves the pager, so the start page
        // follows orderType.
        XTabLayout.Tab tabAt = mBinding.tablayout.getTabAt(orderType);
        tabAt.select();
    }

    @Override
    protected void initViewListener() {
        //监听订单列表刷新事件，类型为0时已取消页面需要刷新
        LiveEventBus.get("event_refresh_order_list", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer refreshViewType) {
                isCancelRefresh = refreshViewType == 0;
            }
        });
    }
}
