/*
 * Gives Toast notes the same convenience overloads as Snackbar notes. Resource ids are resolved
 * through the context's resources, a missing type becomes INFO, and every path ends in the last
 * overload, which fills the note and hands it to the runner.
 */
package co.milavia.bricks.note.controller.note;

import android.content.Context;

import androidx.annotation.StringRes;

import co.milavia.bricks.note.controller.NoteController;
import co.milavia.bricks.note.controller.NoteRunner;

public class ToastNoteBuilder extends NoteBuilder<ToastNote> {

    public ToastNoteBuilder(ToastNote note, NoteRunner runner) {
        super(note, runner);
    }

    /////////////////////////////////
    ///   easy ways to show note  ///
    /////////////////////////////////

    public void showNotification(Context context, @StringRes int textId) {
        showNotification(context, context.getResources().getString(textId), NoteController.NtType.INFO);
    }

    public void showNotification(Context context, String text) {
        showNotification(context, text, NoteController.NtType.INFO);
    }

    public void showNotification(Context context, @StringRes int textId, NoteController.NtType type) {
        showNotification(context, context.getResources().getString(textId), type);
    }

    public void showNotification(Context context, String text, NoteController.NtType type) {
        // The note is filled before showInRunner, so the runner receives it complete.
        note.showNotification(context, text, type);
        showInRunner();
    }

}
