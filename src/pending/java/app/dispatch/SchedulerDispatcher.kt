package app.dispatch

import B7.g_2
import X7.j0_2
import app.dispatch.a_2
import app.dispatch.i_2

internal open class SchedulerDispatcher(
    private val corePoolSize: Int,
    private val maxPoolSize: Int,
    private val idleTimeNanos: Long,
    private val schedulerName: String,
) : j0_2() {
    /**
     * Built once from the constructor arguments; every dispatch below goes to this same instance.
     */
    private var scheduler = createScheduler()

    private fun createScheduler() = a_2(corePoolSize, maxPoolSize, idleTimeNanos, schedulerName)

    override fun Q0(context: g_2, block: Runnable) = scheduler.m(block)
    override fun R0(context: g_2, block: Runnable) = scheduler.m(block, tailDispatch = true)

    /**
     * Unlike the two overrides, callers choose both the task context and the tail flag.
     */
    fun dispatchTask(block: Runnable, taskContext: i_2, tailDispatch: Boolean) =
        scheduler.m(block, taskContext, tailDispatch)
}
