/*
 * Listener for the subjects screen: kind 0 gives SubModel items, which go uncached to
 * SubjectActivity.showSubjects. The activity's loadingView and retryButton must already exist when
 * the listener is built.
 */
package loaders;

import com.dravaro.a7thsolutions.activities.SubjectActivity;

import org.json.JSONArray;

import java.util.ArrayList;

public class SubjectsResponseListener extends ListResponseListener {
    private final SubjectActivity activity;

    public SubjectsResponseListener(SubjectActivity activity) {
        super(activity.loadingView, activity.retryButton, 0);
        this.activity = activity;
    }

    @Override
    void show(ArrayList list, JSONArray array) {
        activity.showSubjects(list);
    }
}
