package d5;

import W4.I_2;
import W4.m0_2;

import b5.G_2;

import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ranges.RangesKt;

public final class b_2 extends m0_2 implements Executor {
    /**
     * Single shared instance; the constructor is private.
     */
    public static final b_2 d = new b_2();
    // Parallelism is read from the kotlinx.coroutines.io.parallelism system property
    private static final I_2 e = m_2.c.w0(G_2.g("kotlinx.coroutines.io.parallelism", RangesKt.a(64, G_2.a()), 0, 0, 12,
            null));

    private b_2() {}

    @Override
    public void close() {
        throw new IllegalStateException("Cannot be invoked on Dispatchers.IO".toString());
    }

    @Override
    public void execute(Runnable runnable) {
        // Lets it serve as a plain Executor; the task runs with an empty coroutine context.
        u0(EmptyCoroutineContext.INSTANCE, runnable);
    }

    @Override
    public String toString() {
        return "Dispatchers.IO";
    }

    @Override
    public void u0(CoroutineContext context, Runnable runnable) {
        // Every dispatch goes through e, the limited view of m_2.c built above.
        e.u0(context, runnable);
    }
}
