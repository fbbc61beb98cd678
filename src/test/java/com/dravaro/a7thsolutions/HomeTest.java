/*
 * Robolectric tests of the home screen: card labels and icons, where card clicks lead, the day and
 * night switch kept in the "THEME" preferences, the share and rate menu items, and back handling.
 * The helpers start MainActivity and drain the main looper so posted work has run before any
 * check. reset clears static state that would otherwise carry over between tests.
 */
package com.dravaro.a7thsolutions;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import com.dravaro.a7thsolutions.activities.*;

import compat.CompatDelegate;
import home.BackPressCallback;
import updates.UpdateManagerFactory;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Before
    public void reset() {
        // Static fields outlive activities and tests, so each test starts in day mode with no
        // update manager.
        MainActivity.nightMode = false;
        CompatDelegate.setNightMode(-1);
        UpdateManagerFactory.instance = null;
    }

    static ActivityController<MainActivity> start() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the tasks queued on the main looper during setup, so later checks see their
        // effects.
        idle();
        return c;
    }

    static void card(View card, String text, int icon) {
        assertEquals(text, ((TextView) card.findViewById(R.id.card_text)).getText());
        // Compares the resource id the drawable was created from, not its pixels.
        assertEquals(icon, shadowOf(((ImageView) card.findViewById(R.id.iv_card_icon)).getDrawable()).getCreatedFromResId());
    }

    static void theme(ActivityController<MainActivity> c, boolean tap, boolean night) {
        // With tap false the current state is checked as it is, as after a restart.
        if (tap) c.get().themeCard.performClick();
        idle();
        MainActivity a = c.get();
        assertEquals(night, a.getSharedPreferences("THEME", 0).getBoolean("night", false));
        // The preference, the configuration's night bits and the card must all agree: night shows
        // "Light" with the sun icon, day shows "Dark" with the half-moon.
        assertEquals(night, (a.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES);
        card(a.themeCard, night ? "Light" : "Dark", night ? R.drawable.sun : R.drawable.halfmoon);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent next(MainActivity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void cards() {
        MainActivity a = start().get();
        assertEquals(a.getString(R.string.app_name), a.getActionBar().getTitle());
        card(a.solutionsCard, "समाधान", R.drawable.solution);
        card(a.booksCard, "किताबें", R.drawable.book_stack);
        card(a.themeCard, "Dark", R.drawable.halfmoon);
        card(a.appsCard, "Apps", R.drawable.apps);
        a.solutionsCard.performClick();
        Intent i = next(a);
        assertEquals(SubjectActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(a.getString(R.string.samadhan_url), i.getStringExtra("type"));
        a.booksCard.performClick();
        assertEquals(a.getString(R.string.books_url), next(a).getStringExtra("type"));
        a.appsCard.performClick();
        assertEquals(AppsActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void themeSwitch() {
        theme(start(), true, true);
        // Clears the static flag but not the stored preference, so the next start must restore
        // night from "THEME" without a tap.
        reset();
        ActivityController<MainActivity> c = start();
        theme(c, false, true);
        // A tap on the restored activity goes back to day.
        theme(c, true, false);
    }

    @Test
    public void menu() {
        MainActivity a = start().get();
        shadowOf(a).clickMenuItem(R.id.share_app);
        // The share item starts a chooser whose EXTRA_INTENT holds the actual SEND intent.
        Intent ch = next(a), send = ch.getParcelableExtra(Intent.EXTRA_INTENT);
        shadowOf(a).clickMenuItem(R.id.rate_us);
        Intent view = next(a);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        String link = "https://play.google.com/store/apps/details?id=com.dravaro.a7thsolutions";
        assertEquals(link, view.getDataString());
        assertEquals(Intent.ACTION_CHOOSER, ch.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Expected text: the app name, a "Download Now" line, then the store link.
        assertEquals(a.getString(R.string.app_name) + "\nDownload Now\n" + link, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backAndHomeUp() {
        MainActivity a = start().get();
        // The dispatcher's last registered callback must be BackPressCallback, and back must then
        // finish the activity.
        assertTrue(a.getOnBackPressedDispatcher().last instanceof BackPressCallback);
        a.onBackPressed();
        assertTrue(a.isFinishing());
        // Started with "id" and "subject" extras; its toolbar must show an up icon, and the home
        // item must finish it.
        Intent i = new Intent(a, BooksActivity.class).putExtra("id", "1").putExtra("subject", "x");
        BooksActivity b = Robolectric.buildActivity(BooksActivity.class, i).setup().get();
        assertNotNull(((Toolbar) b.findViewById(R.id.toolbar_books)).getNavigationIcon());
        shadowOf(b).clickMenuItem(android.R.id.home);
        assertTrue(b.isFinishing());
    }
}
