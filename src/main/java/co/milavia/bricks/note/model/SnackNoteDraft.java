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
	 * The view the Snackbar is shown above. Snacks are shown at the bottom of their container,
	 * anchored to no view.
	 */
	@Nullable
	public View getAnchor() {
		return null;
	}
}
