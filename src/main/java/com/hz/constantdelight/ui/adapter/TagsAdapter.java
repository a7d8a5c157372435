/*
 * Binds a list of tag strings into item_tag rows, passing each through checkEmptyText before it is
 * shown in tv_tag.
 */
package com.hz.constantdelight.ui.adapter;

import com.hz.baserequest.adapter.CustomQuickAdapter;
import com.hz.baserequest.adapter.CustomViewHolder;
import com.hz.constantdelight.R;

public class TagsAdapter extends CustomQuickAdapter<String, CustomViewHolder> {

    public TagsAdapter() {
        super(R.layout.item_tag);
    }

    @Override
    protected void convert(CustomViewHolder helper, String item) {
        helper.setText(R.id.tv_tag, checkEmptyText(item));
    }

}
