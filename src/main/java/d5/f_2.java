package d5;

import W4.m0_2;

import kotlin.coroutines.CoroutineContext;

public abstract class f_2 extends m0_2 {
    private final int d;
    private final int e;
    private final long f;
    private final String l;
    private d5.a_2 m;

    public f_2(int d, int e, long f, String l) {
        this.d = d;
        this.e = e;
        this.f = f;
        this.l = l;
        // Must stay after the four assignments, since x0 reads d, e, f and l.
        m = x0();
    }

    private final d5.a_2 x0() {
        return new d5.a_2(d, e, f, l);
    }

    @Override
    public void u0(CoroutineContext context, Runnable runnable) {
        // The coroutine context is not passed on; only the runnable reaches m.
        d5.a_2.I(m, runnable, null, false, 6, null);
    }

    /**
     * Passes the caller's context and tailDispatch straight through to m.
     */
    public final void y0(Runnable runnable, i_2 context, boolean tailDispatch) {
        m.E(runnable, context, tailDispatch);
    }
}
