/*
 * Detects the soft keyboard opening and closing by comparing a watched view's height with its root
 * view's height on every global layout pass. It reports only changes of state to the listener. The
 * threshold is fixed at construction. onStart attaches the layout listener to a view and onStop
 * detaches it from that same view, so onStart must come first.
 */
package mobi.garlavel.util;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import co.milavia.bricks.SoftAssert;
import co.milavia.bricks.extras.utils.DisplayUtils;
import co.milavia.bricks.extras.utils.SystemUtils;

/**
 * Helps to handle keyboard visibility events
 */
@Deprecated
public class KeyboardHelper {

	private KeyboardEventsListener eventsListener;
	private int keyboardHeightThreshold;
	private boolean keyboardVisible;
	private View watchedView;

	/**
	 * Runs on every layout pass, so keyboardVisible is kept to report each open or close once
	 * rather than on every pass.
	 */
	private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
		@Override
		public void onGlobalLayout() {
			// A null watchedView means the listener ran before onStart set a view; this is
			// reported and the pass ignored.
			if (watchedView == null) {
				SoftAssert.fail("ViewTreeObserver listener leaked");
				return;
			}
			final int rootHeight = watchedView.getRootView().getHeight();
			final int viewHeight = watchedView.getHeight();
			// Heights are zero before the first layout, which would give a false difference, so
			// that pass is skipped.
			if (rootHeight == 0 || viewHeight == 0) {
				return;
			}
			final int heightDiff = rootHeight - viewHeight;

			// Example: with threshold 480, root 1920 and view 1200, the difference of 720 exceeds
			// 480, so the keyboard counts as open; a difference equal to the threshold counts as
			// closed.
			if (heightDiff > keyboardHeightThreshold) {
				// if more than the threshold, its probably a keyboard...
				if (!keyboardVisible) {
					keyboardVisible = true;
					if(eventsListener != null) {
						eventsListener.onKeyboardOpened();
					}
				}
			} else {
				if (keyboardVisible) {
					keyboardVisible = false;
					if(eventsListener != null) {
						eventsListener.onKeyboardClosed();
					}
				}
			}
		}
	};

	public KeyboardHelper(Context context, KeyboardEventsListener eventsListener) {
		this(context, eventsListener, 0);
	}

	public KeyboardHelper(Context context, KeyboardEventsListener eventsListener, int keyboardHeightThreshold) {
		this.eventsListener = eventsListener;
		this.keyboardHeightThreshold = keyboardHeightThreshold;
		// Zero or negative means a quarter of the screen height, so a screen height of 1920 px
		// gives 480.
		if (keyboardHeightThreshold <= 0) {
			this.keyboardHeightThreshold = DisplayUtils.getScreenSize(context).y / 4;
		}
	}

	public static void hideKeyboard(View view) {
		// A null view does nothing; otherwise the keyboard is hidden for that view's window with
		// no flags.
		if(view != null) {
			InputMethodManager imm = (InputMethodManager) SystemUtils.getSystemService(view.getContext(), Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	public void onStart(View view) {
		watchedView = view;
		view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
	}

	/**
	 * Requires onStart to have set watchedView first; the field keeps its value afterwards.
	 */
	public void onStop() {
		watchedView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
	}

	public interface KeyboardEventsListener {
		void onKeyboardOpened();

		void onKeyboardClosed();
	}
}
