/*
 * Shows the points page: the user's point balance, a seven-day sign-in strip, the consecutive
 * sign-in count and up to four redeemable goods. initData starts four separate requests, and their
 * callbacks write straight into the view binding that initView inflates. Rendering the sign-in
 * strip can itself send a sign-in request when today's entry is unsigned. A successful sign-in
 * reloads both the strip and the point balance, so those two loaders are re-entered from doSign. A
 * scroll listener fades the top bar from transparent to white over the first 88dp of scroll.
 */
package com.hz.constantdelight.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hz.baserequest.api.BaseResult;
import com.hz.baserequest.api.RetrofitHelper;
import com.hz.baserequest.utils.DensityUtil;
import com.hz.baserequest.utils.JsonUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.base.BaseActivity;
import com.hz.constantdelight.base.HzApp;
import com.hz.constantdelight.bean.LocalCallBack;
import com.hz.constantdelight.bean.response.AppUserInfoResp;
import com.hz.constantdelight.bean.response.GoodsListResp;
import com.hz.constantdelight.bean.response.SubmitResultResp;
import com.hz.constantdelight.bean.response.WeekListResp;
import com.hz.constantdelight.bean.response.WeekResp;
import com.hz.constantdelight.databinding.ActivityIntegralBinding;
import com.hz.constantdelight.ui.adapter.GoodsAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

public class IntegralActivity extends BaseActivity {

    /**
     * View binding assigned in initView; every callback and listener below dereferences it, so it
     * has to be set before any request is started.
     */
    ActivityIntegralBinding mBinding;
    GoodsAdapter goodsAdapter;

