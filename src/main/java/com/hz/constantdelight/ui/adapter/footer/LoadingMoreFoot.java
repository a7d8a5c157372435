/*
 * Supplies the footer layout used while a BaseQuickAdapter list loads more, plus the ids of its
 * loading, failed and no-more views, which LoadMoreView shows or hides as the load state changes.
 */
package com.hz.constantdelight.ui.adapter.footer;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.hz.constantdelight.R;

public class LoadingMoreFoot extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.layout_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.tv_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.tv_failed;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.tv_no_more;
    }
}
