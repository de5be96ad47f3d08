/*
 * Singleton holding the shared CoroutineScheduler, built from TasksKt's pool sizes, keep-alive
 * time and name. UnlimitedIoScheduler sends blocking tasks here through dispatchWithContext.
 */
package d5;

import kotlinx.coroutines.scheduling.TasksKt;

/**
 * The shared scheduler (Dispatchers.Default's pool) that UnlimitedIoScheduler, and through it
 * DefaultIoScheduler, dispatch onto.
 */
final class DefaultScheduler extends SchedulerCoroutineDispatcher {
    public static final DefaultScheduler INSTANCE = new DefaultScheduler();

    private DefaultScheduler() {
        super(TasksKt.CORE_POOL_SIZE, TasksKt.MAX_POOL_SIZE, TasksKt.IDLE_WORKER_KEEP_ALIVE_NS,
                TasksKt.DEFAULT_SCHEDULER_NAME);
    }

    @Override
    public void close() {
        // Always throws, so the shared pool stays open for every dispatcher that routes work onto
        // it.
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    public String toString() {
        return "Dispatchers.Default";
    }
}
