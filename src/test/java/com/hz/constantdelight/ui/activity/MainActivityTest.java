/*
 * Tests the home screen against a local backend, with a user logged in before every test: the
 * store card, the plan dot, the hot-activity header, the poster reward, the choice of map app and
 * the distance shown after locating. launch() builds MainActivity and waits for its requests.
 * header() reads MainFragment1's private header binding by reflection. The server is started in
 * @Before and stopped in @After, so each test begins from the seeded data.
 */
package com.hz.constantdelight.ui.activity;

import static com.hz.constantdelight.JobSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.hz.constantdelight.AppRunner;
import com.hz.constantdelight.JobSupport;
import com.hz.constantdelight.R;
import com.hz.constantdelight.bean.common.LatLng;
import com.hz.constantdelight.databinding.HeaderMain1Binding;
import com.hz.constantdelight.ui.fragment.MainFragment1;
import com.hz.constantdelight.utils.LocationUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.BackendServer;
import standin.server.Store;

/** Job "home feed": the main screen's store, plan dot, hot activities, the Wednesday poster and the location. */
@RunWith(AppRunner.class)
public class MainActivityTest {
    private BackendServer server;
    private JsonObject user;

    @Before
    public void start() throws Exception {
        server = JobSupport.startServer();
        // The returned user supplies the id that seeded rows such as the training plan are tied
        // to.
        user = JobSupport.login(server, "13900000301");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private MainActivity launch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(1500);
        return main;
    }

    /** The feed's header: it is in the list only once the community feed has posts. */
    private static HeaderMain1Binding header(MainActivity main) throws Exception {
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(MainFragment1.class.getSimpleName());
        // The fragment is found by the tag of its simple class name, and headerMainBinding is
        // private, so it is read by reflection.
        java.lang.reflect.Field field = MainFragment1.class.getDeclaredField("headerMainBinding");
        field.setAccessible(true);
        return (HeaderMain1Binding) field.get(home);
    }

    @Test
    public void homeShowsStoreAndActivitiesAndThePosterGivesTheWeeklyReward() throws Exception {
        // An unfinished training plan for this user, which makes the home show the red dot.
        JsonObject plan = new JsonObject();
        plan.add("userId", user.get("id"));
        plan.addProperty("finished", false);
        server.store().insert("trainingplan", plan);

        MainActivity main = launch();
        assertEquals("西湖体验店", ((TextView) main.findViewById(R.id.tvStoreName)).getText().toString());
        assertEquals("an unfinished plan shows the dot", View.VISIBLE, main.findViewById(R.id.tvRedDot).getVisibility());
        HeaderMain1Binding header = header(main);
        // The header's hot list holds the 2 seeded activities, and the new-activity image stays
        // hidden.
        assertEquals(2, header.hotTheme.getAdapter().getItemCount());
        assertEquals(View.GONE, header.ivNewActivity.getVisibility());

        header.ivThursdayActivity.performClick();
        Intent poster = shadowOf(main).getNextStartedActivity();
        assertEquals(PictureActivity.class.getName(), poster.getComponent().getClassName());
        // The poster opens in PictureActivity, with the image URL in the web_url extra.
        assertTrue(poster.getStringExtra("web_url").endsWith("/files/poster.png"));

        JsonObject stored = server.store().first("user", Store.where("id", user.get("id").getAsString()));
        // The balance is read before claiming, so the check is relative: 100 before means 120
        // after.
        int before = stored.get("point").getAsInt();
        PictureActivity picture = Robolectric.buildActivity(PictureActivity.class, poster).setup().get();
        picture.findViewById(R.id.tvGetReward).performClick();
        settle(1000);
        assertTrue(picture.isFinishing());
        assertEquals("the reward adds its points", before + 20, stored.get("point").getAsInt());

        // The same poster opened again in the same week: the reward is refused and the store still
        // holds one activityreceive row.
        PictureActivity again = Robolectric.buildActivity(PictureActivity.class, poster).setup().get();
        settle(600);
        again.findViewById(R.id.tvGetReward).performClick();
        settle(1000);
        assertEquals("本周已领取", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.store().count("activityreceive", r -> true));
    }

    @Test
    public void storeNameOffersTheInstalledMapApps() {
        Application app = RuntimeEnvironment.getApplication();
        // Registers both map apps' packages with the shadow package manager, so the dialog offers
        // them and hides the third option.
        for (String mapApp : new String[]{"com.autonavi.minimap", "com.baidu.BaiduMap"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = mapApp;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        MainActivity main = launch();
        main.findViewById(R.id.tvStoreName).performClick();
        View gaode = ShadowDialog.getLatestDialog().findViewById(R.id.tvGaodeNav);
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.tvTencentNav).getVisibility());
        gaode.performClick();
        String route = shadowOf(main).getNextStartedActivity().getData().toString();
        // The route URI opens the first installed app with the store's latitude as its
        // destination.
        assertTrue(route, route.startsWith("amapuri://route/plan/?dlat=30.25"));
    }

    @Test
    public void locatingWithLocationAllowedHandsTheDevicesPointToTheHome() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = launch();
        // Keeps the app's own location callback and wraps it, so the test records the point handed
        // over while the home screen still receives it.
        kotlin.jvm.functions.Function1<LatLng, kotlin.Unit> home = LocationUtils.INSTANCE.getLocationCall();
        LatLng[] handed = new LatLng[1];
        LocationUtils.INSTANCE.setLocationCall(point -> {
            handed[0] = point;
            return home.invoke(point);
        });

        // Tapping the distance asks LocationUtils for the device's point, which passes through the
        // wrapped callback.
        main.findViewById(R.id.tvDistance).performClick();
        settle(500);
        assertEquals(new LatLng(30.259, 120.155), handed[0]); // the device's default location
        // 西湖体验店's BD-09 point as GCJ-02 is about 30.2591,120.1555: 45 m from the device
        assertEquals("0.05km", ((TextView) main.findViewById(R.id.tvDistance)).getText().toString());
    }
}
