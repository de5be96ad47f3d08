/*
 * A coroutine dispatcher that owns one CoroutineScheduler, created in the constructor from the
 * four pool settings. dispatch submits tasks as non-blocking work, while dispatchWithContext lets
 * the caller choose the task context; UnlimitedIoScheduler uses it to mark IO work as blocking.
 * close shuts the owned scheduler down unless a subclass overrides it.
 */
package d5;

import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.scheduling.CoroutineScheduler;
import kotlinx.coroutines.scheduling.TaskContext;
import kotlinx.coroutines.scheduling.TasksKt;

public abstract class SchedulerCoroutineDispatcher extends ExecutorCoroutineDispatcher {
    private final int corePoolSize;
    private final int maxPoolSize;
    private final long idleWorkerKeepAliveNs;
    private final String schedulerName;
    /**
     * Set once by the constructor and never replaced here; getExecutor, close and both dispatch
     * paths all use it.
     */
    private CoroutineScheduler coroutineScheduler;

    public SchedulerCoroutineDispatcher(int corePoolSize, int maxPoolSize, long idleWorkerKeepAliveNs, String schedulerName) {
        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
        this.idleWorkerKeepAliveNs = idleWorkerKeepAliveNs;
        this.schedulerName = schedulerName;
        // Must stay after the four assignments, since createScheduler reads them.
        coroutineScheduler = createScheduler();
    }

    /**
     * Reads the four final fields, so it gives correct settings only after they have been
     * assigned.
     */
    private final CoroutineScheduler createScheduler() {
        return new CoroutineScheduler(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName);
    }

    @Override
    public Executor getExecutor() {
        return coroutineScheduler;
    }

    @Override
    public void close() {
        // Shuts the owned scheduler down; DefaultScheduler overrides this to refuse instead.
        coroutineScheduler.close();
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable runnable) {
        // The coroutine context is not passed on; only the runnable reaches coroutineScheduler.
        coroutineScheduler.dispatch(runnable, TasksKt.NonBlockingContext, false);
    }

    /**
     * Passes the caller's context and tailDispatch straight through to coroutineScheduler.
     */
    public final void dispatchWithContext(Runnable runnable, TaskContext context, boolean tailDispatch) {
        coroutineScheduler.dispatch(runnable, context, tailDispatch);
    }
}
