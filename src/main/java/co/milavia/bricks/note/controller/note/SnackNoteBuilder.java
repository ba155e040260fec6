/*
 * Offers many overloads for showing a Snackbar note from an Activity, Fragment or View. The text
 * and string-resource overloads build a SnackBuilder with the application context, the text and a
 * shared dismiss callback. They then fall through to the SnackBuilder overloads, which fill the
 * note's draft and hand the note to the runner. Overloads without a type default to INFO, and
 * resource ids are turned into text before any builder is made.
 */
package co.milavia.bricks.note.controller.note;

import android.app.Activity;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import co.milavia.bricks.note.controller.NoteController;
import co.milavia.bricks.note.controller.NoteRunner;
import co.milavia.bricks.note.model.SnackBuilder;

import com.google.android.material.snackbar.Snackbar;

public class SnackNoteBuilder extends NoteBuilder<SnackNote> {

    public SnackNoteBuilder(SnackNote note, NoteRunner runner) {
        super(note, runner);
    }

    /**
     * Shared by every SnackBuilder made in the text overloads: when the Snackbar is dismissed for
     * any reason, the runner is told to remove the note's type. A caller who passes its own
     * SnackBuilder without this callback gets no such removal.
     */
    private final Snackbar.Callback callback = new Snackbar.Callback() {
        @Override
        public void onDismissed(Snackbar snackbar, int event) {
            runner.remove(note.getType());
        }
    };

    /////////////////////////////////
    ///   easy ways to show note  ///
    /////////////////////////////////

    public void showNotification(@NonNull Activity context,@IdRes int containerId, String text, NoteController.NtType type) {
        // The application context keeps the builder from holding the activity. The delegate below
        // is the SnackBuilder overload, which both fills the draft and calls showInRunner.
        SnackBuilder b = new SnackBuilder(context.getApplicationContext());
        b.setText(text);
        b.setCallback(callback);
        showNotification(context, containerId, b, type);
    }


    public void showNotification(@NonNull Fragment fragment, @IdRes int containerId, String text, NoteController.NtType type) {
        // Both this and the resource overload further down read through the fragment's host,
        // getContext here and getActivity there, so they expect a fragment that is attached.
        SnackBuilder b = new SnackBuilder(fragment.getContext().getApplicationContext());
        b.setText(text);
        b.setCallback(callback);
        showNotification(fragment, containerId, b, type);
    }

    public void showNotification(@NonNull Fragment fragment, String text, NoteController.NtType type) {
        SnackBuilder b = new SnackBuilder(fragment.getContext().getApplicationContext());
        b.setText(text);
        b.setCallback(callback);
        showNotification(fragment, b, type);
    }

    public void showNotification(@NonNull Activity context, String text, NoteController.NtType type) {
        SnackBuilder b = new SnackBuilder(context.getApplicationContext());
        b.setText(text);
        b.setCallback(callback);
        showNotification(context, b, type);
    }

    public void showNotification(@NonNull View container, String text, NoteController.NtType type) {
        SnackBuilder b = new SnackBuilder(container.getContext().getApplicationContext());
        b.setText(text);
        b.setCallback(callback);
        showNotification(container, b, type);
    }

    /**
     * Chains through the resource overload with INFO, which resolves the text and then calls the
     * text overload, so the dismiss callback is still set on this path.
     */
    public final void showNotification(@NonNull Fragment fragment, @StringRes int textId) {
        showNotification(fragment, textId, NoteController.NtType.INFO);
    }

    public final void showNotification(@NonNull Fragment fragment, String text) {
        showNotification(fragment, text, NoteController.NtType.INFO);
    }

    public final void showNotification(@NonNull Activity context, @StringRes int textId) {
        showNotification(context, textId, NoteController.NtType.INFO);
    }

    public final void showNotification(@NonNull Activity context, String text) {
        showNotification(context, text, NoteController.NtType.INFO);
    }

    public final void showNotification(@NonNull View container, @StringRes int textId) {
        showNotification(container, textId, NoteController.NtType.INFO);
    }

    public final void showNotification(@NonNull View container, String text) {
        showNotification(container, text, NoteController.NtType.INFO);
    }

    public final void showNotification(@NonNull Fragment fragment, @StringRes int textId, NoteController.NtType type) {
        // The string is looked up on the hosting activity rather than on the fragment's own
        // context. The resulting text then takes the same path as a plain string.
        showNotification(fragment, fragment.getActivity().getString(textId), type);
    }

    public final void showNotification(@NonNull Activity context, @StringRes int textId, NoteController.NtType type) {
        showNotification(context, context.getString(textId), type);
    }

    public final void showNotification(@NonNull View container, @StringRes int textId, NoteController.NtType type) {
        showNotification(container, container.getContext().getString(textId), type);
    }

    //////////////////////////////////////
    ///   notifications for containers ///
    //////////////////////////////////////

    public void showNotification(@NonNull Activity context, @IdRes int containerId, SnackBuilder builder, NoteController.NtType type) {
        // Order matters: the draft must hold the container, builder and type before showInRunner
        // passes the note on, because the runner receives only the note.
        note.showNotification(context, containerId, builder, type);
        showInRunner();
    }


    public void showNotification(@NonNull Fragment fragment, @IdRes int containerId, SnackBuilder builder, NoteController.NtType type) {
        note.showNotification(fragment, containerId, builder, type);
        showInRunner();
    }

    public void showNotification(@NonNull Fragment fragment, SnackBuilder builder, NoteController.NtType type) {
        note.showNotification(fragment, builder, type);
        showInRunner();
    }

    public void showNotification(@NonNull Activity context, SnackBuilder builder, NoteController.NtType type) {
        note.showNotification(context, builder, type);
        showInRunner();
    }

    public void showNotification(@NonNull View container, SnackBuilder builder, NoteController.NtType type) {
        note.showNotification(container, builder, type);
        showInRunner();
    }

}
