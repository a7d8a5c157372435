/*
 * Drives the motion-game screens against a BackendServer started for each test and a user signed
 * in through TrainingSupport. The list opens the detail, and the detail opens the ranking and the
 * game. Leaving the game leads to the feedback questions, whose answers end up in the server's
 * store. Each hop reads the intent the previous screen started and builds the next screen from it,
 * so screens are linked only through those intents. A second test follows a deep link with and
 * without a signed-in user.
 */
package com.hz.constantdelight.ui.activity.game;

import static com.hz.constantdelight.JobSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hz.constantdelight.AppRunner;
import com.hz.constantdelight.JobSupport;
import com.hz.constantdelight.R;
import com.hz.constantdelight.ui.activity.sport.TrainingSupport;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.BackendServer;
import standin.server.Store;

/** Job "motion games": list, detail, ranking, starting the game and the feedback after it. */
@RunWith(AppRunner.class)
public class GameListActivityTest {
    private BackendServer server;
    /**
     * The login result; its token is compared with the one handed to the game in gameInfo.
     */
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        server = JobSupport.startServer();
        user = TrainingSupport.login(server, "13900000018");
        // Camera and storage are granted before any screen opens, so no permission request stands
        // between a tap and the screen it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * setup runs the screen through create, start and resume. The 1000 ms settle comes before any
     * assert reads views that are filled from server replies.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle(1000);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void pickAGameSeeItsRankingPlayItAndGiveFeedback() {
        GameListActivity list = open(GameListActivity.class, new Intent());
        RecyclerView games = list.findViewById(R.id.rv_content);
        assertEquals("the phone's open games, the top one first", 2, games.getAdapter().getItemCount());
        games.getChildAt(0).performClick();
        // getNextStartedActivity removes the intent it returns, so each later call sees only
        // starts made after it.
        Intent toDetail = shadowOf(list).getNextStartedActivity();

        GameDetailActivity detail = open(GameDetailActivity.class, toDetail);
        assertEquals("水果忍者", text(detail, R.id.tvName));
        detail.findViewById(R.id.ivRank).performClick();
        GameRankActivity rank = open(GameRankActivity.class, shadowOf(detail).getNextStartedActivity());
        RecyclerView rows = rank.findViewById(R.id.rankList);
        assertEquals("晨跑的猫", ((TextView) rows.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        assertEquals("150", ((TextView) rows.getChildAt(0).findViewById(R.id.tvScore)).getText().toString());

        // Starting the game is also recorded on the server, which the participant count read from
        // the store right after checks.
        detail.findViewById(R.id.tvCommit).performClick();
        settle(500);
        Intent game = shadowOf(detail).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), game.getComponent().getClassName());
        JsonObject gameInfo = com.google.gson.JsonParser.parseString(game.getStringExtra("gameInfo")).getAsJsonObject();
        // The game receives the session as "JSESSIONID=" followed by the login token.
        assertEquals("JSESSIONID=" + user.get("token").getAsString(), gameInfo.get("token").getAsString());
        assertEquals("用户0018", gameInfo.get("userName").getAsString());
        assertEquals(13, server.store().first("aigame", Store.where("id", 301)).get("numberOfParticipants").getAsInt());

        UnityPlayerActivity player = open(UnityPlayerActivity.class, game);
        // The exit control is found by its text "离开游戏" through Goods1FragmentTest.find.
        com.hz.constantdelight.ui.fragment.Goods1FragmentTest.find(player.getWindow().getDecorView(), "离开游戏").performClick();
        settle(200);
        assertTrue(player.isFinishing());
        // The feedback screen is the detail screen's next start after the game, not something the
        // player started.
        GameQuestionActivity question = open(GameQuestionActivity.class, shadowOf(detail).getNextStartedActivity());
        question.findViewById(R.id.tvCommit).performClick();
        // Submitting with no answer ticked only toasts.
        assertEquals("请勾选问题", ShadowToast.getTextOfLatestToast());
        RecyclerView answers = question.findViewById(R.id.rvContent);
        // Rows 1 and 3 are ticked; the stored content is their texts, each followed by a comma, as
        // the expected "识别不准,不好玩," shows.
        answers.getChildAt(1).performClick();
        settle(100);
        answers.getChildAt(3).performClick();
        question.findViewById(R.id.tvCommit).performClick();
        settle(1000);
        assertEquals("识别不准,不好玩,", server.store().first("aigamefeedback", r -> true).get("content").getAsString());
        assertTrue(question.isFinishing());
    }

    @Test
    public void aDeepLinkOpensTheGameOnlyForASignedInUser() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("app://game?gameId=302"));
        GameListActivity list = open(GameListActivity.class, link);
        assertEquals("302", shadowOf(list).getNextStartedActivity().getStringExtra(GameDetailActivity.GAME_ID));

        // An empty user id stands for signed out, so the same link must now be refused.
        com.hz.constantdelight.base.HzApp.getApp().setUserid("");
        GameListActivity signedOut = open(GameListActivity.class, link);
        assertTrue(signedOut.isFinishing());
        assertEquals(com.hz.constantdelight.ui.activity.SplashActivity.class.getName(),
                shadowOf(signedOut).getNextStartedActivity().getComponent().getClassName());
        // After the splash intent nothing else was started, so the detail screen never opens for a
        // signed-out user.
        assertNull(shadowOf(signedOut).getNextStartedActivity());
    }
}
