/*
 * Binds the scrolling home screen, in which each row is one bean type and the constructor maps its
 * type id to a layout. convert switches on that id, casts the item to the matching bean and hands
 * it to an init method. Most sections fill a title, register the "more" view as a child-click
 * target, and build a nested RecyclerView with its own adapter and layout manager. Most click
 * handlers first check for a logged-in user id and open LoginActivity if there is none; otherwise
 * they open a detail or web screen with Bundle extras. The notice marquee of the latest bound
 * notice row is kept in a field so the host can reach it.
 */
package com.hz.constantdelight.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hz.baserequest.adapter.CustomMultiItemAdapter;
import com.hz.baserequest.adapter.CustomViewHolder;
import com.hz.baserequest.constant.IItemType;
import com.hz.baserequest.utils.DebounceCheckUtil;
import com.hz.baserequest.utils.DensityUtil;
import com.hz.baserequest.utils.FileUtil;
import com.hz.baserequest.utils.ToastUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.base.HzApp;
import com.hz.constantdelight.bean.common.MainAISportsListBean;
import com.hz.constantdelight.bean.common.MainBannerListBean;
import com.hz.constantdelight.bean.common.MainCenterBannerListBean;
import com.hz.constantdelight.bean.common.MainEssayListBean;
import com.hz.constantdelight.bean.common.MainHotListBean;
import com.hz.constantdelight.bean.common.MainIntergralListBean;
import com.hz.constantdelight.bean.common.MainLiveListBean;
import com.hz.constantdelight.bean.common.MainNoticeListBean;
import com.hz.constantdelight.bean.common.MainThemeListBean;
import com.hz.constantdelight.bean.response.MainResp;
import com.hz.constantdelight.ui.activity.GoodsDetailActivity;
import com.hz.constantdelight.ui.activity.ThemeSportDetailActivity;
import com.hz.constantdelight.ui.activity.WebActivity;
import com.hz.constantdelight.ui.activity.login.LoginActivity;
import com.hz.constantdelight.ui.activity.sport.SportDetailActivity;
import com.hz.constantdelight.utils.GlideUtils;
import com.hz.constantdelight.widget.GridItemDecoration;
import com.hz.constantdelight.widget.HorizontalItemDecoration;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.List;

public class MainAdapter extends CustomMultiItemAdapter<IItemType, CustomViewHolder> {

    /**
     * Holds the marquee of the most recently bound notice row. It stays null until initNotice has
     * run, and each rebind overwrites it.
     */
    private MarqueeView tvNotice;

    /**
     * Returns null if no notice row has been bound yet, so callers must check before using it.
     */
    public MarqueeView getMarqueeView() {
        return tvNotice;
    }

    public MainAdapter(List<IItemType> data) {
        super(data);

        // These ids must match the values the beans return from getItemType and the cases in
        // convert. Types 202 to 207 share one list layout and differ only in how their init method
        // fills it.
        addItemType(200, R.layout.item_main_banner);
        addItemType(201, R.layout.item_main_notice);
        addItemType(202, R.layout.item_main_list);
        addItemType(203, R.layout.item_main_list);
        addItemType(204, R.layout.item_main_list);
        addItemType(205, R.layout.item_main_list);
        addItemType(206, R.layout.item_main_list);
        addItemType(207, R.layout.item_main_list);
        addItemType(208, R.layout.item_main_center_banner);
    }

    @Override
    protected void convert(CustomViewHolder helper, IItemType item) {
        // Each cast depends on the bean class that reports that id. An item whose id and class
        // don't match throws ClassCastException here.
        switch (item.getItemType()) {
            case 200:
                initBanner(helper, (MainBannerListBean) item);
                break;
            case 201:
                initNotice(helper, (MainNoticeListBean) item);
                break;
            case 202:
                initAISports(helper, (MainAISportsListBean) item);
                break;
            case 203:
                initLive(helper, (MainLiveListBean) item);
                break;
            case 204:
                initIntegral(helper, (MainIntergralListBean) item);
                break;
            case 205:
                initHot(helper, (MainHotListBean) item);
                break;
            case 206:
                initTheme(helper, (MainThemeListBean) item);
                break;
            case 207:
                initEssay(helper, (MainEssayListBean) item);
                break;
            case 208:
                initCenterBanner(helper, (MainCenterBannerListBean) item);
                break;
        }
    }

