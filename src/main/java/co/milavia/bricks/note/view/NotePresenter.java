package co.milavia.bricks.note.view;

import android.content.Context;

import co.milavia.bricks.note.controller.note.Note;

/**
 * Each subclass shows and hides one kind of note; the runner calls present() and cancel().
 */
public abstract class NotePresenter<N extends Note> {

    /**
     * Reads presentation settings from the application theme; does nothing by default
     */
    public void initWithTheme(Context baseContext) { }

    /**
     * Should actually show the notification to the user
     */
    public abstract void present(N note);


    /**
     * Should actually hide the notification from the user
     */
    public abstract void cancel(N note);

}
