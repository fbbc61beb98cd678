// Stand-in for Play Core's review request over the service binding: the Play Store answers with the review info.
package binding;

import android.content.Intent;

import review.ReviewRequestCallback;
import tasks.TaskSource;

public class BindingTask implements Runnable {
    private final ReviewRequestCallback callback;

    public BindingTask(ServiceBinding binding, TaskSource source, TaskSource requestSource, ReviewRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onReviewInfo(new Intent("com.google.android.finsky.REVIEW").setPackage("com.android.vending")
                .putExtra("package_name", callback.client.packageName));
    }
}
