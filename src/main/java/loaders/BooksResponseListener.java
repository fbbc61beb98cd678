/*
 * Listener for the books screen: parses kind 1 into BookModel items, stores the raw array for the
 * subject, then hands the list to BooksActivity.showBooks.
 */
package loaders;

import com.dravaro.a7thsolutions.activities.BooksActivity;
import com.dravaro.a7thsolutions.utility.AppUtils;

import org.json.JSONArray;

import java.util.ArrayList;

public class BooksResponseListener extends ListResponseListener {
    private final BooksActivity activity;
    /**
     * Read once at construction from the static field, so the array is stored under the subject
     * that was current when the request was made.
     */
    private final String subjectId = BooksActivity.subjectId;

    public BooksResponseListener(BooksActivity activity) {
        super(activity.loadingView, activity.retryButton, 1);
        this.activity = activity;
    }

    @Override
    void show(ArrayList list, JSONArray array) {
        AppUtils.store(activity, 1, subjectId, array);
        activity.showBooks(list);
    }
}
