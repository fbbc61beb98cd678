// Stand-in for Play Core's review service callback: completes the request with the review info.
package review;

import android.content.Intent;

import tasks.TaskSource;

public class ReviewRequestCallback {
    public final ReviewClient client;
    private final TaskSource source;

    public ReviewRequestCallback(ReviewClient client, TaskSource source, TaskSource requestSource) {
        this.client = client;
        this.source = source;
    }

    public void onReviewInfo(Intent info) {
        ReviewClient.logger.log("onGetLaunchReviewFlowInfo(%s)", new Object[]{client.packageName});
        source.task.setResult(info);
    }
}
