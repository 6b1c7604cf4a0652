package app.dispatch

import X7.N_2
import app.dispatch.h_2
import app.dispatch.i_2

internal class SchedulerTask(
    @JvmField val runnable: Runnable,
    time: Long,
    taskContext: i_2,
) : h_2(time, taskContext) {
    override fun run() {
        try {
            runnable.run()
        } finally {
            n.a()
        }
    }

    override fun toString(): String {
        return "Task[${N_2.a(runnable)}@${N_2.b(runnable)}, $m, $n]"
    }
}
