// Stand-in for Play Core's ReviewManager: holds the review client and launches the review flow.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Intent;

import review.ReviewClient;

public class gm {
    public final Object l;

    public gm(ReviewClient client) {
        l = client;
    }

    public void launchReviewFlow(Activity activity, Object reviewInfo) {
        activity.startActivity((Intent) reviewInfo);
    }
}
