package mobi.garlavel.gallery.unreadprogress.ui.progress;

import android.view.View;

import mobi.garlavel.orm.model.Counters;

/**
 * The bar under the toolbar that shows how much of the feed is still unread (or a panel in its
 * place).
 */
public interface IUnreadProgressBarViewController {

	void attach(View view);

	void detach();

	/**
	 * Height the bar takes on screen now; 0 while it is not shown.
	 */
	int getUnreadsViewHolderHeight();

	void onCountersUpdated(Counters countersData);
}