    @Override
    protected void initConstants() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Inflation comes first because initGoodsList configures the binding's rvList.
        mBinding = ActivityIntegralBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initGoodsList();
    }

    /*设置签到数据*/
    private void setSignView(WeekResp bean, ViewGroup bg, TextView day, TextView point) {
        // Signed days get the green background with white day and point text; unsigned days get
        // the gray background with dark day text and light point text.
        if (bean.isSign) {
            bg.setBackgroundResource(R.drawable.bg_integral_day_green);
            day.setTextColor(Color.parseColor("#ffffff"));
            point.setTextColor(Color.parseColor("#ffffff"));
        } else {
            bg.setBackgroundResource(R.drawable.bg_integral_day_gray);
            day.setTextColor(Color.parseColor("#191C27"));
            point.setTextColor(Color.parseColor("#B9BDCB"));
        }
        // Today's cell gets a fixed label. If today is still unsigned, a sign-in request goes out
        // at once with that entry's signTime. Its success reloads the strip, and once the reloaded
        // entry reports isSign no further request is made.
        if (bean.isToday) {
            day.setText("今天");
            if (!bean.isSign)
                doSign(bean.signTime);
        }
    }

    /**
     * Guards getGoodsList against overlapping requests: it is set before the call and cleared in
     * both callbacks.
     */
    boolean isNetWork;

    /*获取用户积分*/
    private void getPersonData() {
        // Loads the info for the stored user id; on success the whole object is cached on the
        // application object and its point value is shown as text.
        RetrofitHelper.with(this)
                .get("/api/user/appUserInfo")
                .param("userId", HzApp.getApp().getUserid())
                .callback(new LocalCallBack<BaseResult<AppUserInfoResp>, AppUserInfoResp>() {
                    @Override
                    public void onSuccess(AppUserInfoResp data) {
                        if (data != null) {
                            HzApp.getApp().setUserInfo(data);
                            mBinding.tvPoint.setText(data.getPoint() + "");
                        }
                    }

                    @Override
                    public void onFailure(BaseResult data) {
                        super.onFailure(data);
                    }
                })
                .start();
    }

    /*签到*/
    private void doSign(String times) {
        // The loading indicator is dismissed in both callbacks. On success with data, the strip
        // and the point balance are reloaded; the toast is shown after any success reply.
        showLoading();
        RetrofitHelper.with(this)
                .post("/api/signin/save")
                .param("signTime", times)
                .param("type", 1)
                .callback(new LocalCallBack<BaseResult<SubmitResultResp>, SubmitResultResp>() {
                    @Override
                    public void onSuccess(SubmitResultResp data) {
                        dismissLoading();
                        if (data != null) {
                            getSignData();
                            getPersonData();
                        }
                        showToast("签到成功");
                    }

                    @Override
                    public void onFailure(BaseResult data) {
                        dismissLoading();
                        super.onFailure(data);
                    }
                })
                .start();
    }

    /*设置签到内容*/
    private void setSignContent(List<WeekResp> data) {
        // Maps list positions 0 to 6 onto the seven fixed day cells. Entries past the seventh fall
        // to default and are ignored, and a shorter list leaves the remaining cells as they were.
        for (int i = 0; i < data.size(); i++) {
            WeekResp bean = data.get(i);
            switch (i) {
                case 0:
                    setSignView(bean, mBinding.llSign1, mBinding.tvSignDay1, mBinding.tvSignPoint1);
                    break;
                case 1:
                    setSignView(bean, mBinding.llSign2, mBinding.tvSignDay2, mBinding.tvSignPoint2);
                    break;
                case 2:
                    setSignView(bean, mBinding.llSign3, mBinding.tvSignDay3, mBinding.tvSignPoint3);
                    break;
                case 3:
                    setSignView(bean, mBinding.llSign4, mBinding.tvSignDay4, mBinding.tvSignPoint4);
                    break;
                case 4:
                    setSignView(bean, mBinding.llSign5, mBinding.tvSignDay5, mBinding.tvSignPoint5);
                    break;
                case 5:
                    setSignView(bean, mBinding.llSign6, mBinding.tvSignDay6, mBinding.tvSignPoint6);
                    break;
                case 6:
                    setSignView(bean, mBinding.llSign7, mBinding.tvSignDay7, mBinding.tvSignPoint7);
                    break;
                default:
                    break;
            }

        }
    }

    /*获取签到内容*/
    private void getSignData() {
        // Requests one week of sign-in data and renders its list into the strip; that rendering
        // may call doSign, which calls back here after signing.
        showLoading();
        RetrofitHelper.with(this)
                .get("/api/signin/fourWeekSign")
                .param("weekNum", 1)
                .callback(new LocalCallBack<BaseResult<WeekListResp>, WeekListResp>() {
                    @Override
                    public void onSuccess(WeekListResp data) {
                        dismissLoading();
                        if (data != null) {
                            setSignContent(data.list);
                        }
                    }

                    @Override
                    public void onFailure(BaseResult data) {
                        dismissLoading();
                        super.onFailure(data);
                    }
                })
                .start();
    }

    /*获取连续签到天数*/
    private void getSignContinuous() {
        // The consecutive-day count arrives as a string and is shown with a day suffix, so "5"
        // becomes "5天".
        RetrofitHelper.with(this)
                .get("/api/signin/continuousSignDay")
                .param("userId", HzApp.getApp().getUserid())
                .callback(new LocalCallBack<BaseResult<String>, String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (data != null) {
                            mBinding.tvContinueDay.setText(data + "天");
                        }
                    }

                    @Override
                    public void onFailure(BaseResult data) {
                        super.onFailure(data);
                    }
                })
                .start();
    }

    /*初始化商品列表*/
    private void initGoodsList() {
        // Item taps and the convert button both check for a stored user id first; with none, the
        // value 0 is posted on the "user_not_fond" bus channel instead of navigating.
        goodsAdapter = new GoodsAdapter();
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsListResp.ListBean bean = (GoodsListResp.ListBean) adapter.getItem(position);
                if (bean == null) return;
                Bundle bundle = new Bundle();
                if (!TextUtils.isEmpty(HzApp.getApp().getUserid())) {
                    // The detail screen receives only the goods id.
                    bundle.putString("goods_id", bean.id);
                    readyGo(GoodsDetailActivity.class, bundle);
                } else {
                    LiveEventBus.get("user_not_fond", Integer.class).post(0);
                }
            }
        }, true);
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsListResp.ListBean bean = (GoodsListResp.ListBean) adapter.getItem(position);
                if (bean == null) return;
                if (view.getId() == R.id.btn_convert) {
                    Bundle bundle = new Bundle();
                    if (!TextUtils.isEmpty(HzApp.getApp().getUserid())) {
                        // Checks run in order: zero stock shows the out-of-stock toast, then any
                        // isExchange other than 1 shows the insufficient-points toast. Only when
                        // both pass is the whole item serialized to JSON and handed to the order
                        // confirmation screen.
                        if (bean.stock != 0) {
                            if (bean.isExchange == 1) {
                                bundle.putString("goods_info", JsonUtil.toJson(bean));
                                readyGo(OrderConfrimActivity.class, bundle);
                            } else {
                                showToast("积分不足");
                            }
                        } else {
                            showToast("库存不足");
                        }
                    } else {
                        LiveEventBus.get("user_not_fond", Integer.class).post(0);
                    }
                }
            }
        }, true);

        // Two-column vertical staggered grid, with the divider drawable added between rows.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mBinding.rvList.setLayoutManager(staggeredGridLayoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_shop));
        mBinding.rvList.addItemDecoration(dividerItemDecoration);
        mBinding.rvList.setAdapter(goodsAdapter);
    }

    /*获取商品列表信息*/
    private void getGoodsList() {
        // A second call while a request is outstanding returns at once.
        if (isNetWork) return;
        isNetWork = true;
        RetrofitHelper.with(this)
                .get("/api/commodity/userList")
                .param("userId", HzApp.getApp().getUserid())
                .param("pageNum", 1)
                .param("pageSize", 10)
                .callback(new LocalCallBack<BaseResult<GoodsListResp>, GoodsListResp>() {
                    @Override
                    public void onSuccess(GoodsListResp data) {
                        isNetWork = false;
                        if (data != null) {
                            List<GoodsListResp.ListBean> list = new ArrayList<>();
                            // Only the first four goods of the ten-item first page are shown: a
                            // list of 6 yields items 0 to 3, while a list of 3 is copied whole.
                            if (data.list.size() > 4) {
                                list.add(data.list.get(0));
                                list.add(data.list.get(1));
                                list.add(data.list.get(2));
                                list.add(data.list.get(3));
                            } else {
                                list.addAll(data.list);
                            }
                            goodsAdapter.setNewData(list);
                        }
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
        // These loads are independent and may answer in any order; each one updates only its own
        // views.
        getGoodsList();
        getSignData();
        getPersonData();
        getSignContinuous();
    }

    @Override
    protected void initViewListener() {
        mBinding.topbar.setRightClick(view -> readyGo(PointDetailsActivity.class));
        mBinding.tvPointDetails.setOnClickListener(view -> readyGo(PointDetailsActivity.class));
        // The cast selects the View.OnScrollChangeListener overload for the lambda.
        mBinding.nsvBody.setOnScrollChangeListener((View.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Within the first 88dp the bar's alpha rises linearly while the title, right text and
            // back icon stay white. For example, if 88dp is 264px, scrollY 132 gives progress 0.5
            // and alpha (int) 127.5 = 127. Past that the bar is opaque white with black text and
            // the black back icon.
            int dp88 = DensityUtil.dip2px(88);
            if (scrollY <= dp88) {
                float progress = (float) scrollY / (float) dp88;
                mBinding.topbar.setBackgroundColor(Color.argb((int) (255 * progress), 255, 255, 255));
                mBinding.topbar.setTitleColor(Color.WHITE);
                mBinding.topbar.setRightTextColor(Color.WHITE);
                mBinding.topbar.setBackImageRes(R.drawable.icon_back_white);
            } else {
                mBinding.topbar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                mBinding.topbar.setTitleColor(Color.BLACK);
                mBinding.topbar.setRightTextColor(Color.BLACK);
                mBinding.topbar.setBackImageRes(R.drawable.icon_back_black);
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
