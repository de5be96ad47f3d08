/*
 * The Dispatchers.IO singleton, which also works as a plain Executor. It sends every task through
 * a parallelism-limited view of UnlimitedIoScheduler, which queues the task on DefaultScheduler's
 * shared pool as blocking work. The limit comes from the kotlinx.coroutines.io.parallelism
 * property, which defaults to the larger of 64 and the processor count (8 processors give 64, 128
 * give 128) and must lie between 1 and Integer.MAX_VALUE.
 */
package d5;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

import kotlinx.coroutines.internal.SystemPropsKt;

import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ranges.RangesKt;

public final class DefaultIoScheduler extends ExecutorCoroutineDispatcher implements Executor {
    /**
     * Single shared instance; the constructor is private.
     */
    public static final DefaultIoScheduler INSTANCE = new DefaultIoScheduler();
    // Parallelism is read from the kotlinx.coroutines.io.parallelism system property
    private static final CoroutineDispatcher limitedDispatcher = UnlimitedIoScheduler.INSTANCE.limitedParallelism(SystemPropsKt.systemProp(
            "kotlinx.coroutines.io.parallelism", RangesKt.coerceAtLeast(64, SystemPropsKt.getAVAILABLE_PROCESSORS()), 1,
            Integer.MAX_VALUE));

    private DefaultIoScheduler() {}

    @Override
    public void close() {
        // Always throws IllegalStateException, so code that closes dispatchers generically must
        // skip this one.
        throw new IllegalStateException("Cannot be invoked on Dispatchers.IO");
    }

    @Override
    public void execute(Runnable runnable) {
        // Lets it serve as a plain Executor; the task runs with an empty coroutine context.
        dispatch(EmptyCoroutineContext.INSTANCE, runnable);
    }

    @Override
    public Executor getExecutor() {
        // Returns itself, so Runnables given to execute pass through the same parallelism limit as
        // coroutines.
        return this;
    }

    @Override
    public String toString() {
        return "Dispatchers.IO";
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable runnable) {
        // Every dispatch goes through limitedDispatcher, the limited view of UnlimitedIoScheduler
        // built above.
        limitedDispatcher.dispatch(context, runnable);
    }
}
