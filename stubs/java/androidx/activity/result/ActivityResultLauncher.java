// Stand-in for androidx.activity.result.ActivityResultLauncher.
package androidx.activity.result;

import android.app.Activity;

import androidx.activity.result.contract.ActivityResultContracts;

public class ActivityResultLauncher {
    private final Activity activity;
    private final int requestCode;
    private final ActivityResultContracts.StartIntentSenderForResult contract;

    ActivityResultLauncher(Activity activity, int requestCode,
                           ActivityResultContracts.StartIntentSenderForResult contract) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = contract;
    }

    public void launch(Object input) {
        contract.start(activity, requestCode, input);
    }
}
