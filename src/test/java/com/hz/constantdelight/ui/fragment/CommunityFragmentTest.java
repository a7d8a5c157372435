/*
 * Robolectric tests, run with native graphics, for the community screens against a local
 * BackendServer: the feed, a post's detail with like, comment and follow, the author's page, the
 * follow lists and publishing. launch records every activity controller in opened, and stop
 * destroys them all after each test. tap clicks the nearest clickable ancestor and settles, so
 * each step's request is answered before the next assertion. find, shared with the goods tests,
 * locates a view under a root by its text, and row climbs from such a view to its list item.
 */
package com.hz.constantdelight.ui.fragment;

import static com.hz.constantdelight.JobSupport.settle;
import static com.hz.constantdelight.ui.fragment.Goods1FragmentTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.hz.constantdelight.AppRunner;
import com.hz.constantdelight.JobSupport;
import com.hz.constantdelight.R;
import com.hz.constantdelight.base.HzApp;
import com.hz.constantdelight.ui.activity.MainActivity;
import com.hz.constantdelight.ui.activity.MineAttentionAndFansActivity;
import com.hz.constantdelight.ui.activity.line.LineDetailActivity;
import com.hz.constantdelight.ui.activity.line.PersonalCenterActivity;
import com.hz.constantdelight.ui.activity.line.PublishActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import standin.server.BackendServer;

