/*
 * Carries one of two activity events to an EventDispatcher: creation with its saved Bundle, or a
 * request to save state, where the receiver answers through the BundleWaiter rather than through a
 * field.
 */
package app.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import java.util.EventObject;

/** Creation (provider null) or save-instance-state (hand the state to provider). */
public final class LifecycleEvent extends EventObject {

    public final Activity activity;
    public final Bundle savedInstanceState;
    public final BundleWaiter provider;

    /**
     * Creation form: provider stays null, which is how a receiver tells the two kinds apart.
     */
    public LifecycleEvent(Object source, Bundle savedInstanceState, Activity activity) {
        super(source);
        this.activity = activity;
        this.savedInstanceState = savedInstanceState;
        this.provider = null;
    }

    public LifecycleEvent(Object source, Activity activity, BundleWaiter provider) {
        super(source);
        this.activity = activity;
        this.savedInstanceState = null;
        this.provider = provider;
    }
}
