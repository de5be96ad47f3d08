/*
 * Runs the blocking stub against an in-process gRPC server that registers the same descriptor. A
 * request with a project number gets back one campaign id, "campaign-of-" followed by the number,
 * and a request without one gets INVALID_ARGUMENT. setUp gives each test a fresh server and
 * channel, and tearDown shuts them down.
 */
package d4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import io.grpc.ManagedChannel;
import io.grpc.Server;
import io.grpc.ServerServiceDefinition;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.inprocess.InProcessChannelBuilder;
import io.grpc.inprocess.InProcessServerBuilder;
import io.grpc.stub.ServerCalls;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** InAppMessagingSdkServingGrpc's blocking stub calls FetchEligibleCampaigns on an in-process server. */
public class FetchEligibleCampaignsTest {
    private Server server;
    private ManagedChannel channel;

    @Before
    @SuppressWarnings("unchecked")
    public void setUp() throws Exception {
        // A unique name keeps each test's server apart from any other in the same JVM.
        String name = InProcessServerBuilder.generateName();
        ServerServiceDefinition service = ServerServiceDefinition
                .builder("google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServing")
                .addMethod(InAppMessagingSdkServingGrpc.getFetchEligibleCampaignsMethod(), ServerCalls.asyncUnaryCall((Object req, io.grpc.stub.StreamObserver<Object> out) -> {
                    // The handler receives untyped objects, so it casts to the request type that
                    // the descriptor's marshaller produces.
                    FetchEligibleCampaignsRequest request = (FetchEligibleCampaignsRequest) req;
                    // An empty project number is the failure case that serverErrorReachesTheCaller
                    // relies on.
                    if (request.getProjectNumber().isEmpty()) {
                        out.onError(Status.INVALID_ARGUMENT.withDescription("no project").asRuntimeException());
                        return;
                    }
                    out.onNext(FetchEligibleCampaignsResponse.newBuilder().addCampaignIds("campaign-of-" + request.getProjectNumber()).build());
                    out.onCompleted();
                }))
                .build();
        // directExecutor on both ends runs calls without extra executor threads, so each blocking
        // call finishes before the test continues.
        server = InProcessServerBuilder.forName(name).directExecutor().addService(service).build().start();
        channel = InProcessChannelBuilder.forName(name).directExecutor().build();
    }

    @After
    public void tearDown() {
        // shutdownNow on both ends cancels anything left over, so no test's server outlives it.
        channel.shutdownNow();
        server.shutdownNow();
    }

    @Test
    public void descriptorIsBuiltOnce() {
        // assertSame shows that the cached descriptor is returned again rather than rebuilt.
        assertSame(InAppMessagingSdkServingGrpc.getFetchEligibleCampaignsMethod(),
                InAppMessagingSdkServingGrpc.getFetchEligibleCampaignsMethod());
        assertEquals("google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServing/FetchEligibleCampaigns",
                InAppMessagingSdkServingGrpc.getFetchEligibleCampaignsMethod().getFullMethodName());
    }

    @Test
    public void callReturnsTheServersAnswer() {
        // Project "123" must come back as "campaign-of-123".
        FetchEligibleCampaignsResponse response = InAppMessagingSdkServingGrpc.newBlockingStub(channel)
                .fetchEligibleCampaigns(FetchEligibleCampaignsRequest.newBuilder().setProjectNumber("123").build());
        assertEquals("campaign-of-123", response.getCampaignIds(0));
    }

    @Test
    public void serverErrorReachesTheCaller() {
        // The default request carries no project number, so the server answers with an error and
        // the blocking call rethrows its status.
        StatusRuntimeException e = assertThrows(StatusRuntimeException.class,
                () -> InAppMessagingSdkServingGrpc.newBlockingStub(channel)
                        .fetchEligibleCampaigns(FetchEligibleCampaignsRequest.getDefaultInstance()));
        assertEquals(Status.Code.INVALID_ARGUMENT, e.getStatus().getCode());
    }
}