/** Job "community posts": feed, detail with like, comment and follow, the author's page, publishing. */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommunityFragmentTest {
    /**
     * Every controller started through launch. All are paused, stopped and destroyed in stop.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private BackendServer server;
    /**
     * The logged-in user's id as text, compared with follow rows.
     */
    private String me;

    @Before
    public void start() throws Exception {
        server = JobSupport.startServer();
        me = JobSupport.login(server, "13900000091").get("id").getAsString();
    }

    @After
    public void stop() {
        opened.forEach(c -> c.pause().stop().destroy());
        server.stop();
    }

    @Test
    public void likeCommentAndFollowFromTheFeed() throws Exception {
        // MainActivity opened with no intent extras.
        MainActivity main = launch(MainActivity.class, null);
        tap(main.findViewById(R.id.tvTabCommunity));
        // The feed starts the detail screen, and the intent is taken from the application's
        // shadow.
        Intent detail = tapAndFollow(find(main.getWindow().getDecorView(), "今天的晨跑打卡"));
        LineDetailActivity line = launch(LineDetailActivity.class, detail);
        // The post's own views through its binding: the comment rows use the same ids.
        tap(line.mBinding.ivLike);
        // Opens the comment input, which holds editContent and tvSend.
        tap(line.findViewById(R.id.itemComment));
        ((TextView) line.findViewById(R.id.editContent)).setText("一起加油");
        tap(line.findViewById(R.id.tvSend));
        tap(line.findViewById(R.id.tvFollowStatus));
        // After one like and one comment, the post shows 3 likes and 2 comments and the follow
        // label.
        assertEquals("3", text(line.findViewById(R.id.tvLikeNum)));
        assertEquals("2", text(line.findViewById(R.id.tvCommentNum)));
        assertEquals("已关注", text(line.findViewById(R.id.tvFollowStatus)));
        // The author, user 9101, receives two unread messages: one for the like and one for the
        // comment.
        assertEquals("the author is told of the like and the comment", 2,
                server.store().count("communitydynamicmessage", r -> r.get("userId").getAsInt() == 9101 && r.get("status").getAsInt() == 1));
        View comments = line.findViewById(R.id.dataList);
        assertNotNull("my comment shows", find(comments, "一起加油"));
        tap(row(find(comments, "坚持就是胜利！")).findViewById(R.id.itemLike));
        assertEquals("1", text(row(find(comments, "坚持就是胜利！")).findViewById(R.id.ivLikeNum)));
        // Tapping my own comment opens a dialog whose delete button removes it.
        tap(row(find(comments, "一起加油")));
        tap(shownDialog().findViewById(R.id.tvDelete));
        assertNull("my comment is deleted", find(comments, "一起加油"));

        // The feed, still open behind the detail screen, shows the new like count.
        settle(500);
        View card = row(find(main.getWindow().getDecorView(), "今天的晨跑打卡"));
        assertEquals("the feed shows the new like count", "3", text(card.findViewById(R.id.tvLikeNum)));

        PersonalCenterActivity author = launch(PersonalCenterActivity.class, tapAndFollow(line.mBinding.ivAvatar));
        // After my follow, the author's page shows 2 fans and the followed label.
        assertEquals("2", text(author.findViewById(R.id.tvFansCount)));
        assertEquals("已关注", text(author.findViewById(R.id.tvFollowStatus)));

        MineAttentionAndFansActivity mine = launch(MineAttentionAndFansActivity.class, null);
        assertNotNull("the follow shows in my list", find(mine.getWindow().getDecorView(), "晨跑的小林"));
        // Logs in as a second account to view the fans list that the follow should appear in.
        JobSupport.login(server, "13700000001");
        MineAttentionAndFansActivity authors = launch(MineAttentionAndFansActivity.class,
                new Intent().putExtra("fans_or_attention", "fans"));
        assertNotNull("and in the author's fans", find(authors.getWindow().getDecorView(), "用户0091"));
        TabLayout tabs = authors.findViewById(R.id.tl_top);
        // tv_select is visible only under the selected tab, and "fans" in the intent selects tab
        // 1.
        assertEquals("the fans tab looks selected", View.VISIBLE, tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_select).getVisibility());
        assertEquals(View.INVISIBLE, tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_select).getVisibility());
    }

    @Test
    public void followingARecommendedAuthorShowsTheirPostsUnderStars() {
        // The empty-state tip's parent is the stars page. With no follows yet, it shows the tip
        // and a banner of recommended authors.
        View stars = (View) openStars().findViewById(R.id.tvTipTitle).getParent();
        assertEquals("还没有关注的人呢", text(stars.findViewById(R.id.tvTipTitle)));
        tap(find(stars.findViewById(R.id.banner), "关注"));
        assertEquals(1, server.store().count("follow", r -> r.get("followedId").getAsInt() == 9101
                && r.get("userId").getAsString().equals(me)));
        // Destroys the first home screen, so that the next openStars loads the stars feed afresh
        // with the new follow.
        opened.remove(0).pause().stop().destroy();

        assertNotNull("the followed author's post", find(openStars().getWindow().getDecorView(), "今天的晨跑打卡"));
    }

    @Test
    public void theLatestFeedIsShownAgainAfterTheScreenIsRecreated() {
        // Built directly rather than through launch, to keep the controller for recreate. It is
        // still added to opened so that stop tears it down.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(home);
        settle(1500);
        tap(home.get().findViewById(R.id.tvTabCommunity));
        tap(home.get().findViewById(R.id.tabNew));
        // After recreation the community tab must show the latest feed again.
        home.recreate();
        settle(1500);
        tap(home.get().findViewById(R.id.tvTabCommunity));
        assertNotNull(find(home.get().getWindow().getDecorView(), "一分钟踢毽八十个"));
    }

    /**
     * Opens a new home screen on the community tab's stars page.
     */
    private MainActivity openStars() {
        MainActivity home = launch(MainActivity.class, null);
        tap(home.findViewById(R.id.tvTabCommunity));
        tap(home.findViewById(R.id.tabStar));
        settle(1000);
        return home;
    }

    @Test
    public void publishUploadsThePicturesAndTheAuthorMayDeleteThePost() throws Exception {
        PublishActivity publish = launch(PublishActivity.class, null);
        // Granted before the picture slot is tapped, so that the picker opens without a prompt.
        shadowOf(HzApp.getApp()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        tap(((ViewGroup) publish.findViewById(R.id.picList)).getChildAt(0));
        tap(shownDialog().findViewById(R.id.tvSelectPhoto));
        // The user picks a picture in the selector's gallery.
        File picture = File.createTempFile("pick", ".png", HzApp.getApp().getCacheDir());
        Bitmap bitmap = Bitmap.createBitmap(34, 46, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setRealPath(picture.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Delivers the pick straight to the selector's result listener, as if the user had chosen
        // it.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        ((TextView) publish.findViewById(R.id.editTitle)).setText("第一次发布");
        tap(publish.findViewById(R.id.tvPublish));
        // Gives the upload and the publish request time to finish.
        settle(3000);

        JsonObject post = server.store().first("communitydynamic", r -> r.get("title").getAsString().equals("第一次发布"));
        assertNotNull(post);
        assertEquals("46", post.get("coverImgHigh").getAsString());
        // The post's imgs value ends with the key of exactly one stored object.
        assertEquals("the picture is in the object storage", 1, server.store().count("ossobject", o -> post.get("imgs").getAsString().endsWith(o.get("key").getAsString())));

        Intent intent = new Intent().putExtra(LineDetailActivity.LINE_ID, post.get("id").getAsString());
        LineDetailActivity line = launch(LineDetailActivity.class, intent);
        // On the author's own post the complaint icon leads to a confirm dialog; after confirming,
        // the post row is gone from the store.
        tap(line.findViewById(R.id.ivComplaint));
        tap(shownDialog().findViewById(R.id.tvConfirm));
        assertNull(server.store().first("communitydynamic", r -> r.get("id").equals(post.get("id"))));
    }

    /**
     * setup takes the activity through create, start and resume. The controller is kept for
     * teardown.
     */
    private <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        settle(1500);
        return controller.get();
    }

    private static void tap(View view) {
        // Views found by text are often not clickable themselves, so the click goes to the nearest
        // clickable ancestor, as a touch would.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle(700);
    }

    private static Intent tapAndFollow(View view) {
        tap(view);
        return shadowOf(HzApp.getApp()).getNextStartedActivity();
    }

    /** The list item that shows the view. */
    private static View row(View view) {
        // Climbs until the parent is the RecyclerView, so the result is the whole item view.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static Dialog shownDialog() {
        // The dialog shown most recently, under Robolectric's record of dialogs.
        return ShadowDialog.getLatestDialog();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
