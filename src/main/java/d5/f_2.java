package d5;

import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.scheduling.CoroutineScheduler;
import kotlinx.coroutines.scheduling.TaskContext;
import kotlinx.coroutines.scheduling.TasksKt;

public abstract class f_2 extends ExecutorCoroutineDispatcher {
    private final int d;
    private final int e;
    private final long f;
    private final String l;
    private CoroutineScheduler m;

    public f_2(int d, int e, long f, String l) {
        this.d = d;
        this.e = e;
        this.f = f;
        this.l = l;
        // Must stay after the four assignments, since x0 reads d, e, f and l.
        m = x0();
    }

    private final CoroutineScheduler x0() {
        return new CoroutineScheduler(d, e, f, l);
    }

    @Override
    public Executor getExecutor() {
        return m;
    }

    @Override
    public void close() {
        m.close();
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable runnable) {
        // The coroutine context is not passed on; only the runnable reaches m.
        m.dispatch(runnable, TasksKt.NonBlockingContext, false);
    }

    /**
     * Passes the caller's context and tailDispatch straight through to m.
     */
    public final void y0(Runnable runnable, TaskContext context, boolean tailDispatch) {
        m.dispatch(runnable, context, tailDispatch);
    }
}
