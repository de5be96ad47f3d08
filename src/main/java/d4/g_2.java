package d4;

import l4.Y_2;

public abstract class g_2 {
    /**
     * Volatile so a thread reading it outside the lock sees a fully built descriptor, never a
     * partly published one.
     */
    private static volatile Y_2 a;

    // Lazily builds the descriptor of the FetchEligibleCampaigns call, double-checked under the class lock
    public static Y_2 a() {
        Y_2 result = a;
        if (result == null) {
            synchronized (g_2.class) {
                // Read again under the lock because another thread may have built the descriptor
                // while this one waited.
                result = a;
                if (result == null) {
                    result = Y_2.g().f(Y_2.d_2.UNARY)
                            .b(Y_2.b("google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServing",
                            "FetchEligibleCampaigns")).e(true).c(q4.b_2.b(d_2.Y())).d(q4.b_2.b(e_2.T())).a();
                    a = result;
                }
            }
        }
        return result;
    }

    /**
     * Builds a b_2 through r4.a_2.e, supplying a factory that binds the given channel and call
     * options.
     */
    public static b_2 b(l4.d_2 channel) {
        return (b_2) r4.a_2.e(new r4.b_2.a_2() {
            @Override
            public b_2 a(l4.d_2 channel, l4.c_2 callOptions) {
                return new b_2(channel, callOptions);
            }
        }, channel);
    }

    public static final class b_2 extends r4.a_2 {
        private b_2(l4.d_2 channel, l4.c_2 callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected b_2 a(l4.d_2 channel, l4.c_2 callOptions) {
            return new b_2(channel, callOptions);
        }

        /**
         * Sends the request with the shared descriptor from g_2.a().
         */
        public e_2 h(d_2 request) {
            return (e_2) r4.c_2.b(c(), g_2.a(), b(), request);
        }
    }
}
