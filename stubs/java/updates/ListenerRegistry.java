// Stand-in for Play Core's install state listener registry.
package updates;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ListenerRegistry {
    private final Set<InstallStateUpdatedListener> listeners = new LinkedHashSet<>();

    public synchronized void register(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    public synchronized void unregister(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    synchronized void publish(InstallState state) {
        for (InstallStateUpdatedListener l : List.copyOf(listeners)) l.onStateUpdate(state);
    }
}
