/*
 * Receives the start, finish and failure of a loading operation.
 */
package comments;

public interface LoadingListener {
	void onLoadingFinished();

	void onLoadingStarted();

    void onLoadingFailed();
}
