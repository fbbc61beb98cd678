// Stand-in for Material's SnackbarManager: one notice shown at a time, timeouts on the main looper.
package queue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import snack.NoticeCallback;
import snack.NoticeRecord;

public class NoticeManager {
    private static NoticeManager instance;
    public final Object lock = new Object();
    public NoticeRecord currentRecord, nextRecord;
    /**
     * Timeouts cancel the record directly, without Material's check that it is still the current
     * or queued notice.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), m -> cancel((NoticeRecord) m.obj, 2));

    public static synchronized NoticeManager getInstance() {
        if (instance == null) instance = new NoticeManager();
        return instance;
    }

    public boolean isCurrent(NoticeCallback callback) {
        synchronized (lock) {
            return callback != null && currentRecord != null && currentRecord.callback.get() == callback;
        }
    }

    public void scheduleTimeout(NoticeRecord record) {
        if (record.duration == -2) return;
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(Message.obtain(handler, 0, record),
                record.duration > 0 ? record.duration : record.duration == -1 ? 1500 : 2750);
    }

    public boolean cancel(NoticeRecord record, int event) {
        NoticeCallback callback = record.callback.get();
        if (callback == null) return false;
        handler.removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    public void showNext() {
        synchronized (lock) {
            currentRecord = nextRecord;
            nextRecord = null;
            NoticeCallback callback = currentRecord == null ? null : currentRecord.callback.get();
            if (callback == null) {
                currentRecord = null;
                return;
            }
            callback.show();
            scheduleTimeout(currentRecord);
        }
    }

    public void onDismissed(NoticeCallback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) showNext();
        }
    }
}
