package home;

import android.view.View;

import com.dravaro.a7thsolutions.MainActivity;

import compat.CompatDelegate;

/**
 * Kind 1: the theme card flips day and night and recreates the home screen. Kind 2: the RESTART
 * action completes the downloaded update.
 */
public final class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public MainClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                // The new value comes from the static flag, which must match the stored
                // preference.
                boolean night = !MainActivity.nightMode;
                activity.themePrefsEditor = activity.themePrefs.edit();
                // Saved before recreate, so the recreated screen reads the new value.
                activity.themePrefsEditor.putBoolean("night", night).apply();
                MainActivity.nightMode = night;
                // 2 when night, 1 otherwise; recreate then applies the mode to this screen.
                CompatDelegate.setNightMode(night ? 2 : 1);
                activity.recreate();
                break;
            case 2:
                activity.updateManager.completeUpdate();
                break;
        }
    }
}
