package d4;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.AbstractBlockingStub;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;

public abstract class g_2 {
    /**
     * Volatile so a thread reading it outside the lock sees a fully built descriptor, never a
     * partly published one.
     */
    private static volatile MethodDescriptor a;

    // Lazily builds the descriptor of the FetchEligibleCampaigns call, double-checked under the class lock
    public static MethodDescriptor a() {
        MethodDescriptor result = a;
        if (result == null) {
            synchronized (g_2.class) {
                // Read again under the lock because another thread may have built the descriptor
                // while this one waited.
                result = a;
                if (result == null) {
                    result = MethodDescriptor.<d_2, e_2>newBuilder().setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName(
                            "google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServing",
                            "FetchEligibleCampaigns")).setSampledToLocalTracing(true)
                            .setRequestMarshaller(ProtoLiteUtils.marshaller(d_2.getDefaultInstance()))
                            .setResponseMarshaller(ProtoLiteUtils.marshaller(e_2.getDefaultInstance())).build();
                    a = result;
                }
            }
        }
        return result;
    }

    /**
     * Builds a b_2 through AbstractBlockingStub.newStub, supplying a factory that binds the given channel and call
     * options.
     */
    public static b_2 b(Channel channel) {
        return (b_2) AbstractBlockingStub.newStub(new AbstractStub.StubFactory() {
            @Override
            public b_2 newStub(Channel channel, CallOptions callOptions) {
                return new b_2(channel, callOptions);
            }
        }, channel);
    }

    public static final class b_2 extends AbstractBlockingStub {
        private b_2(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected b_2 build(Channel channel, CallOptions callOptions) {
            return new b_2(channel, callOptions);
        }

        /**
         * Sends the request with the shared descriptor from g_2.a().
         */
        public e_2 h(d_2 request) {
            return (e_2) ClientCalls.blockingUnaryCall(getChannel(), g_2.a(), getCallOptions(), request);
        }
    }
}
