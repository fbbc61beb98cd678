/*
 * Polls a test condition while driving Robolectric's main looper.
 */
package com.dravaro.a7thsolutions;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

final class TestSupport {

    // Counts sleeps: the sandbox's clock is fake.
    static void until(BooleanSupplier c) {
        // 1000 rounds with 10 ms sleeps bound the wait near 10 s; idling first lets callbacks
        // posted by background work run before each check.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (c.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("not met in 10 s");
    }
}
