/*
 * Drives the hidden share activity under Robolectric against a local backend server. Each test
 * starts the server, launches OpenAppActivity with item id 42 and a share type, and waits for the
 * card request to finish. It then checks the server's share log, the last toast, and that the
 * activity finishes itself. Share type 0 ends in the notice that WeChat is not installed, and type
 * 2 copies the item's link.
 */
package com.hz.constantdelight.ui.activity;

import static com.hz.constantdelight.JobSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.hz.constantdelight.AppRunner;
import com.hz.constantdelight.JobSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.BackendServer;
import standin.server.Store;

/** Job "share": the invisible share helper asks the server for the card, then shares or copies its link. */
@RunWith(AppRunner.class)
public class OpenAppActivityTest {
    private BackendServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    /**
     * Every call uses id 42; the share type is the only input that changes which branch the
     * activity takes.
     */
    private static OpenAppActivity share(int shareType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenAppActivity.class)
                .putExtra("id", "42").putExtra("shareType", shareType);
        OpenAppActivity open = Robolectric.buildActivity(OpenAppActivity.class, intent).setup().get();
        // The wait lets the card request and its callback run before any assertion, since the
        // toast, clipboard and finish all happen in that callback.
        settle(2500);
        return open;
    }

    @Test
    public void sharingToWeChatEndsInTheNotInstalledNotice() throws Exception {
        server = JobSupport.startServer();
        OpenAppActivity open = share(0);
        // Exactly one share record for business 42 with type 7, so the share is logged on the
        // server even though it ends in the not-installed notice.
        assertEquals(1, server.store().count("share", Store.where("businessId", "42").and(Store.where("type", 7))));
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        assertTrue(open.isFinishing());
    }

    @Test
    public void copyingTheLinkPutsTheItemsShareUrlOnTheClipboard() throws Exception {
        server = JobSupport.startServer();
        OpenAppActivity open = share(2);
        ClipboardManager clipboard = (ClipboardManager) open.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text ends with gameId=42, which shows the id extra is carried into the link
        // the server returns.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("gameId=42"));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertTrue(open.isFinishing());
    }
}
