/*
 * A ScrollView that can defer a full scroll until its next layout, once child positions are known.
 * It also delays the pressed state of children only when the content can scroll.
 */
package mobi.garlavel.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ScrollViewEx extends ScrollView {

	private interface PendingScroll {
		void run();
	}

	private PendingScroll pendingScroll;

	public ScrollViewEx(Context context) {
		super(context);
	}

	public ScrollViewEx(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScrollViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Queues the scroll instead of running it now; a second call before layout replaces the first.
	 */
	public void fullScrollOnLayout(final int direction) {
		pendingScroll = new PendingScroll() {
			@Override
			public void run() {
				fullScroll(direction);
				// Cleared after running so later layout passes do not scroll again.
				pendingScroll = null;
			}
		};
	}

	@SuppressLint("WrongCall")
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// The scroll runs after the superclass has positioned the children.
		super.onLayout(changed, l, t, r, b);
		if (pendingScroll != null) {
			pendingScroll.run();
		}
	}

	@Override
	public boolean shouldDelayChildPressedState() {
		return isScrollable();
	}

	private boolean isScrollable() {
		// At scrollY 0 with content that cannot move down, this is false and child presses show
		// immediately.
		return getScrollY() != 0 || canScrollVertically(1);
	}
}
