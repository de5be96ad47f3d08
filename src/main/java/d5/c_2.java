package d5;

import kotlinx.coroutines.scheduling.TasksKt;

/**
 * The shared scheduler (Dispatchers.Default's pool) that m_2, and through it b_2, dispatch onto.
 */
final class c_2 extends f_2 {
    public static final c_2 n = new c_2();

    private c_2() {
        super(TasksKt.CORE_POOL_SIZE, TasksKt.MAX_POOL_SIZE, TasksKt.IDLE_WORKER_KEEP_ALIVE_NS,
                TasksKt.DEFAULT_SCHEDULER_NAME);
    }

    @Override
    public void close() {
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    public String toString() {
        return "Dispatchers.Default";
    }
}
