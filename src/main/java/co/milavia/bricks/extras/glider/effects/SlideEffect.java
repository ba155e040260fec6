package co.milavia.bricks.extras.glider.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import androidx.annotation.Nullable;

import co.milavia.bricks.extras.glider.Glider;

/**
 * Slides the glider up out of its parent's top edge and back down into place.
 */
public class SlideEffect implements Glider.GlideEffect {

	/**
	 * Told of every step of the slide. {@code top} is where the glider's bottom edge is now,
	 * {@code topOffset} where its top edge is laid out, and {@code startTop} where the bottom edge
	 * was when the slide began.
	 */
	public interface SlideEffectUpdateListener {
		void onSlideUpdate(float startTop, float topOffset, float top);
	}

	private static final long DEFAULT_DURATION = 300L;

	private final Glider glider;
	private long animationDuration = DEFAULT_DURATION;
	@Nullable
	private SlideEffectUpdateListener updateListener;
	@Nullable
	private ValueAnimator animator;

	public SlideEffect(Glider glider) {
		this.glider = glider;
	}

	public void setAnimationDuration(long animationDuration) {
		this.animationDuration = animationDuration;
	}

	public void setSlideEffectUpdateListener(@Nullable SlideEffectUpdateListener updateListener) {
		this.updateListener = updateListener;
	}

	@Override
	public void show(boolean animate) {
		slideTo(0f, animate, true);
	}

	@Override
	public void hide(boolean animate) {
		slideTo(-glider.getHeight(), animate, false);
	}

	private void slideTo(float translation, boolean animate, final boolean shown) {
		if (animator != null) {
			animator.cancel();
			animator = null;
		}
		final float startTop = bottomEdge();
		if (!animate) {
			glider.setTranslationY(translation);
			notifyUpdate(startTop);
			notifyEnd(shown);
			return;
		}
		ValueAnimator slide = ValueAnimator.ofFloat(glider.getTranslationY(), translation);
		slide.setDuration(animationDuration);
		slide.addUpdateListener(animation -> {
			glider.setTranslationY((float) animation.getAnimatedValue());
			glider.notifyMoving();
			notifyUpdate(startTop);
		});
		slide.addListener(new AnimatorListenerAdapter() {
			private boolean cancelled;

			@Override
			public void onAnimationCancel(Animator animation) {
				cancelled = true;
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				if (!cancelled) {
					animator = null;
					notifyEnd(shown);
				}
			}
		});
		animator = slide;
		slide.start();
	}

	private float bottomEdge() {
		return glider.getTop() + glider.getHeight() + glider.getTranslationY();
	}

	private void notifyUpdate(float startTop) {
		if (updateListener != null) {
			updateListener.onSlideUpdate(startTop, glider.getTop(), bottomEdge());
		}
	}

	private void notifyEnd(boolean shown) {
		if (shown) {
			glider.notifyShown();
		} else {
			glider.notifyHidden();
		}
	}
}
