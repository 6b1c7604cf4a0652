/*
 * Collects errors without locks on an AtomicReference. Errors build up until terminate swaps in
 * the TERMINATED sentinel, and after that addThrowable refuses new ones.
 */
package app.reactive;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

public final class ExceptionHelper {
    /**
     * A shared sentinel that is compared by identity.
     */
    public static final Throwable TERMINATED = new NoFurtherExceptions();

    public static <T> boolean addThrowable(AtomicReference<Throwable> field, Throwable exc) {
        for (;;) {
            Throwable current = field.get();

            if (current == TERMINATED) {
                return false;
            }

            // Example: e1 then e2 leaves CompositeException(e1, e2), and a third error wraps that
            // composite again.
            Throwable update = current == null ? exc : new CompositeException(current, exc);

            if (field.compareAndSet(current, update)) {
                return true;
            }
        }
    }

    public static <T> Throwable terminate(AtomicReference<Throwable> field) {
        Throwable current = field.get();
        // The held errors are returned once, and any later call returns TERMINATED itself.
        if (current != TERMINATED) {
            current = field.getAndSet(TERMINATED);
        }
        return current;
    }

    static final class NoFurtherExceptions extends Throwable {
        NoFurtherExceptions() {
            super("No further exceptions");
        }

        @Override
        public Throwable fillInStackTrace() {
            // Skips stack capture, since the sentinel is one shared object.
            return this;
        }
    }

    /**
     * Errors are thrown here. Any other Throwable comes back as a RuntimeException for the caller
     * to throw, with checked ones wrapped.
     */
    public static RuntimeException rethrowUnchecked(Throwable t) {
        if (t instanceof Error) {
            throw (Error) t;
        }
        if (t instanceof RuntimeException) {
            return (RuntimeException) t;
        }
        return new RuntimeException(t);
    }
}
