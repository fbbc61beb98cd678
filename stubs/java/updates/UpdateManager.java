// Stand-in for Play Core's AppUpdateManager: "no update" until a test's own call makes one available.
package updates;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import tasks.PendingTask;

public class UpdateManager {
    public final ListenerRegistry listenerRegistry = new ListenerRegistry();
    private final Context context;
    private int availability = 1, installStatus;

    UpdateManager(Context context) {
        this.context = context;
    }

    public synchronized void setUpdateAvailable() {
        availability = UpdateInfo.AVAILABLE;
    }

    public void setInstallStatus(int status) {
        synchronized (this) {
            installStatus = status;
        }
        listenerRegistry.publish(new InstallState(status));
    }

    public synchronized PendingTask getUpdateInfo() {
        PendingIntent flow = availability == UpdateInfo.AVAILABLE && installStatus == 0 ? PendingIntent.getActivity(context, 0,
                new Intent("com.google.android.play.core.UPDATE").setPackage("com.android.vending"), PendingIntent.FLAG_IMMUTABLE) : null;
        PendingTask task = new PendingTask();
        // Completes the task before returning, whereas Play Core answers asynchronously.
        task.setResult(new UpdateInfo(availability, installStatus, flow));
        return task;
    }

    public void registerListener(InstallStateUpdatedListener listener) {
        listenerRegistry.register(listener);
    }

    public boolean startUpdateFlowForResult(UpdateInfo info, ActivityResultLauncher launcher, int type) {
        if (!info.isAllowed(type)) return false;
        launcher.launch(info.flexibleIntent.getIntentSender());
        return true;
    }

    public PendingTask completeUpdate() {
        PendingTask task = new PendingTask();
        synchronized (this) {
            if (installStatus != UpdateInfo.DOWNLOADED) {
                task.setException(new IllegalStateException("No downloaded update to install"));
                return task;
            }
            availability = 1;
        }
        // Reports installed straight away; Play Core's install restarts the app instead.
        setInstallStatus(4);
        task.setResult(null);
        return task;
    }
}
