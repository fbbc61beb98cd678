// Stand-in for Play Core's app update module: the context the update manager is built from.
package updates;

import android.content.Context;

public class UpdateModule {
    final Context context;

    public UpdateModule(Context context, int variant) {
        this.context = context;
    }
}
