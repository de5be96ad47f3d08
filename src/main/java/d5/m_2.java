package d5;

import W4.I_2;

import kotlin.coroutines.CoroutineContext;

final class m_2 extends I_2 {
    public static final m_2 c = new m_2();

    private m_2() {}

    @Override
    public void u0(CoroutineContext context, Runnable runnable) {
        // Ignores the given context and always passes l_2.h with tailDispatch false.
        c_2.n.y0(runnable, l_2.h, false);
    }

    @Override
    public I_2 w0(int parallelism) {
        b5.n_2.a(parallelism);
        // At or above l_2.d, returns this dispatcher itself instead of a limited view.
        if (parallelism >= l_2.d) {
            return this;
        }
        return super.w0(parallelism);
    }
}
