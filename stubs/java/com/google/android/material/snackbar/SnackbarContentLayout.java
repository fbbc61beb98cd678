// Stand-in for com.google.android.material.snackbar.SnackbarContentLayout: a message and an action.
package com.google.android.material.snackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SnackbarContentLayout extends LinearLayout {
    public SnackbarContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes children by position; Material finds them by id.
     */
    public TextView getMessageView() {
        return (TextView) getChildAt(0);
    }

    public Button getActionView() {
        return (Button) getChildAt(1);
    }
}
