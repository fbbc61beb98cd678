package home;

import android.util.Log;

import com.dravaro.a7thsolutions.MainActivity;

import tasks.OnCompleteListener;
import tasks.OnSuccessListener;
import tasks.PendingTask;
import updates.UpdateInfo;

/**
 * Kind 0: update info on resume, a downloaded update shows the snackbar. Kind 1: the review
 * request, a success launches the review flow. Kind 2: update info on create, an available
 * flexible update starts the update flow.
 */
public final class MainTaskListener implements OnCompleteListener, OnSuccessListener {
    public final MainActivity activity;
    public final int kind;

    public MainTaskListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(PendingTask task) {
        // Kind 1 path: a successful request's result goes to the flow launch; failures only log.
        if (task.isSuccessful()) activity.reviewManager.launchReviewFlow(activity, task.getResult());
        else Log.w("MainActivity", "In-app review request failed", task.getException());
    }

    @Override
    public void onSuccess(Object result) {
        // The result must be UpdateInfo, or the cast throws ClassCastException.
        UpdateInfo info = (UpdateInfo) result;
        if (kind == 0) {
            if (info.installStatus == UpdateInfo.DOWNLOADED) activity.showUpdateSnackbar();
        } else if (info.availability == UpdateInfo.AVAILABLE && info.isAllowed(UpdateInfo.FLEXIBLE)) {
            activity.updateManager.startUpdateFlowForResult(info, activity.activityResultLauncher, UpdateInfo.FLEXIBLE);
        }
    }
}
