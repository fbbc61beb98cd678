// Stand-in for com.google.android.gms.tasks.Task: a result or an exception; queued listeners run once complete.
package tasks;

import java.util.ArrayList;
import java.util.List;

public class PendingTask {
    public final List<OnCompleteListener> listenerQueue = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public void setResult(Object result) {
        finish(result, null);
    }

    public void setException(Exception exception) {
        finish(null, exception);
    }

    private void finish(Object r, Exception e) {
        synchronized (this) {
            // The library throws DuplicateTaskCompletionException, an IllegalStateException
            // subclass.
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            result = r;
            exception = e;
        }
        flushIfComplete();
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Object getResult() {
        // Returns null before completion or on failure, where the library throws.
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public void addOnCompleteListener(OnCompleteListener listener) {
        synchronized (this) {
            listenerQueue.add(t -> TaskExecutors.MAIN_THREAD.execute(() -> listener.onComplete(t)));
        }
        flushIfComplete();
    }

    public void flushIfComplete() {
        List<OnCompleteListener> ready;
        synchronized (this) {
            if (!complete) return;
            ready = new ArrayList<>(listenerQueue);
            listenerQueue.clear();
        }
        for (OnCompleteListener l : ready) l.onComplete(this);
    }
}
