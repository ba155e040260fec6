package co.milavia.bricks.note.controller.factory;

import co.milavia.bricks.note.controller.NoteRunner;
import co.milavia.bricks.note.controller.note.SnackNote;
import co.milavia.bricks.note.controller.note.SnackNoteBuilder;
import co.milavia.bricks.note.model.SnackNoteDraft;
import co.milavia.bricks.note.view.SnackPresenter;

/**
 * Makes a builder with a fresh snack note for every notification, all shown by one presenter.
 */
public class SnackBuilderFactory {

	private final SnackPresenter presenter;
	private final NoteRunner runner;

	public SnackBuilderFactory(SnackPresenter presenter, NoteRunner runner) {
		this.presenter = presenter;
		this.runner = runner;
	}

	public SnackPresenter presenter() {
		return presenter;
	}

	public SnackNoteBuilder spawn() {
		return new SnackNoteBuilder(new SnackNote(new SnackNoteDraft(), presenter), runner);
	}
}
