package d4;

/**
 * Declares no members of its own; subclasses must implement everything AbstractStub.StubFactory declares.
 */
abstract class AbstractStubFactory implements io.grpc.stub.AbstractStub.StubFactory {}
