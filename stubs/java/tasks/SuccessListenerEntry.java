// Stand-in for Play services' queued success listener: runs it on its executor when the task succeeded.
package tasks;

import java.util.concurrent.Executor;

public class SuccessListenerEntry implements OnCompleteListener {
    private final Executor executor;
    private final OnSuccessListener listener;

    public SuccessListenerEntry(Executor executor, OnSuccessListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(PendingTask task) {
        if (task.isSuccessful()) executor.execute(() -> listener.onSuccess(task.getResult()));
    }
}
