/*
 * Client side of one unary gRPC call, FetchEligibleCampaigns, using protobuf-lite messages.
 * getFetchEligibleCampaignsMethod builds the call's descriptor once and caches it. newBlockingStub
 * wraps a channel in an InAppMessagingSdkServingBlockingStub, whose fetchEligibleCampaigns sends a
 * request with that descriptor and waits for the single answer. The same descriptor object can
 * also be registered on a server, as FetchEligibleCampaignsTest does, so both ends agree on the
 * method name and the marshallers.
 */
package d4;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.AbstractBlockingStub;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;

public abstract class InAppMessagingSdkServingGrpc {
    /**
     * Volatile so a thread reading it outside the lock sees a fully built descriptor, never a
     * partly published one.
     */
    private static volatile MethodDescriptor fetchEligibleCampaignsMethod;

    // Lazily builds the descriptor of the FetchEligibleCampaigns call, double-checked under the class lock
    public static MethodDescriptor getFetchEligibleCampaignsMethod() {
        // The volatile field is read once into a local, so the fast path costs one volatile read
        // and returns the same object it checked.
        MethodDescriptor result = fetchEligibleCampaignsMethod;
        if (result == null) {
            synchronized (InAppMessagingSdkServingGrpc.class) {
                // Read again under the lock because another thread may have built the descriptor
                // while this one waited.
                result = fetchEligibleCampaignsMethod;
                if (result == null) {
                    // UNARY means one request and one response. The full name joins service and
                    // method with a slash, and the marshallers use each message's default instance
                    // to parse bytes into the right type.
                    result = MethodDescriptor.<FetchEligibleCampaignsRequest, FetchEligibleCampaignsResponse>newBuilder().setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName(
                            "google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServing",
                            "FetchEligibleCampaigns")).setSampledToLocalTracing(true)
                            .setRequestMarshaller(ProtoLiteUtils.marshaller(FetchEligibleCampaignsRequest.getDefaultInstance()))
                            .setResponseMarshaller(ProtoLiteUtils.marshaller(FetchEligibleCampaignsResponse.getDefaultInstance())).build();
                    // Assigned only inside the lock after the second null check, so at most one
                    // descriptor is ever stored.
                    fetchEligibleCampaignsMethod = result;
                }
            }
        }
        return result;
    }

    /**
     * Builds an InAppMessagingSdkServingBlockingStub through AbstractBlockingStub.newStub,
     * supplying a factory that binds the given channel and call options.
     */
    public static InAppMessagingSdkServingBlockingStub newBlockingStub(Channel channel) {
        // AbstractBlockingStub.newStub calls this factory with the channel and default call
        // options. The factory is used without type arguments, so the result has to be cast.
        return (InAppMessagingSdkServingBlockingStub) AbstractBlockingStub.newStub(new AbstractStub.StubFactory() {
            @Override
            public InAppMessagingSdkServingBlockingStub newStub(Channel channel, CallOptions callOptions) {
                return new InAppMessagingSdkServingBlockingStub(channel, callOptions);
            }
        }, channel);
    }

    /**
     * Holds a channel and call options; copies with changed options, such as a deadline, come from
     * build.
     */
    public static final class InAppMessagingSdkServingBlockingStub extends AbstractBlockingStub {
        private InAppMessagingSdkServingBlockingStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * gRPC calls build whenever a with... method changes the options, so it must return this
         * same stub type.
         */
        @Override
        protected InAppMessagingSdkServingBlockingStub build(Channel channel, CallOptions callOptions) {
            return new InAppMessagingSdkServingBlockingStub(channel, callOptions);
        }

        /**
         * Sends the request with the shared descriptor from getFetchEligibleCampaignsMethod().
         */
        public FetchEligibleCampaignsResponse fetchEligibleCampaigns(FetchEligibleCampaignsRequest request) {
            // Blocks the calling thread until the reply arrives; a server error is thrown as
            // StatusRuntimeException, as serverErrorReachesTheCaller shows.
            return (FetchEligibleCampaignsResponse) ClientCalls.blockingUnaryCall(getChannel(), InAppMessagingSdkServingGrpc.getFetchEligibleCampaignsMethod(), getCallOptions(), request);
        }
    }
}
