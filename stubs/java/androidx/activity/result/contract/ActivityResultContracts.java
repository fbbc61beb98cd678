// Stand-in for androidx.activity.result.contract.ActivityResultContracts.
package androidx.activity.result.contract;

import android.app.Activity;
import android.content.IntentSender;

public class ActivityResultContracts {
    public static class StartIntentSenderForResult {
        public void start(Activity activity, int requestCode, Object input) {
            try {
                // Takes a bare IntentSender, where the androidx contract takes an
                // IntentSenderRequest.
                activity.startIntentSenderForResult((IntentSender) input, requestCode, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
