// Stand-in for androidx.activity.OnBackPressedDispatcher.
package androidx.activity;

public final class OnBackPressedDispatcher {
    public OnBackPressedCallback last;

    public void addCallback(Object owner, OnBackPressedCallback callback) {
        // Keeps only the latest callback and never calls it; androidx keeps all of them and runs
        // them on back.
        last = callback;
    }
}
