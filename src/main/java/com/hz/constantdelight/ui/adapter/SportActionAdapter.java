/*
 * Lists the action clips of a themed sport course and marks the clip at playingIndex as playing.
 * That row shows the cover overlay, the playing icon and tvTitle2; every other row shows tv_title
 * instead. Each row also writes the clip URL, title and duration into text views, then loads a
 * thumbnail.
 */
package com.hz.constantdelight.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hz.baserequest.adapter.CustomQuickAdapter;
import com.hz.baserequest.adapter.CustomViewHolder;
import com.hz.constantdelight.R;
import com.hz.constantdelight.base.HzApp;
import com.hz.constantdelight.bean.response.ThemeSportDetailResp;

public class SportActionAdapter extends CustomQuickAdapter<ThemeSportDetailResp.CoursesBean.ImagesBean, CustomViewHolder> {

    /**
     * Adapter position of the highlighted row, defaulting to the first. A value outside the list
     * simply highlights no row.
     */
    private int playingIndex = 0;

    public SportActionAdapter() {
        super(R.layout.item_theme_sport_action_list);
    }

    /**
     * Both the previously highlighted row and the new one change, so the whole list is rebound.
     */
    public void setPlayingIndex(int index) {
        playingIndex = index;
        this.notifyDataSetChanged();
    }

    @Override
    protected void convert(CustomViewHolder helper, ThemeSportDetailResp.CoursesBean.ImagesBean item) {

        // v_padding is hidden on the first row only, so spacing appears between rows but not above
        // the first.
        helper.getView(R.id.v_padding).setVisibility(helper.getAbsoluteAdapterPosition() == 0 ? View.GONE : View.VISIBLE);
        if (helper.getAbsoluteAdapterPosition() == playingIndex) {
            helper.getView(R.id.tvCover).setVisibility(View.VISIBLE);
            helper.getView(R.id.ivIconPlaying).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_title).setVisibility(View.GONE);
            helper.getView(R.id.tvTitle2).setVisibility(View.VISIBLE);

        } else {
            helper.getView(R.id.tvCover).setVisibility(View.GONE);
            helper.getView(R.id.ivIconPlaying).setVisibility(View.GONE);
            helper.getView(R.id.tv_title).setVisibility(View.VISIBLE);
            helper.getView(R.id.tvTitle2).setVisibility(View.GONE);
        }

        ((TextView) helper.getView(R.id.tv_url)).setText(item.getVideo());
        ((TextView) helper.getView(R.id.tv_title)).setText(item.getTitle());
        ((TextView) helper.getView(R.id.tvTitle2)).setText(item.getTitle());
        ((TextView) helper.getView(R.id.tvDuration)).setText(item.getDuration());


        // When the clip has no cover image, the video URL itself is handed to Glide as the
        // thumbnail source.
        String url = TextUtils.isEmpty(item.getCoverImage()) ? item.getVideo() : item.getCoverImage();

        // Loading with the application context ties the request to the app's lifecycle instead of
        // a screen's. img_empty is shown on failure and the rectangle placeholder while loading.
        Glide.with(HzApp.getApp()).load(checkEmptyText(url))
                .error(R.drawable.img_empty)
                .placeholder(R.drawable.bg_placeholder_rectangle)
                .into(((ImageView)helper.getView(R.id.iv_bg)));



    }
}
