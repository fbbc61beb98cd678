/*
 * Listener for the apps screen: kind 3 makes AppModel items, which go straight to
 * AppsActivity.showApps without caching. Errors are handled by the base class.
 */
package loaders;

import com.dravaro.a7thsolutions.activities.AppsActivity;

import org.json.JSONArray;

import java.util.ArrayList;

public class AppsResponseListener extends ListResponseListener {
    private final AppsActivity activity;

    public AppsResponseListener(AppsActivity activity) {
        super(activity.loadingView, activity.retryButton, 3);
        this.activity = activity;
    }

    @Override
    void show(ArrayList list, JSONArray array) {
        activity.showApps(list);
    }
}
