/*
 * Forwards each activity lifecycle callback it receives to one EventDispatcher as an event object.
 * Started, resumed, paused, stopped and destroyed become ActivityStateEvent with codes 0 to 4, in
 * that order. Create and save-instance-state become LifecycleEvent instead. Saving state blocks
 * the calling thread on a BundleWaiter that a receiver of the dispatched event is expected to
 * fill, then merges what arrived into outState.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class LifecycleForwarder implements Application.ActivityLifecycleCallbacks {

    /**
     * The single receiver of every event; it is set once in the constructor and never replaced.
     */
    public final EventDispatcher sink;

    public LifecycleForwarder(final EventDispatcher sink) {
        this.sink = sink;
    }

    @Override
    public final void onActivityStarted(final Activity activity) {
        this.sink.dispatch(new ActivityStateEvent(this, activity, 0));
    }

    @Override
    public final void onActivityResumed(final Activity activity) {
        this.sink.dispatch(new ActivityStateEvent(this, activity, 1));
    }

    @Override
    public final void onActivityPaused(final Activity activity) {
        this.sink.dispatch(new ActivityStateEvent(this, activity, 2));
    }

    @Override
    public final void onActivityStopped(final Activity activity) {
        this.sink.dispatch(new ActivityStateEvent(this, activity, 3));
    }

    @Override
    public final void onActivityCreated(final Activity activity, final Bundle savedInstanceState) {
        this.sink.dispatch(new LifecycleEvent(this, savedInstanceState, activity));
    }

    @Override
    public final void onActivityDestroyed(final Activity activity) {
        this.sink.dispatch(new ActivityStateEvent(this, activity, 4));
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // A fresh waiter per save, so a late answer for one save cannot leak into the next.
        final BundleWaiter provider = new BundleWaiter();
        this.sink.dispatch(new LifecycleEvent(this, activity, provider));
        // Waits briefly for the state collected by the dispatched event
        final Bundle waitForSavedInstanceState = provider.await(50L);
        // A null result leaves outState exactly as the framework passed it; putAll only adds or
        // overwrites keys.
        if (waitForSavedInstanceState != null) {
            outState.putAll(waitForSavedInstanceState);
        }
    }
}
