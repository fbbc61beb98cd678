/*
 * Tests MainActivity's review prompt and in-app update handling against an UpdateManager the tests
 * drive directly. reset restores shared statics before each test and installs a new
 * UpdateComponent whose manager is kept in the manager field. snack looks an id up under the
 * content view, so null means no such snackbar view is on screen; logged matches MainActivity log
 * lines by prefix, reading a ReviewFailure's message instead of the log message.
 */
package com.dravaro.a7thsolutions;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.widget.*;

import compat.CompatDelegate;
import queue.NoticeManager;
import reviewmodel.ReviewFailure;
import updates.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentSenderRequest;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    UpdateManager manager;

    @Before
    public void reset() {
        MainActivity.nightMode = false;
        CompatDelegate.setNightMode(-1);
        NoticeManager.getInstance().currentRecord = NoticeManager.getInstance().nextRecord = null;
        UpdateManagerFactory.instance = new UpdateComponent(new UpdateModule(RuntimeEnvironment.getApplication(), 0));
        manager = UpdateManagerFactory.instance.managerProvider.get();
    }

    static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static TextView snack(Activity a, int id) {
        return a.findViewById(android.R.id.content).findViewById(id);
    }

    static boolean logged(String start) {
        return ShadowLog.getLogsForTag("MainActivity").stream()
                .anyMatch(l -> (l.throwable instanceof ReviewFailure ? l.throwable.getMessage() : l.msg).startsWith(start));
    }

    @Test
    public void reviewFromThirdLaunch() {
        assertNull(launch().reviewManager);
        // The launch count persists in AppPrefs across launches, so only the third launch creates
        // the review manager.
        assertNull(launch().reviewManager);
        MainActivity a = launch();
        assertNotNull(a.reviewManager);
        // No Play Store package is installed yet, so the review request fails with a logged error
        // and starts nothing.
        assertTrue(logged("Review Error(-1): The Play Store app"));
        assertNull(shadowOf(a).getNextStartedActivity());
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(a.getPackageManager()).installPackage(store);
        // With com.android.vending installed, the fourth launch starts the review intent, which
        // carries this app's package name.
        a = launch();
        assertEquals(4, a.getSharedPreferences("AppPrefs", 0).getInt("launch_count", 0));
        assertEquals(a.getPackageName(), shadowOf(a).getNextStartedActivity().getStringExtra("package_name"));
    }

    @Test
    public void updateFlowToRestart() {
        manager.setUpdateAvailable();
        MainActivity a = launch();
        IntentSenderRequest flow = shadowOf(a).getLastIntentSenderRequest();
        // Answers the flow's own request code with RESULT_CANCELED, which is 0, so the log shows
        // result code 0 and no snackbar appears.
        shadowOf(a).callOnActivityResult(flow.requestCode, Activity.RESULT_CANCELED, null);
        assertTrue(logged("Update flow failed! Result code: 0"));
        assertNull(snack(a, R.id.snackbar_text));
        manager.setInstallStatus(UpdateInfo.DOWNLOADED);
        assertEquals("An update has just been downloaded.", snack(a, R.id.snackbar_text).getText().toString());
        Button restart = (Button) snack(a, R.id.snackbar_action);
        assertEquals("RESTART", restart.getText().toString());
        assertEquals(a.getColor(R.color.snackbar_action_text_color), restart.getCurrentTextColor());
        // RESTART closes the snackbar and moves the install status to 4.
        restart.performClick();
        assertNull(snack(a, R.id.snackbar_text));
        assertEquals(4, ((UpdateInfo) manager.getUpdateInfo().getResult()).installStatus);
    }

    @Test
    public void listenerRemovedOnStop() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        // No update was made available, so no flow is started; only the install status matters
        // here.
        assertNull(shadowOf(a).getLastIntentSenderRequest());
        c.pause().stop();
        manager.setInstallStatus(UpdateInfo.DOWNLOADED);
        assertNull(snack(a, R.id.snackbar_text));
        c.start().resume();
        // After start and resume, the DOWNLOADED status set while stopped does show, so the
        // listener is added again.
        TestSupport.until(() -> snack(a, R.id.snackbar_text) != null);
    }
}
