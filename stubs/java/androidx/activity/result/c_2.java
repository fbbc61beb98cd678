// Stand-in for androidx.activity.result.ActivityResultLauncher.
package androidx.activity.result;

import android.app.Activity;

import androidx.fragment.app.A_2;

public class c_2 {
    private final Activity activity;
    private final int requestCode;
    private final A_2 contract;

    c_2(Activity activity, int requestCode, A_2 contract) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = contract;
    }

    public void launch(Object input) {
        contract.start(activity, requestCode, input);
    }
}
