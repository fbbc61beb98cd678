// Stand-in for androidx.activity.result.contract.ActivityResultContracts (kind 3: StartIntentSenderForResult).
package androidx.fragment.app;

import android.app.Activity;
import android.content.IntentSender;

public class A_2 {
    private final int kind;

    public A_2(int kind) {
        this.kind = kind;
    }

    public void start(Activity activity, int requestCode, Object input) {
        if (kind != 3) throw new UnsupportedOperationException("Contract " + kind);
        try {
            activity.startIntentSenderForResult((IntentSender) input, requestCode, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            throw new IllegalStateException(e);
        }
    }
}
