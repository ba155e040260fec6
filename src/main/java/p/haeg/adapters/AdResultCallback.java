package p.haeg.adapters;

/**
 * Callback interface for handling the result of asynchronous operations.
 *
 * @param <R> The type of the result.
 */
public interface AdResultCallback<R>
{

	/**
	 * Callback method to handle the result of an asynchronous operation.
	 *
	 * @param result The result of the operation.
	 */
	void onResult(R result);

}
