/*
 * Shows Toast notes through ToastCompat with a long duration, using the context and text stored in
 * the draft.
 */
package co.milavia.bricks.note.view;

import android.content.Context;
import android.widget.Toast;

import co.milavia.bricks.note.controller.note.ToastNote;
import co.milavia.bricks.note.model.ToastNoteDraft;

import me.drakeet.support.toast.ToastCompat;

public class ToastPresenter extends NotePresenter<ToastNote> {


    @Override
    public void present(ToastNote note) {
        ToastNoteDraft draft = note.getDraft();
        Context context = draft.getContext();

        // A draft without a context is skipped silently, so nothing is shown.
        if(context == null) return;
        ToastCompat.makeText(context, draft.getText(), Toast.LENGTH_LONG).show();
    }


    /**
     * Toasts are not cancelled
     */
    @Override
    public void cancel(ToastNote note) { }
}
