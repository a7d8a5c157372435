/*
 * Shows each search-history record as a tag using item_search_tag, writing its keywords into
 * tv_tags after passing them through checkEmptyText.
 */
package com.hz.constantdelight.ui.adapter;

import com.hz.baserequest.adapter.CustomQuickAdapter;
import com.hz.baserequest.adapter.CustomViewHolder;
import com.hz.constantdelight.R;
import com.hz.constantdelight.bean.response.SearchIndexResp;

public class SearchTagAdapter extends CustomQuickAdapter<SearchIndexResp.SearchRecordsListBean, CustomViewHolder> {
    public SearchTagAdapter() {
        super(R.layout.item_search_tag);
    }

    @Override
    protected void convert(CustomViewHolder helper, SearchIndexResp.SearchRecordsListBean item) {
        helper.setText(R.id.tv_tags,checkEmptyText(item.keywords));
    }
}
