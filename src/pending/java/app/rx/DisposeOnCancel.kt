package app.rx

/**
 * Disposes the handle whatever the cause, including a null cause.
 */
internal class DisposeOnCancel(private val disposable: b7.c_2): (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        this.disposable.e()
    }

}
