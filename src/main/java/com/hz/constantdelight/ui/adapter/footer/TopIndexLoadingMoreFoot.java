/*
 * Follows the same footer contract as LoadingMoreFoot but inflates layout_load_more_topindex,
 * which must still contain views with the tv_loading, tv_failed and tv_no_more ids, because
 * LoadMoreView looks these ids up in that layout.
 */
package com.hz.constantdelight.ui.adapter.footer;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.hz.constantdelight.R;

public class TopIndexLoadingMoreFoot extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.layout_load_more_topindex;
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
