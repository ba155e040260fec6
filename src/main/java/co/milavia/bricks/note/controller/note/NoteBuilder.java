package co.milavia.bricks.note.controller.note;

import co.milavia.bricks.note.controller.NoteRunner;

/**
 * Fills a note and hands it to the {@link NoteRunner} to be shown.
 */
public class NoteBuilder<E extends Note> {

//--------------------------------------------< instance >--------------------------------------------------------------------------------------

    protected final NoteRunner runner;
    protected final E note;

    public NoteBuilder(E note, NoteRunner runner) {
        this.runner = runner;
        this.note = note;
    }


    /**
     * Hands the note to the runner; callers fill the draft first, so the runner sees a completed
     * note.
     */
    protected void showInRunner() {
        runner.showNote(note);
    }

    public E getNote() {
        return note;
    }

}
