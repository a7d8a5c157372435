/*
 * Binds each notification into a row with its title, content, a shortened timestamp and a
 * read-state icon. The delete button is exposed as a child click for whoever owns the adapter to
 * handle.
 */
package com.hz.constantdelight.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.hz.baserequest.adapter.CustomQuickAdapter;
import com.hz.baserequest.adapter.CustomViewHolder;
import com.hz.baserequest.utils.TimeUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.bean.response.InformationListResp;

/**
 * @Description : 消息通知
 */
public class InformationCenterAdapter extends CustomQuickAdapter<InformationListResp, CustomViewHolder> {

    public InformationCenterAdapter() {
        super(R.layout.item_information_center);
    }

    /**
     * gmtCreate is reformatted from "yyyy-MM-dd HH:mm:ss" to "yyyy-MM-dd HH:mm", which drops the
     * seconds. hasRead equal to 0 selects the _yes icon, and any other value selects the _no icon.
     */
    @Override
    protected void convert(CustomViewHolder helper, InformationListResp item) {
        ((TextView) helper.getView(R.id.tv_title)).setText(checkEmptyText(item.getTitle()));
        ((TextView) helper.getView(R.id.tv_desrc)).setText(checkEmptyText(item.getContent()));
        ((TextView) helper.getView(R.id.tv_time)).setText(checkEmptyText(TimeUtil.formatTime(item.getGmtCreate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm")));
        ((ImageView)helper.getView(R.id.iv_icon)).setImageResource(item.getHasRead()==0?R.drawable.icon_information_ling_yes:R.drawable.icon_information_ling_no);

        // Deletion itself is not done here; the tap is only registered so the adapter's owner
        // receives it.
        helper.addOnClickListener(R.id.tv_delete);
    }
}
