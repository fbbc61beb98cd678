package androidx.appcompat.view.menu;

import android.app.Activity;
import android.app.ProgressDialog;

import java.io.File;

/** A loading view (o_2(Activity)) or a file source (o_2() with k). */
public class o_2 {
    public File k;
    private ProgressDialog dialog;

    public o_2() {
    }

    public o_2(Activity activity) {
        dialog = new ProgressDialog(activity);
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
    }

    public void m() {
        dialog.show();
    }

    public void j() {
        dialog.dismiss();
    }
}
