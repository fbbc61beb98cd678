package androidx.appcompat.view.menu;

import android.app.Activity;
import android.app.ProgressDialog;

/** A loading dialog that a screen shows while it fetches and hides once done. */
public class LoadingView {
    private final ProgressDialog dialog;

    public LoadingView(Activity activity) {
        dialog = new ProgressDialog(activity);
        dialog.setMessage("Loading...");
        // Not cancelable, so the back key cannot dismiss it; only hide() ends it.
        dialog.setCancelable(false);
    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.dismiss();
    }
}
