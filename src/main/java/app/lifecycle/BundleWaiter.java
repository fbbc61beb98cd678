package app.lifecycle;

import android.os.Bundle;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Hands a Bundle from a receiver on any thread to the waiting thread. */
public final class BundleWaiter {

    private final LinkedBlockingQueue<Bundle> queue = new LinkedBlockingQueue<>();

    public void provide(Bundle state) {
        // The queue is unbounded, so offer never blocks the caller.
        queue.offer(state);
    }

    public Bundle await(long ms) {
        try {
            return queue.poll(ms, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag the catch cleared; the caller gets null, as on a
            // timeout.
            Thread.currentThread().interrupt();
            return null;
        }
    }
}
