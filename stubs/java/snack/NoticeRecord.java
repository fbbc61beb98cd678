// Stand-in for Material's SnackbarManager.SnackbarRecord.
package snack;

import java.lang.ref.WeakReference;

public class NoticeRecord {
    public int duration;
    public final WeakReference<NoticeCallback> callback;

    public NoticeRecord(int duration, NoticeCallback callback) {
        this.duration = duration;
        this.callback = new WeakReference<>(callback);
    }
}
