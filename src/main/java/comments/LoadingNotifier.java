/*
 * Broadcasts loading start, finish and failure to each listener registered through the inherited
 * ListenerRegistry, in the order getListeners returns them.
 */
package comments;

import app.content.ListenerRegistry;

public class LoadingNotifier extends ListenerRegistry<LoadingListener> {
	public void notifyLoadingStarted() {
		for (LoadingListener loadingListener : getListeners()) {
			loadingListener.onLoadingStarted();
		}
	}

	public void notifyLoadingFinished() {
		for (LoadingListener loadingListener : getListeners()) {
			loadingListener.onLoadingFinished();
		}
	}

	public void notifyLoadingFailed() {
		for (LoadingListener loadingListener : getListeners()) {
			loadingListener.onLoadingFailed();
		}
	}
}
