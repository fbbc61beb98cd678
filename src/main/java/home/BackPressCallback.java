/*
 * Finishes MainActivity when back is pressed on the home screen, as HomeTest checks through the
 * activity's back dispatcher.
 */
package home;

import androidx.activity.OnBackPressedCallback;

import com.dravaro.a7thsolutions.MainActivity;

/** Back on the home screen closes it. */
public final class BackPressCallback extends OnBackPressedCallback {
    public final MainActivity activity;

    public BackPressCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.finish();
    }
}
