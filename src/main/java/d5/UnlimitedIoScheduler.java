/*
 * A dispatcher with no limit of its own that hands every task to DefaultScheduler as blocking
 * work. DefaultIoScheduler wraps it with limitedParallelism to apply the IO limit.
 */
package d5;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.LimitedDispatcherKt;
import kotlinx.coroutines.scheduling.TasksKt;

import kotlin.coroutines.CoroutineContext;

final class UnlimitedIoScheduler extends CoroutineDispatcher {
    public static final UnlimitedIoScheduler INSTANCE = new UnlimitedIoScheduler();

    private UnlimitedIoScheduler() {}

    @Override
    public void dispatch(CoroutineContext context, Runnable runnable) {
        // Ignores the given context and always passes BlockingContext with tailDispatch false.
        DefaultScheduler.INSTANCE.dispatchWithContext(runnable, TasksKt.BlockingContext, false);
    }

    @Override
    public CoroutineDispatcher limitedParallelism(int parallelism) {
        // Throws for a parallelism below 1 before anything else is done.
        LimitedDispatcherKt.checkParallelism(parallelism);
        // At or above MAX_POOL_SIZE, returns this dispatcher itself instead of a limited view.
        if (parallelism >= TasksKt.MAX_POOL_SIZE) {
            return this;
        }
        // Below MAX_POOL_SIZE, the base class returns a view that runs at most that many tasks at
        // once and still dispatches through this class.
        return super.limitedParallelism(parallelism);
    }
}
