package app.lifecycle;

import java.util.EventObject;

/** The caller's sink for ActivityStateEvent and LifecycleEvent. */
public interface EventDispatcher {
    /**
     * Receives either event type; the receiver casts by the kind it expects.
     */
    void dispatch(EventObject event);
}
