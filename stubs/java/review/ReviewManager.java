// Stand-in for Play Core's ReviewManager: holds the review client and launches the review flow.
package review;

import android.app.Activity;
import android.content.Intent;

public class ReviewManager {
    public final ReviewClient client;

    public ReviewManager(ReviewClient client) {
        this.client = client;
    }

    public void launchReviewFlow(Activity activity, Object reviewInfo) {
        // Starts the intent directly and returns no task, unlike Play Core.
        activity.startActivity((Intent) reviewInfo);
    }
}
