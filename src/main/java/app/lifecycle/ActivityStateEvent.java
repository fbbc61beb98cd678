package app.lifecycle;

import android.app.Activity;

import java.util.EventObject;

/** An activity's state change: 0 started, 1 resumed, 2 paused, 3 stopped, 4 destroyed. */
public final class ActivityStateEvent extends EventObject {

    public final Activity activity;
    /**
     * One of 0 to 4 as listed above, in callback order from start to destroy.
     */
    public final int state;

    public ActivityStateEvent(Object source, Activity activity, int state) {
        super(source);
        this.activity = activity;
        this.state = state;
    }
}
