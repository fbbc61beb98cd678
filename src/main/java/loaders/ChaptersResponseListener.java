/*
 * Listener for the chapters screen: parses kind 2 into ChapterModel items, stores the raw array
 * under the book, then shows them.
 */
package loaders;

import com.dravaro.a7thsolutions.activities.ChaptersActivity;
import com.dravaro.a7thsolutions.utility.AppUtils;

import org.json.JSONArray;

import java.util.ArrayList;

public class ChaptersResponseListener extends ListResponseListener {
    private final ChaptersActivity activity;

    public ChaptersResponseListener(ChaptersActivity activity) {
        super(activity.loadingView, activity.retryButton, 2);
        this.activity = activity;
    }

    @Override
    void show(ArrayList list, JSONArray array) {
        // Unlike the books listener, this one reads bookId from the activity when the response
        // arrives.
        AppUtils.store(activity, 2, activity.bookId, array);
        activity.showChapters(list);
    }
}
