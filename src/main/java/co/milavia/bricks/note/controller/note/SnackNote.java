/*
 * Extends the base note with Snackbar handling. Each showNotification overload resolves a
 * container view, passes it with a SnackBuilder and type to the draft, and returns the same note
 * for chaining. Nothing is displayed here: a presenter later reads the draft and stores the
 * Snackbar it shows through setSnackbar, so that getSnackBar can return it.
 */
package co.milavia.bricks.note.controller.note;

import android.app.Activity;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import co.milavia.bricks.note.controller.NoteController;
import co.milavia.bricks.note.model.SnackBuilder;
import co.milavia.bricks.note.model.SnackNoteDraft;
import co.milavia.bricks.note.view.NotePresenter;
import co.milavia.bricks.note.view.SnackPresenter;

import com.google.android.material.snackbar.Snackbar;

import java.lang.ref.WeakReference;

public class SnackNote extends Note<SnackNoteDraft> {

//------------------------------------------------< instance >--------------------------------------------------------------------------------------

    public SnackNote(SnackNoteDraft notificationDraft, NotePresenter presenter) {
        super(notificationDraft, presenter);
    }

    /**
     * Held weakly so this note does not keep a dismissed Snackbar and its views alive. getSnackBar
     * returns null both before any Snackbar is set and after the referent has been collected.
     */
    private WeakReference<Snackbar> snackbarRef;
    @Nullable public Snackbar getSnackBar() {
        if(snackbarRef == null) return null;
        return snackbarRef.get();
    }


    public void setSnackbar(Snackbar snackbar) {
        snackbarRef = new WeakReference<>(snackbar);
    }


    ///////////////////////////////
    ///   build and show here   ///
    ///////////////////////////////

    public SnackNote showNotification(@NonNull Activity context,@IdRes int containerId, SnackBuilder builder, NoteController.NtType type) {
        // Looks up the view with this id in the activity, which is null when no such view exists;
        // that result goes into the draft unchanged.
        View container = SnackPresenter.findSuitableContainer(context, containerId);
        draft.with(container, builder, type);
        return this;
    }


    public SnackNote showNotification(@NonNull Fragment fragment, @IdRes int containerId, SnackBuilder builder, NoteController.NtType type) {
        View container = SnackPresenter.findSuitableContainer(fragment, containerId);
        draft.with(container, builder, type);
        return this;
    }

    public SnackNote showNotification(@NonNull Fragment fragment, SnackBuilder builder, NoteController.NtType type) {
        View container = SnackPresenter.findSuitableContainer(fragment);
        draft.with(container, builder, type);
        return this;
    }

    public SnackNote showNotification(@NonNull Activity context, SnackBuilder builder, NoteController.NtType type) {
        View container = SnackPresenter.findSuitableContainer(context);
        draft.with(container, builder, type);
        return this;
    }

    public SnackNote showNotification(@NonNull View container, SnackBuilder builder, NoteController.NtType type) {
        draft.with(container, builder, type);
        return this;
    }
}
