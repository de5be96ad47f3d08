package d5;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.LimitedDispatcherKt;
import kotlinx.coroutines.scheduling.TasksKt;

import kotlin.coroutines.CoroutineContext;

final class m_2 extends CoroutineDispatcher {
    public static final m_2 c = new m_2();

    private m_2() {}

    @Override
    public void dispatch(CoroutineContext context, Runnable runnable) {
        // Ignores the given context and always passes l_2.h with tailDispatch false.
        c_2.n.y0(runnable, TasksKt.BlockingContext, false);
    }

    @Override
    public CoroutineDispatcher limitedParallelism(int parallelism) {
        LimitedDispatcherKt.checkParallelism(parallelism);
        // At or above l_2.d, returns this dispatcher itself instead of a limited view.
        if (parallelism >= TasksKt.MAX_POOL_SIZE) {
            return this;
        }
        return super.limitedParallelism(parallelism);
    }
}
