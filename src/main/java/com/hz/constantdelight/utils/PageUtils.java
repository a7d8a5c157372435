/*
 * Drives paged loading for a list shown through a BaseQuickAdapter, with an optional
 * SmartRefreshLayout for pull-to-refresh. The caller sets nextPageIndex and isNetWork before a
 * request. On success it passes the result to loadFinish, which ends the refresh and hands
 * non-null data to onDataLoad. On failure it calls onLoadFailed. Page 1 always replaces the list,
 * while later pages append to it.
 */
package com.hz.constantdelight.utils;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class PageUtils {
    private RecyclerView rvList;
    private BaseQuickAdapter adapter;
    /**
     * 是否是网络数据
     */
    public boolean isNetWork;
    private SmartRefreshLayout refreshLayout;
    /**
     * The page being requested. A value of 1 means refresh and replace; anything above 1 means
     * load more and append. onLoadFailed steps it back, so a caller that increments it before each
     * request re-requests the same page.
     */
    public int nextPageIndex = 1;

    public PageUtils(RecyclerView rvList, BaseQuickAdapter adapter, SmartRefreshLayout refreshLayout) {
        this.rvList = rvList;
        this.adapter = adapter;
        this.refreshLayout = refreshLayout;
    }

    /**
     * 接口请求完成, 处理刷新和加载逻辑
     */

    public void loadFinish(List models) {
        // Clears the busy flag and re-enables load-more on every finish, whether data came back or
        // not.
        isNetWork = false;
        adapter.setEnableLoadMore(true);
        if (nextPageIndex == 1) {
            if (refreshLayout != null)
                refreshLayout.finishRefresh();
        }
        if (models != null) {
            onDataLoad(models);
        } else {
            // A null result on the first page empties the list. On a later page it only ends
            // load-more.
            if (nextPageIndex == 1) {
                adapter.setNewData(null);
            } else
                adapter.loadMoreEnd(false);
        }
    }

    /**
     * 接口数据加载完成，处理数据
     *
     * @param data 加载数据
     */
    public void onDataLoad(List data) {

        if (data != null && data.size() > 0) {
            if (nextPageIndex > 1) {
                adapter.addData(data);
                // A page with fewer than 10 items is taken as the last one. For example, 7 items
                // on page 3 ends load-more, while 10 items completes and allows another page.
                if (data.size() < 10) {
                    adapter.loadMoreEnd(true);
                } else {
                    adapter.loadMoreComplete();
                }
            } else {
                adapter.setNewData(data);
                if (data.size() < 10) {
                    adapter.loadMoreEnd(true);
                }
                // After a first page, load-more is turned off when the items do not fill rvList.
                adapter.disableLoadMoreIfNotFullPage(rvList);
            }
        } else {
            // An empty, non-null list is handled like a null one: the list is cleared on page 1,
            // otherwise load-more ends.
            if (nextPageIndex == 1) {
                adapter.setNewData(null);
            } else {
                adapter.loadMoreEnd(true);
            }
        }
    }

    /**
     * 接口请求失败，结束刷新或加载，并回退页码
     */

    public void onLoadFailed() {
        isNetWork = false;
        if (nextPageIndex > 1) {
            adapter.loadMoreFail();
            // Undoes the caller's page increment. For example, a failure on page 3 leaves
            // nextPageIndex at 2.
            nextPageIndex = nextPageIndex - 1;
        } else {
            if (refreshLayout != null)
                refreshLayout.finishRefresh();
        }
        adapter.setEnableLoadMore(true);
    }


}
