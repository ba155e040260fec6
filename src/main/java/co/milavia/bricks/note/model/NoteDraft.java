package co.milavia.bricks.note.model;

import co.milavia.bricks.note.controller.NoteController;

/**
 * What a note shows, filled by its builder before the note is handed to the runner.
 */
public abstract class NoteDraft {

	protected NoteController.NtType type = NoteController.NtType.INFO;

	public NoteController.NtType getType() {
		return type;
	}
}
