package app.reactive;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * wip ensures only one thread calls the subscriber at a time and the terminal signal is delivered
 * once.
 */
public final class HalfSerializer {

    public static void completeSerialized(Subscriber<?> subscriber, AtomicInteger wip, AtomicThrowable error) {
        // Only the caller that moves wip from 0 emits. If onNext(value) is running, nextSerialized sees
        // the increment and emits the terminal signal instead.
        if (wip.getAndIncrement() == 0) {
            Throwable ex = error.terminate();
            if (ex != null) {
                subscriber.onError(ex);
            } else {
                subscriber.onComplete();
            }
        }
    }

    public static void errorSerialized(Subscriber<?> subscriber, Throwable exc, AtomicInteger wip, AtomicThrowable error) {
        if (error.addThrowable(exc)) {
            if (wip.getAndIncrement() == 0) {
                subscriber.onError(error.terminate());
            }
        } else {
            // Errors arriving after termination go to RxJavaPlugins.onError rather than the subscriber.
            RxJavaPlugins.onError(exc);
        }
    }

    public static <T> void nextSerialized(Subscriber<? super T> subscriber, T value, AtomicInteger wip, AtomicThrowable error) {
        // When wip is already nonzero, the value is not delivered.
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            subscriber.onNext(value);
            // Nonzero after the decrement means a terminal call arrived during onNext(value), so it is
            // delivered here.
            if (wip.decrementAndGet() != 0) {
                Throwable ex = error.terminate();
                if (ex != null) {
                    subscriber.onError(ex);
                } else {
                    subscriber.onComplete();
                }
            }
        }
    }
}
