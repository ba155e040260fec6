package co.milavia.bricks.note.model;

import android.view.View;

import androidx.annotation.Nullable;

import co.milavia.bricks.note.controller.NoteController;

import java.lang.ref.WeakReference;

/**
 * A snack: the container it is shown in, held weakly, and the builder of the Snackbar.
 */
public class SnackNoteDraft extends NoteDraft {

	@Nullable
	private WeakReference<View> viewRef;
	@Nullable
	private SnackBuilder snackBuilder;
	@Nullable
	private WeakReference<View> anchorRef;

	public SnackNoteDraft with(@Nullable View container, SnackBuilder builder, NoteController.NtType type) {
		this.viewRef = container == null ? null : new WeakReference<>(container);
		this.snackBuilder = builder;
		this.type = type;
		return this;
	}

	/**
	 * Null when no container was found or it has been collected.
	 */
	@Nullable
	public View getView() {
		return viewRef == null ? null : viewRef.get();
	}

	@Nullable
	public SnackBuilder getSnackBuilder() {
		return snackBuilder;
	}

	/**
	 * The view the Snackbar is shown above. Without one (null, the default) the snack is shown at
	 * the bottom of its container.
	 */
	@Nullable
	public View getAnchor() {
		return anchorRef == null ? null : anchorRef.get();
	}

	public void setAnchor(@Nullable View anchor) {
		this.anchorRef = anchor == null ? null : new WeakReference<>(anchor);
	}
}
