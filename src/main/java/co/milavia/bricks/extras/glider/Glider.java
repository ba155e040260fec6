package co.milavia.bricks.extras.glider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A bar that can be slid out of sight and back, such as a toolbar over content. How it moves is
 * up to its {@link GlideEffect}; without one it just turns visible or gone.
 */
public class Glider extends FrameLayout {

	/**
	 * Moves a glider in or out.
	 */
	public interface GlideEffect {
		void show(boolean animate);

		void hide(boolean animate);
	}

	public interface GliderVisibilityChangeListener {
		void onGliderShown();

		void onGliderMoving();

		void onGliderHidden();
	}

	@Nullable
	private GlideEffect glideEffect;
	@Nullable
	private GliderVisibilityChangeListener visibilityListener;
	private boolean gliderShown = true;

	public Glider(@NonNull Context context) {
		super(context);
	}

	public Glider(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public Glider(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void setGlideEffect(@Nullable GlideEffect glideEffect) {
		this.glideEffect = glideEffect;
	}

	public void setVisibilityListener(@Nullable GliderVisibilityChangeListener visibilityListener) {
		this.visibilityListener = visibilityListener;
	}

	public boolean isGliderShown() {
		return gliderShown;
	}

	public void show(boolean animate) {
		gliderShown = true;
		if (glideEffect != null) {
			glideEffect.show(animate);
		} else {
			setVisibility(VISIBLE);
			notifyShown();
		}
	}

	public void hide(boolean animate) {
		gliderShown = false;
		if (glideEffect != null) {
			glideEffect.hide(animate);
		} else {
			setVisibility(GONE);
			notifyHidden();
		}
	}

	/**
	 * Called by the effect once the glider is fully in.
	 */
	public void notifyShown() {
		if (visibilityListener != null) {
			visibilityListener.onGliderShown();
		}
	}

	/**
	 * Called by the effect while the glider moves.
	 */
	public void notifyMoving() {
		if (visibilityListener != null) {
			visibilityListener.onGliderMoving();
		}
	}

	/**
	 * Called by the effect once the glider is fully out.
	 */
	public void notifyHidden() {
		if (visibilityListener != null) {
			visibilityListener.onGliderHidden();
		}
	}
}