    private void initCenterBanner(CustomViewHolder helper, MainCenterBannerListBean item) {
        ImageView imageView = helper.getView(R.id.iv_pic);
        // Only the first advertisement is shown. The list must hold at least one entry, because
        // get(0) throws on an empty list.
        MainResp.AppCentreAdvertisementBean advertisementBean = item.appCentreAdvertisement.get(0);
        GlideUtils.loadRoundCircleImage(helper.itemView.getContext(), FileUtil.staticResourceCheck(advertisementBean.image), imageView, DensityUtil.dip2px(10), R.drawable.bg_placeholder_landscape);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops a rapid second tap, so one tap burst starts one WebActivity.
                if (DebounceCheckUtil.isDoubleClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // web_type is always forwarded. Type 1 adds eassy_id from articleId and type 2
                // adds web_url from outerChainUrl. Any other type sends web_type alone.
                bundle.putInt("web_type", advertisementBean.type);
                switch (advertisementBean.type) {
                    case 1:
                        bundle.putString("eassy_id", advertisementBean.articleId);
                        break;
                    case 2:
                        bundle.putString("web_url", advertisementBean.outerChainUrl);
                        break;
                }
                Intent intent = new Intent(helper.itemView.getContext(), WebActivity.class);
                intent.putExtras(bundle);
                helper.itemView.getContext().startActivity(intent);
            }
        });
    }

    private void initEssay(CustomViewHolder helper, MainEssayListBean item) {
        // addOnClickListener routes taps on tv_more to the outer adapter's child-click listener,
        // so the host screen, not this adapter, decides where "more" leads.
        helper.setText(R.id.tv_title, "运动资讯")
                .setText(R.id.tv_more, "更多资讯")
                .setGone(R.id.tv_more, true)
                .addOnClickListener(R.id.tv_more);

        RecyclerView rv = helper.getView(R.id.rv_content);
        // A new adapter and layout manager are made on every bind. A recycled row therefore drops
        // whatever list it showed before.
        MainEssayAdapter adapter = new MainEssayAdapter();
        rv.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext()));
        rv.setAdapter(adapter);
        adapter.setNewData(item.appSportInfomationList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An empty or null user id counts as logged out. The user gets a toast and
                // LoginActivity, and the tapped item is not opened.
                if (TextUtils.isEmpty(HzApp.getApp().getUserid())) {
                    ToastUtil.showToast(helper.itemView.getContext(), "请先登录");
                    Intent intent = new Intent(helper.itemView.getContext(), LoginActivity.class);
                    helper.itemView.getContext().startActivity(intent);
                    return;
                }
                // getItem gives null for a position outside the data, so the guard stops a stale
                // tap from building an empty request.
                MainResp.AppSportInfomationListBean bean = (MainResp.AppSportInfomationListBean) adapter.getItem(position);
                if (bean == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // Uses the same web_type 1 and eassy_id pair as a type-1 center advertisement, so
                // WebActivity treats both alike.
                bundle.putInt("web_type", 1);
                bundle.putString("eassy_id", bean.id);
                Intent intent = new Intent(helper.itemView.getContext(), WebActivity.class);
                intent.putExtras(bundle);
                helper.itemView.getContext().startActivity(intent);
            }
        });
    }

    private void initTheme(CustomViewHolder helper, MainThemeListBean item) {
        helper.setText(R.id.tv_title, "主题课程")
                .setText(R.id.tv_more, "更多课程")
                .setGone(R.id.tv_more, true)
                .addOnClickListener(R.id.tv_more);

        RecyclerView rv = helper.getView(R.id.rv_content);
        MainThemeAdapter adapter = new MainThemeAdapter();
        // Scrolls horizontally, unlike the vertical essay list.
        rv.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Item decorations stay on a recycled RecyclerView across binds. Without this count check,
        // every rebind would add another 15dp gap.
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new HorizontalItemDecoration(SizeUtils.dp2px(15)));
        }
        rv.setAdapter(adapter);
        adapter.setNewData(item.appCourseList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (TextUtils.isEmpty(HzApp.getApp().getUserid())) {
                    ToastUtil.showToast(helper.itemView.getContext(), "请先登录");
                    Intent intent = new Intent(helper.itemView.getContext(), LoginActivity.class);
                    helper.itemView.getContext().startActivity(intent);
                    return;
                }
                MainResp.AppCourseListBean bean = (MainResp.AppCourseListBean) adapter.getItem(position);
                if (bean == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("theme_sport_id", bean.id);
                Intent intent = new Intent(helper.itemView.getContext(), ThemeSportDetailActivity.class);
                intent.putExtras(bundle);
                helper.itemView.getContext().startActivity(intent);
            }
        });
    }

    private void initHot(CustomViewHolder helper, MainHotListBean item) {
        helper.setText(R.id.tv_title, "热门赛事")
                .setText(R.id.tv_more, "更多赛事")
                .setGone(R.id.tv_more, true)
                .addOnClickListener(R.id.tv_more);

        RecyclerView rv = helper.getView(R.id.rv_content);
        MainHotRaceAdapter adapter = new MainHotRaceAdapter();
        rv.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new HorizontalItemDecoration(SizeUtils.dp2px(15)));
        }
        rv.setAdapter(adapter);
        // The bean field is appHostRaceListList. The item class it holds is read back as
        // AppHostRaceListBean in the click handler.
        adapter.setNewData(item.appHostRaceListList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (TextUtils.isEmpty(HzApp.getApp().getUserid())) {
                    ToastUtil.showToast(helper.itemView.getContext(), "请先登录");
                    Intent intent = new Intent(helper.itemView.getContext(), LoginActivity.class);
                    helper.itemView.getContext().startActivity(intent);
                    return;
                }
                MainResp.AppHostRaceListBean bean = (MainResp.AppHostRaceListBean) adapter.getItem(position);
                if (bean == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // A hot race opens WebActivity with the same keys as an essay, using the race
                // bean's id as eassy_id.
                bundle.putInt("web_type", 1);
                bundle.putString("eassy_id", bean.id);
                Intent intent = new Intent(helper.itemView.getContext(), WebActivity.class);
                intent.putExtras(bundle);
                helper.itemView.getContext().startActivity(intent);
            }
        });
    }

    private void initIntegral(CustomViewHolder helper, MainIntergralListBean item) {
        helper.setText(R.id.tv_title, "积分商城")
                .setText(R.id.tv_more, "进入商城")
                .setGone(R.id.tv_more, true)
                .addOnClickListener(R.id.tv_more);

        RecyclerView rv = helper.getView(R.id.rv_content);
        MainGoodsAdapter adapter = new MainGoodsAdapter();
        // Same once-only decoration guard as the horizontal sections, here with
        // GridItemDecoration. It spaces a two-column grid of goods.
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new GridItemDecoration(SizeUtils.dp2px(15)));
        }
        rv.setLayoutManager(new GridLayoutManager(helper.itemView.getContext(), 2));
        rv.setAdapter(adapter);
        adapter.setNewData(item.appCommodityList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (TextUtils.isEmpty(HzApp.getApp().getUserid())) {
                    ToastUtil.showToast(helper.itemView.getContext(), "请先登录");
                    Intent intent = new Intent(helper.itemView.getContext(), LoginActivity.class);
                    helper.itemView.getContext().startActivity(intent);
                    return;
                }
                MainResp.AppCommodityListBean bean = (MainResp.AppCommodityListBean) adapter.getItem(position);
                if (bean == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // GoodsDetailActivity receives only the commodity id under goods_id.
                bundle.putString("goods_id", bean.id);
                Intent intent = new Intent(helper.itemView.getContext(), GoodsDetailActivity.class);
                intent.putExtras(bundle);
                helper.itemView.getContext().startActivity(intent);
            }
        });
    }

    private void initLive(CustomViewHolder helper, MainLiveListBean item) {
        helper.setText(R.id.tv_title, "直播课程")
                .setText(R.id.tv_more, "更多课程")
                .setGone(R.id.tv_more, true)
                .addOnClickListener(R.id.tv_more);

        RecyclerView rv = helper.getView(R.id.rv_content);
        MainLiveAdapter adapter = new MainLiveAdapter();
        // The live list uses the same two-column grid and the same 15dp once-only decoration as
        // the goods list.
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new GridItemDecoration(SizeUtils.dp2px(15)));
        }
        rv.setLayoutManager(new GridLayoutManager(helper.itemView.getContext(), 2));
        rv.setAdapter(adapter);
        adapter.setNewData(item.appLiveList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (TextUtils.isEmpty(HzApp.getApp().getUserid())) {
                    ToastUtil.showToast(helper.itemView.getContext(), "请先登录");
                    Intent intent = new Intent(helper.itemView.getContext(), LoginActivity.class);
                    helper.itemView.getContext().startActivity(intent);
                    return;
                }
                MainResp.AppLiveListBean bean = (MainResp.AppLiveListBean) adapter.getItem(position);
                if (bean == null) {
                    return;
                }
            }
        });
    }

    private void initAISports(CustomViewHolder helper, MainAISportsListBean item) {
        // No child-click target is registered for tv_more here, unlike every other section, so
        // this row offers no "more" tap.
        helper.setText(R.id.tv_title, "AI运动")
                .setGone(R.id.tv_more, false);

        RecyclerView rv = helper.getView(R.id.rv_content);
        MainSportsAdapter adapter = new MainSportsAdapter();
        // Five columns and no decoration. Five subjects therefore fill one row.
        rv.setLayoutManager(new GridLayoutManager(helper.itemView.getContext(), 5));
        rv.setAdapter(adapter);
        adapter.setNewData(item.appSubjectList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (TextUtils.isEmpty(HzApp.getApp().getUserid())) {
                    ToastUtil.showToast(helper.itemView.getContext(), "请先登录");
                    Intent intent = new Intent(helper.itemView.getContext(), LoginActivity.class);
                    helper.itemView.getContext().startActivity(intent);
                    return;
                }
                MainResp.AppSubjectListBean bean = (MainResp.AppSubjectListBean) adapter.getItem(position);
                if (bean == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The bundle is filled before the branch but only used when a detail screen is
                // opened.
                bundle.putString("subject_id", bean.id);

                // The last entry is not a subject; it signals the rank panel to close
                if (position != adapter.getData().size() - 1) {
                    Intent intent = new Intent(helper.itemView.getContext(), SportDetailActivity.class);
                    intent.putExtras(bundle);
                    helper.itemView.getContext().startActivity(intent);
                } else {
                    LiveEventBus.get("event_close_rank", Boolean.class).post(true);
                }
            }
        });
    }

    private void initNotice(CustomViewHolder helper, MainNoticeListBean item) {
        // Overwrites the shared field, so getMarqueeView returns this row's marquee.
        tvNotice = helper.getView(R.id.tv_notice);
        List<String> objs = new ArrayList<>();
        // Titles are added in list order, so marquee position i matches appNoticeList index i,
        // which the click listener relies on.
        for (MainResp.NoticeListBean noticeListBean : item.appNoticeList) {
            objs.add(noticeListBean.title);
        }
        tvNotice.startWithList(objs);
        tvNotice.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                // Looks up the tapped notice by the marquee's position before the login check. The
                // bean is only used once the user is logged in.
                MainResp.NoticeListBean bean = item.appNoticeList.get(position);
                if (TextUtils.isEmpty(HzApp.getApp().getUserid())) {
                    ToastUtil.showToast(helper.itemView.getContext(), "请先登录");
                    Intent intent = new Intent(helper.itemView.getContext(), LoginActivity.class);
                    helper.itemView.getContext().startActivity(intent);
                    return;
                }

                Bundle bundle = new Bundle();
                // contentOrLink 1 maps to web_type 3, and any other value, including 0, maps to 2.
                // Both eassy_id and web_url are put in either case.
                bundle.putInt("web_type", bean.contentOrLink == 1 ? 3 : 2);
                bundle.putString("eassy_id", bean.id);
                bundle.putString("web_url", bean.linkUrl);

                Intent intent = new Intent(helper.itemView.getContext(), WebActivity.class);
                intent.putExtras(bundle);
                helper.itemView.getContext().startActivity(intent);
            }
        });
    }

    private void initBanner(CustomViewHolder helper, MainBannerListBean item) {

    }
}
