/*
 * Keeps the page state for a banner list fed by paged requests, holding the shared data list, the
 * BannerAdapter and an optional SmartRefreshLayout. When nextPageIndex is 1 it is the first page:
 * results replace the list and the refresh indicator is stopped. A later page appends its results
 * instead. loadFinish and onLoadFailed both clear isNetWork, and a failed later page steps
 * nextPageIndex back by one.
 */
package com.hz.constantdelight.utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PageBannerUtils {

    public int nextPageIndex = 1;
    private ArrayList dataList;
    public boolean isNetWork;
    private BannerAdapter adapter;
    private SmartRefreshLayout refreshLayout;

    public PageBannerUtils(ArrayList dataList, BannerAdapter adapter, SmartRefreshLayout refreshLayout) {
        this.dataList = dataList;
        this.adapter = adapter;
        this.refreshLayout = refreshLayout;
    }



    /**
     * A null list on the first page empties the banner; on a later page, null leaves the list as
     * it was.
     */
    public <T> void loadFinish(List<T> list) {
        isNetWork = false;
        if (nextPageIndex == 1 && refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        if (list != null) {
            onDataLoad(list);
        } else {
            if (nextPageIndex == 1) {
                dataList.clear();
                adapter.setDatas(dataList);
            }
        }
    }


    /**
     * @Des 请求数据成功
     */
    public <T> void onDataLoad(List<T> newsList) {
        if (newsList != null && newsList.size() > 0) {
            // Empty results on a later page keep what is shown, while on the first page they clear
            // it; the adapter receives the list in every case.
            if (nextPageIndex > 1) {
                dataList.addAll(newsList);
            } else {
                dataList.clear();
                dataList.addAll(newsList);
            }
        } else {
            if (nextPageIndex == 1) {
                dataList.clear();
            }
        }
        adapter.setDatas(dataList);
    }

    /**
     * @Des 请求数据失败
     */
    public void onLoadFailed() {
        isNetWork = false;
        if (nextPageIndex > 1) {
            nextPageIndex--;
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        }
    }
}
