package results;

import android.app.Activity;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/** Activity-result callback. Kind 3: the update flow's result; a cancelled or failed flow is logged. */
public final class ResultHandler implements ActivityResultCallback {
    public final int kind;

    public ResultHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Other kinds are ignored; RESULT_OK logs nothing, and any other code, cancel included,
        // warns.
        if (kind == 3 && result.resultCode != Activity.RESULT_OK) {
            Log.w("MainActivity", "Update flow failed! Result code: " + result.resultCode);
        }
    }
}
