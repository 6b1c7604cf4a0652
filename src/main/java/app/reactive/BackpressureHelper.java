/*
 * Atomic arithmetic on an outstanding request count. Long.MAX_VALUE means unbounded and never
 * changes once reached. Additions saturate instead of overflowing, and subtractions stop at zero.
 */
package app.reactive;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicLong;

public final class BackpressureHelper {
    public static long getAndAddRequest(AtomicLong requested, long toAdd) {
        // This is a compare-and-set retry loop, and it returns the count from before the addition.
        for (;;) {
            long current = requested.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long u = addCap(current, toAdd);
            if (requested.compareAndSet(current, u)) {
                return current;
            }
        }
    }

    public static long addCap(long a, long b) {
        // With non-negative inputs, a negative sum can only come from overflow. For example,
        // Long.MAX_VALUE - 1 + 5 wraps below zero and becomes Long.MAX_VALUE.
        long res = a + b;
        if (res < 0) {
            return Long.MAX_VALUE;
        }
        return res;
    }

    public static long subtractRequest(AtomicLong requested, long toSub) {
        for (;;) {
            long requestedAmount = requested.get();
            if (requestedAmount == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long update = requestedAmount - toSub;
            // Producing more than was requested is reported through RxJavaPlugins.onError, and the count floors
            // at 0.
            if (update < 0) {
                RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + update));
                update = 0;
            }
            if (requested.compareAndSet(requestedAmount, update)) {
                // Example: with 10 requested and 3 produced, it stores and returns 7.
                return update;
            }
        }
    }
}
