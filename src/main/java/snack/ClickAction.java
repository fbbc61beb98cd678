package snack;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Kind 1 (home cards): starts the activity class target with arg as the extra "type". Kind 0
 * (snackbar action): runs the listener arg, then dismisses the Notice target.
 */
public final class ClickAction implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public final Object arg;

    public ClickAction(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            // Runs the action before dismissing; arg must be a View.OnClickListener and target a
            // Notice, or the casts throw.
            case 0:
                ((View.OnClickListener) arg).onClick(view);
                ((Notice) target).dismiss();
                break;
            case 1:
                Context context = view.getContext();
                // target must be an Activity class; a null arg puts a null extra.
                context.startActivity(new Intent(context, (Class<?>) target).putExtra("type", (String) arg));
                break;
        }
    }
}
