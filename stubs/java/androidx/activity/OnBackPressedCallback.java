// Stand-in for androidx.activity.OnBackPressedCallback.
package androidx.activity;

public abstract class OnBackPressedCallback {
    /**
     * Has no enabled state, unlike androidx, whose constructor takes an enabled flag.
     */
    public abstract void handleOnBackPressed();
}
