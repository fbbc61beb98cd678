// Stand-in for androidx.activity.result.ActivityResultRegistry.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContracts;

import java.util.HashMap;

public class ActivityResultRegistry {
    private final Activity activity;
    private final HashMap<Integer, ActivityResultCallback> callbacks = new HashMap<>();

    public ActivityResultRegistry(Activity activity) {
        this.activity = activity;
    }

    public ActivityResultLauncher register(String key, Object owner,
                                           ActivityResultContracts.StartIntentSenderForResult contract,
                                           ActivityResultCallback callback) {
        // Ignores key and owner and counts codes up from 0x10000; androidx picks random codes and
        // follows the owner's lifecycle.
        int requestCode = 0x10000 + callbacks.size();
        callbacks.put(requestCode, callback);
        return new ActivityResultLauncher(activity, requestCode, contract);
    }

    public boolean dispatch(int requestCode, int resultCode, Intent data) {
        ActivityResultCallback callback = callbacks.get(requestCode);
        if (callback == null) return false;
        callback.onActivityResult(new ActivityResult(resultCode, data));
        return true;
    }
}
