/*
 * Lazily created singleton that hands out snack and toast note builders. Both builder factories
 * share one NoteRunner, so queuing and duplicate suppression apply across snacks and toasts alike.
 * initWithTheme passes the context to both presenters.
 */
package co.milavia.bricks.note.controller;

import android.content.Context;

import co.milavia.bricks.note.controller.factory.SnackBuilderFactory;
import co.milavia.bricks.note.controller.factory.ToastBuilderFactory;
import co.milavia.bricks.note.controller.note.SnackNoteBuilder;
import co.milavia.bricks.note.controller.note.ToastNoteBuilder;
import co.milavia.bricks.note.view.SnackPresenter;
import co.milavia.bricks.note.view.ToastPresenter;

public class NoteController {

    public static NoteController instance() {
        // Double-checked locking: the second null check inside the lock stops two threads that
        // both saw null from each creating an instance.
        if (instance == null) {
            synchronized(NoteController.class) {
                if (instance == null) {
                    instance = new NoteController();
                }
            }
        }
        return instance;
    }

    public void initWithTheme(Context context) {
        snackFactory.presenter().initWithTheme(context);
        toastFactory.presenter().initWithTheme(context);
    }

    public static SnackNoteBuilder snacks() {
        return instance().snackFactory.spawn();
    }
    public static ToastNoteBuilder toasts() {
        return instance().toastFactory.spawn();
    }

    private static NoteController instance;

    private final NoteRunner runner = new NoteRunner();
    private final ToastBuilderFactory toastFactory = new ToastBuilderFactory(new ToastPresenter(), runner);
    private final SnackBuilderFactory snackFactory = new SnackBuilderFactory(new SnackPresenter(), runner);

    /**
     * Type of note, used to control duplicates
     */
    public enum NtType {
        REST,
        SERVER_ERROR,
        IO_ERROR,
        CONVERSION_ERROR,
        INFO,
        DATA_ERROR,
        SECURITY_ERROR
    }
}
