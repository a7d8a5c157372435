/*
 * Builds the video screen from an intent carrying a title and a video address, then checks that
 * the title view shows the title, that the player holds that address with looping on, and that the
 * close button finishes the screen.
 */
package com.hz.constantdelight.ui.activity;

import static com.hz.constantdelight.JobSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.hz.constantdelight.AppRunner;
import com.hz.constantdelight.R;
import com.hz.constantdelight.base.HzApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Job "video": the player screen opens on a video address with its title and closes. */
@RunWith(AppRunner.class)
public class VideoActivityTest {

    @Test
    public void playsTheVideoUnderItsTitleAndCloses() {
        // Both extras are read back below, the title from tv_title and the address from the
        // player's data source, so renaming either key fails an assert.
        Intent intent = new Intent(HzApp.getApp(), VideoActivity.class)
                .putExtra(VideoActivity.VIDEO_TITLE, "跳绳回放")
                .putExtra(VideoActivity.VIDEO_INFO, "http://localhost:1/files/replay.mp4");
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        settle(500);
        assertEquals("跳绳回放", ((TextView) video.findViewById(R.id.tv_title)).getText().toString());
        Jzvd player = video.findViewById(R.id.videoplayer);
        assertEquals("http://localhost:1/files/replay.mp4", player.jzDataSource.getCurrentUrl());
        // The player must be set to repeat the clip.
        assertTrue(player.jzDataSource.looping);
        video.findViewById(R.id.btn_close).performClick();
        assertTrue(video.isFinishing());
    }
}
