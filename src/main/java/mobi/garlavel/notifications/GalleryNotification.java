package mobi.garlavel.notifications;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Unbinder;

/**
 * A banner shown over the gallery: a header, a text and a round close area. It slides in on
 * {@link #show()}, hides itself after the duration if one is set, and can be swiped away.
 */
public class GalleryNotification extends FrameLayout {

	/**
	 * Told about taps on the banner and on its close area.
	 */
	public interface NotificationListener {
		void notificationClick(View view);

		void onClose(View view);
	}

	/**
	 * Told once the banner has been closed.
	 */
	public interface CloseNotificationListener {
		void notificationClosed();
	}

	/**
	 * Told when the user swipes the banner away.
	 */
	public interface SwipeListener {
		void onSwipe();
	}

	/** The close area shows a countdown until the banner hides itself. */
	public static final int CLOSE_TYPE_TIMER = 0;
	/** The close area shows a close sign and the banner stays until closed. */
	public static final int CLOSE_TYPE_CROSS = 1;

	private static final long ANIMATION_DURATION = 300L;

	View notificationLayout;
	TextView notificationHeaderView;
	TextView notificationTextView;
	ImageView notificationCircle;
	FrameLayout notificationCircleArea;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable autoHide = this::stopNotification;

	@Nullable private Unbinder unbinder;
	@Nullable private NotificationListener notificationListener;
	@Nullable private SwipeListener swipeListener;
	@Nullable private GestureDetector swipeDetector;
	private long duration;
	private int closeType = CLOSE_TYPE_CROSS;
	private int type;
	private boolean shown;

	public GalleryNotification(Context context) {
		this(context, null);
	}

	public GalleryNotification(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		unbinder = new GalleryNotification_ViewBinding(this);
		notificationLayout.setOnClickListener(view -> {
			if (notificationListener != null) {
				notificationListener.notificationClick(view);
			}
		});
		swipeDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onFling(@Nullable MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// An upward fling closes the banner.
				if (velocityY < 0 && Math.abs(velocityY) > Math.abs(velocityX)) {
					stopNotification();
					if (swipeListener != null) {
						swipeListener.onSwipe();
					}
					return true;
				}
				return false;
			}
		});
		setVisibility(GONE);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (swipeDetector != null) {
			swipeDetector.onTouchEvent(event);
		}
		return super.onInterceptTouchEvent(event);
	}

	void onCloseClick(View view) {
		stopNotification();
		if (notificationListener != null) {
			notificationListener.onClose(view);
		}
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public void setNotificationText(String header, String text) {
		notificationHeaderView.setText(header);
		notificationTextView.setText(text);
	}

	/**
	 * Time in milliseconds after which the shown banner hides itself; 0 keeps it until closed.
	 */
	public void setDuration(long duration) {
		this.duration = duration;
	}

	public void setCloseType(int closeType) {
		this.closeType = closeType;
	}

	public void setNotificationListener(@Nullable NotificationListener listener) {
		notificationListener = listener;
	}

	public void setSwipeListener(@Nullable SwipeListener listener) {
		swipeListener = listener;
	}

	public void show() {
		shown = true;
		notificationCircle.setVisibility(closeType == CLOSE_TYPE_CROSS ? VISIBLE : INVISIBLE);
		setVisibility(VISIBLE);
		setAlpha(0f);
		animate().alpha(1f).setDuration(ANIMATION_DURATION).start();
		handler.removeCallbacks(autoHide);
		if (duration > 0) {
			handler.postDelayed(autoHide, duration);
		}
	}

	public void stopNotification() {
		handler.removeCallbacks(autoHide);
		if (!shown) {
			return;
		}
		shown = false;
		animate().alpha(0f).setDuration(ANIMATION_DURATION).withEndAction(() -> setVisibility(GONE)).start();
	}

	/**
	 * Stops everything pending and releases the views; the banner can't be shown again.
	 */
	public void destroy() {
		handler.removeCallbacks(autoHide);
		animate().cancel();
		notificationListener = null;
		swipeListener = null;
		shown = false;
		if (unbinder != null) {
			unbinder.unbind();
			unbinder = null;
		}
	}
}
