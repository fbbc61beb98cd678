// Stand-in for com.google.android.play.core.review.ReviewException.
package reviewmodel;

import com.google.android.gms.common.api.Status;

public class ReviewFailure extends Exception {
    public final Status status;

    public ReviewFailure(Status status) {
        super(status.message);
        this.status = status;
    }
}
