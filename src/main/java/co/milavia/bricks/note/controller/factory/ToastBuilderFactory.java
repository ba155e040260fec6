package co.milavia.bricks.note.controller.factory;

import co.milavia.bricks.note.controller.NoteRunner;
import co.milavia.bricks.note.controller.note.ToastNote;
import co.milavia.bricks.note.controller.note.ToastNoteBuilder;
import co.milavia.bricks.note.model.ToastNoteDraft;
import co.milavia.bricks.note.view.ToastPresenter;

/**
 * Makes a builder with a fresh toast note for every notification, all shown by one presenter.
 */
public class ToastBuilderFactory {

	private final ToastPresenter presenter;
	private final NoteRunner runner;

	public ToastBuilderFactory(ToastPresenter presenter, NoteRunner runner) {
		this.presenter = presenter;
		this.runner = runner;
	}

	public ToastPresenter presenter() {
		return presenter;
	}

	public ToastNoteBuilder spawn() {
		return new ToastNoteBuilder(new ToastNote(new ToastNoteDraft(), presenter), runner);
	}
}
