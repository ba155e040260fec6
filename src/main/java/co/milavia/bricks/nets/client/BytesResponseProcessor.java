package co.milavia.bricks.nets.client;

/**
 * Turns the whole response body, read into memory, into a result.
 */
public abstract class BytesResponseProcessor<R> implements HttpCallOptions.ResponseProcessor<R> {

	public abstract R process(byte[] bytes, int offset, int length) throws Exception;
}
