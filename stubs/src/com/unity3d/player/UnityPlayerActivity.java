package com.unity3d.player;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Stand-in for the Unity engine's player activity, which runs the embedded games. The engine and
 * its games are not part of this build: the screen offers only what a game sends back to the app,
 * as plain buttons that send its broadcast and close: leaving (QUITE_GAME, QuiteType 1) and sharing
 * (SHARE_GAME with the ShareType the app knows: 0 timeline, 1 chat, 2 link).
 */
public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.VERTICAL);
        buttons.addView(button("离开游戏", new Intent("QUITE_GAME").putExtra("QuiteType", 1)));
        String[] shares = {"分享到朋友圈", "分享给微信好友", "复制分享链接"};
        for (int type = 0; type < shares.length; type++) {
            buttons.addView(button(shares[type], new Intent("SHARE_GAME").putExtra("ShareType", type)));
        }
        setContentView(buttons);
    }

    private Button button(String text, Intent broadcast) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(v -> {
            sendBroadcast(broadcast);
            finish();
        });
        return button;
    }
}
