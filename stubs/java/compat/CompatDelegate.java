// Stand-in for androidx.appcompat.app.AppCompatDelegate (the default night mode).
package compat;

public final class CompatDelegate {
    static int mode = -1;

    public static void setNightMode(int nightMode) {
        // Only stores the mode; AppCompat also recreates running activities.
        mode = nightMode;
    }
}
