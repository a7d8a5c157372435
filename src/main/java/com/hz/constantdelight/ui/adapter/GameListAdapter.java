/*
 * Binds game cards with a cover image, name, difficulty label, duration in minutes and
 * player-count label.
 */
package com.hz.constantdelight.ui.adapter;

import android.widget.ImageView;

import com.hz.baserequest.adapter.CustomQuickAdapter;
import com.hz.baserequest.adapter.CustomViewHolder;
import com.hz.baserequest.utils.FileUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.base.HzApp;
import com.hz.constantdelight.bean.common.GameBean;
import com.hz.constantdelight.utils.GlideUtils;

public class GameListAdapter extends CustomQuickAdapter<GameBean, CustomViewHolder> {

    public GameListAdapter() {
        super(R.layout.item_game_list);
    }

    @Override
    protected void convert(CustomViewHolder holder, GameBean item) {

        // The corner radius 20 is passed as is, without the dp conversion the other adapters
        // apply.
        GlideUtils.loadRoundCircleImage(HzApp.getApp(), FileUtil.staticResourceCheck(item.getCoverImage())
                , (ImageView) holder.getView(R.id.ivCover), 20, R.drawable.bg_placeholder_landscape);

        // numberOfGames 2 selects the two-player label, and any other value selects the
        // single-player label.
        holder.setText(R.id.tvName, item.getName())
                .setText(R.id.tvLevel, getLevel(item.getDifficulty()))
                .setText(R.id.tvTime, item.getDuration() + "分钟")
                .setText(R.id.tvPerson, item.getNumberOfGames() == 2 ? "双人" : "单人");
    }

    /**
     * Maps difficulty 1 to 3 to bracketed labels; any other value returns an empty string, so the
     * level text is left blank.
     */
    private String getLevel(int level) {
        switch (level) {
            case 1:
                return "【简单】";
            case 2:
                return "【普通】";
            case 3:
                return "【困难】";
            default:
                return "";
        }
    }
}
