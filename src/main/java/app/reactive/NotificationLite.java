/*
 * Encodes stream events as plain objects: a value stands for itself, COMPLETE marks completion,
 * and an ErrorNotification wraps a Throwable. acceptNotification decodes one event, calls the
 * matching Observer method, and returns true for the two terminal events.
 */
package app.reactive;

import io.reactivex.rxjava3.core.Observer;

import java.io.Serializable;

public enum NotificationLite {
    COMPLETE;

    @Override
    public String toString() {
        return "NotificationLite.Complete";
    }

    static final class ErrorNotification implements Serializable {
        final Throwable exception;

        ErrorNotification(Throwable exception) {
            this.exception = exception;
        }

        @Override
        public boolean equals(Object o) {
            // Two wrappers are equal when their exceptions are equal.
            if (o instanceof ErrorNotification) {
                ErrorNotification n = (ErrorNotification) o;
                return io.reactivex.internal.functions.ObjectHelper.equals(exception, n.exception);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return exception.hashCode();
        }

        @Override
        public String toString() {
            return "NotificationLite.Error[" + exception + "]";
        }
    }

    public static Object complete() {
        return COMPLETE;
    }

    public static Object error(Throwable exc) {
        return new ErrorNotification(exc);
    }

    /**
     * A value needs no wrapper, so storing it allocates nothing extra.
     */
    public static <T> Object next(T value) {
        return value;
    }

    public static <T> boolean acceptNotification(Object event, Observer<? super T> subscriber) {
        // An identity check against the singleton.
        if (event == COMPLETE) {
            subscriber.onComplete();
            return true;
        } else {
            if (event instanceof ErrorNotification) {
                ErrorNotification err = (ErrorNotification) event;
                subscriber.onError(err.exception);
                return true;
            }

            // Anything that is neither marker is treated as a value, and returning false means the
            // stream goes on.
            subscriber.onNext((T) event);
            return false;
        }
    }
}
