package co.milavia.bricks.note.controller.note;

import co.milavia.bricks.note.controller.NoteController;
import co.milavia.bricks.note.model.NoteDraft;
import co.milavia.bricks.note.view.NotePresenter;

/**
 * Holds a notification draft together with the presenter that shows it.
 *
 * {@link co.milavia.bricks.note.controller.NoteController} controls notes
 * {@link NotePresenter} displays them
 */
public class Note<N extends NoteDraft> {
//----------------------------------------------< instance >------------------------------------------------------------------------------------

    protected final N draft;
    public final NotePresenter presenter;

    public Note(N draft, NotePresenter presenter) {
        this.draft = draft;
        this.presenter = presenter;
    }

    public N getDraft() {
        return draft;
    }
    /**
     * The type is read from the draft on every call, so it reflects whatever the draft's with(...)
     * last set.
     */
    public NoteController.NtType getType() {
        return draft.getType();
    }

    /**
     * Shows the notification through its presenter
     */
    public void present() {
        // Passes this note itself, so the presenter reads the draft and stores its view handles on
        // it.
        presenter.present(this);
    }

}
