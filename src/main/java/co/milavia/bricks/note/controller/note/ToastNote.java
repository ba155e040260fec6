package co.milavia.bricks.note.controller.note;

import android.content.Context;

import co.milavia.bricks.note.controller.NoteController;
import co.milavia.bricks.note.model.ToastNoteDraft;
import co.milavia.bricks.note.view.NotePresenter;

public class ToastNote extends Note<ToastNoteDraft> {

	public ToastNote(ToastNoteDraft draft, NotePresenter presenter) {
		super(draft, presenter);
	}

	/**
	 * Fills the draft only; the builder hands the note to the runner afterwards.
	 */
	public ToastNote showNotification(Context context, String text, NoteController.NtType type) {
		draft.with(context, text, type);
		return this;
	}
}
