/*
 * Bridges messenger-open notifications to inner analytics: init registers a listener with the open
 * manager, and each open the manager later reports is tracked as a messenger-opened event. Nothing
 * is tracked until init runs, and every init call registers a new listener instance.
 */
package mobi.garlavel.analytics.inner.messenger;

import javax.inject.Inject;
import javax.inject.Singleton;

import mobi.garlavel.analytics.inner.InnerAnalytic;
import mobi.garlavel.messenger.MessengerOpenListener;
import mobi.garlavel.messenger.MessengerOpenManager;

@Singleton
public class MessengerOpenAnalytics {

	private final MessengerOpenManager mMessengerOpenManager;
	private final InnerAnalytic mInnerAnalytic;

	@Inject
	public MessengerOpenAnalytics(
			MessengerOpenManager messengerOpenManager,
			InnerAnalytic innerAnalytic) {
		this.mMessengerOpenManager = messengerOpenManager;
		this.mInnerAnalytic = innerAnalytic;
	}

	public void init() {
		mMessengerOpenManager.addListener(new AnalyticsChatOpenListener());
	}

	private class AnalyticsChatOpenListener implements MessengerOpenListener {
		@Override
		public void onMessengerOpened() {
			mInnerAnalytic.innerEvents().trackMessengerOpened();
		}
	}
}
