/*
 * An atomic error slot whose add and terminate calls pass this reference to ExceptionHelper as the
 * field.
 */
package app.reactive;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicThrowable extends AtomicReference<Throwable> {

    public boolean addThrowable(Throwable exc) {
        return ExceptionHelper.addThrowable(this, exc);
    }

    public Throwable terminate() {
        return ExceptionHelper.terminate(this);
    }
}
