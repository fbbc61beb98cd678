// Stand-in for androidx.appcompat.app.AppCompatActivity (action bar, back dispatcher, results, night mode).
package compat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.appcompat.widget.Toolbar;

import actionbar.CompatActionBar;

import java.util.concurrent.atomic.AtomicInteger;

public class CompatActivity extends Activity {
    public final ActivityResultRegistry activityResultRegistry = new ActivityResultRegistry(this);
    public final AtomicInteger nextLocalRequestCode = new AtomicInteger();
    private final OnBackPressedDispatcher dispatcher = new OnBackPressedDispatcher();
    private int nightMode;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        nightMode = CompatDelegate.mode;
        if (nightMode > 0) {
            Configuration c = new Configuration();
            c.uiMode = nightMode == 2 ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO;
            applyOverrideConfiguration(c);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Picks up a changed mode only on the next start, whereas AppCompat recreates started
        // activities as soon as the default mode is set.
        if (nightMode != CompatDelegate.mode) recreate();
    }

    public void setActionToolbar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public CompatActionBar getCompatActionBar() {
        return getActionBar() == null ? null : new CompatActionBar(getActionBar());
    }

    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return dispatcher;
    }

    @Override
    public void onBackPressed() {
        if (dispatcher.last != null) dispatcher.last.handleOnBackPressed();
        else super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!activityResultRegistry.dispatch(requestCode, resultCode, data)) super.onActivityResult(requestCode, resultCode, data);
    }
}
