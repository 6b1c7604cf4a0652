package app.dispatch

import B7.g_2
import X7.G_2
import app.coroutines.undelivered.n_2
import app.dispatch.c_2
import app.dispatch.l_2

internal object IoDispatcher : G_2() {

    /**
     * Both overrides use the l_2.h task context and differ only in the tailDispatch flag.
     */
    override fun Q0(context: g_2, block: Runnable) = c_2
        .u
        .dispatchTask(
            block = block,
            taskContext = l_2.h,
            tailDispatch = false
        )

    override fun R0(context: g_2, block: Runnable) = c_2
        .u
        .dispatchTask(
            block = block,
            taskContext = l_2.h,
            tailDispatch = true
        )

    override fun T0(parallelism: Int): G_2 {
        // At or above the pool limit this dispatcher itself is returned
        n_2.a(parallelism)
        return if (parallelism >= l_2.d) this else super.T0(parallelism)
    }
}
