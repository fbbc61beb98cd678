// Stand-in for androidx.activity.result.ActivityResultCallback.
package androidx.activity.result;

public interface ActivityResultCallback {
    void onActivityResult(ActivityResult result);
}
