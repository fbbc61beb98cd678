/*
 * Watches install-state updates and calls MainActivity.showUpdateSnackbar only when the status
 * equals UpdateInfo.DOWNLOADED; every other status is ignored.
 */
package home;

import com.dravaro.a7thsolutions.MainActivity;

import updates.InstallState;
import updates.InstallStateUpdatedListener;
import updates.UpdateInfo;

/** Shows the RESTART snackbar once the update has downloaded. */
public final class InstallStateListener implements InstallStateUpdatedListener {
    public final MainActivity activity;

    public InstallStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        if (state.status == UpdateInfo.DOWNLOADED) activity.showUpdateSnackbar();
    }
}
