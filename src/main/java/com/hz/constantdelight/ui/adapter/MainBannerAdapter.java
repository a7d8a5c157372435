/*
 * Feeds a banner carousel of video cards, each page showing a course name, level, calorie text and
 * a muted video player whose URL goes through the app proxy. viewMap keeps one player per tag
 * "jzvd_" plus position, so playIndexVideo can start the current page's player and pause and
 * release all others. The init flag starts position 1 on its first bind only. Callers can set
 * listenerPlayer to a tag, and that player starts when it reports event 11. Tapping a card's cover
 * logs an analytics event and opens the theme course screen.
 */
package com.hz.constantdelight.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hz.constantdelight.R;
import com.hz.constantdelight.base.HzApp;
import com.hz.constantdelight.bean.common.BannerVideoData;
import com.hz.constantdelight.databinding.ItemBannerViewBinding;
import com.hz.constantdelight.ui.activity.ThemeSportDetailActivity;
import com.hz.constantdelight.utils.GlideUtils;
import com.hz.constantdelight.utils.StaticDataUtil;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.adapter.BannerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.song.videoplayer.DemoQSVideoView;
import org.song.videoplayer.PlayListener;

public class MainBannerAdapter extends BannerAdapter<BannerVideoData, MainBannerAdapter.BannerViewHolder> {

    private FragmentActivity activity;
    /**
     * Stays true only until position 1 is bound for the first time. After that, auto-start in
     * onBindView never runs again for this adapter.
     */
    private boolean init = true;
    /**
     * Public so callers can name the tag of a player that should start once it reports event 11.
     * It is reset to empty after use.
     */
    public String listenerPlayer = "";
    /**
     * Maps a position tag to the player bound there. onBindView keeps it at one key per player and
     * one player per key.
     */
    private HashMap<String, DemoQSVideoView> viewMap = new HashMap<>();

    public MainBannerAdapter(List<BannerVideoData> mDatas, FragmentActivity activity) {
        super(mDatas);

        this.activity = activity;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        ItemBannerViewBinding binding = ItemBannerViewBinding.inflate(activity.getLayoutInflater());
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(binding);
    }

    /**
     * Example: index 2 builds key jzvd_2, so that player plays if it has something queued, and
     * every other player is paused and released. Index -1 matches no key, so every player is
     * stopped before the map is cleared.
     */
    public void playIndexVideo(int index) {
        String key = "jzvd_" + index;
        for (Map.Entry<String, DemoQSVideoView> item : viewMap.entrySet()) {
            String tag = item.getKey();
            DemoQSVideoView playerView = item.getValue();
            if (tag.equals(key)) {
                if (playerView.getNowPlayIndex() != -1) {
                    playerView.play();
                }
                continue;
            }
            playerView.pause();
            playerView.release();
        }
        // 如果是-1，清空map
        if (index == -1) {
            viewMap.clear();
        }
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerVideoData data, int position, int size) {
        holder.mBinding.tvCourseName.setText(data.getName());
        holder.mBinding.tvLevel.setText(data.getLevelValue());
        // Concatenating with "" turns the calorie value into a string, whatever numeric type it
        // is, before the conversion helper formats it into tvCalorie.
        String calorie = data.getCalorie() + "";
        StaticDataUtil.setCalorieCovert2(calorie, holder.mBinding.tvCalorie);
        DemoQSVideoView playerView = holder.mBinding.videoPlayer;
        GlideUtils.loadImage(playerView.getContext(), data.getShowImg(), playerView.getCoverImageView(), R.drawable.bg_placeholder_landscape);
        playerView.isShowWifiDialog = false;
        String tag = "jzvd_" + position;
        playerView.setTag(tag);
        // When this position was last bound to a different view, that older player is paused and
        // released so two players never share one tag.
        if (viewMap.containsKey(tag) && viewMap.get(tag) != playerView) {
            viewMap.get(tag).pause();
            viewMap.get(tag).release();
        }
        // A recycled view may still sit under the tag of its old position. Removing it first keeps
        // each player under exactly one key.
        viewMap.values().remove(playerView);
        viewMap.put(tag, playerView);
        playerView.setMute(true);
        // An empty URL skips setUp, and a recycled player keeps its earlier video, so it is taken
        // out of the map and nothing is queued for that page.
        if (!TextUtils.isEmpty(data.getVideoUrl())) {
            playerView.setUp(proxyUrl(data.getVideoUrl()), "");
        } else {
            viewMap.remove(tag);
        }
        // The listener is replaced on every bind and captures this binding's player, so a recycled
        // view reacts only to its current page.
        playerView.setPlayListener(new PlayListener() {
            @Override
            public void onStatus(int status) {
                // Restart playback when the status reports the video has finished
                if (status == 5) {
                    playerView.play();
                }
            }

            @Override
            public void onEvent(int event, Integer... args) {
                if (event == 11) {
                    // The tag compared here is the one set just above, so callers must put a value
                    // of the form jzvd_ plus position into listenerPlayer.
                    if (listenerPlayer.equals(playerView.getTag().toString())) {
                        playerView.play();
                        listenerPlayer = "";
                    }
                }
            }

            @Override
            public void onMode(int mode) {
            }
        });

        // Example: the first time position 1 binds, it plays if its video is queued. init turns
        // false even when nothing played, so later binds of position 1 don't auto-start.
        if (init && position == 1) {
            if (playerView.getNowPlayIndex() != -1) {
                playerView.play();
            }
            init = false;
        }
        holder.mBinding.coverView.setOnClickListener(v -> {
            // Logs the home_banner_video analytics event before leaving the screen.
            MobclickAgent.onEvent(activity, "home_banner_video");
            Bundle bundle = new Bundle();
            // Both ids are sent as strings: the topic id as theme_sport_id and the item id as
            // theme_class_id.
            bundle.putString("theme_sport_id", String.valueOf(data.getTopicId()));
            bundle.putString("theme_class_id", String.valueOf(data.getId()));

            Intent intent = new Intent(activity, ThemeSportDetailActivity.class);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        });
    }

    /**
     * Keeps the view binding so onBindView can reach every view of the page without lookups.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ItemBannerViewBinding mBinding;

        public BannerViewHolder(ItemBannerViewBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    /**
     * The player is given the URL returned by the proxy object that HzApp holds, not the raw video
     * URL.
     */
    private String proxyUrl(String url) {
        return HzApp.getApp().getProxy().getProxyUrl(url);
    }
}
