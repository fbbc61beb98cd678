// Stand-in for Play Core's app update component: provides one update manager.
package updates;

import java.util.function.Supplier;

public class UpdateComponent {
    public final Supplier<UpdateManager> managerProvider;

    public UpdateComponent(UpdateModule module) {
        UpdateManager manager = new UpdateManager(module.context);
        managerProvider = () -> manager;
    }
}
