/*
 * Bottom sheet that offers the sources of a comment attachment and passes the chosen source on to
 * its parent fragment. initialize stores the parameters and getParameters hands them back. The
 * layout is inflated in onCreateView, bound with ButterKnife in onViewCreated and unbound in
 * onDestroyView. Each source handler closes the sheet first and then calls the parent, and
 * onDismiss tells the optional dismiss listener.
 */
package mobi.garlavel.comments.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import mobi.garlavel.R;

/**
 * Where the content attached to a comment comes from: a mention of a meme, a reaction, one of the
 * user's own memes. A tap closes the sheet and goes to the parent fragment when it is an {@link AttachmentSourceListener}.
 */
public class CommentAttachmentBottomSheetDialog extends BottomSheetDialogFragment {

    /**
     * Called on every dismissal, whether it comes from a source tap or any other close.
     */
    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * Looked for on the parent fragment. A parent that does not implement it gets no call, and a
     * tap then only closes the sheet.
     */
    public interface AttachmentSourceListener {
        void onAttachMentionClicked();

        void onAttachReactionClicked();

        void onAttachMyMemeClicked();
    }

    View mentionLayout;
    View reactionLayout;

    @Nullable
    private AttachmentBottomSheetDialogParameters parameters;
    @Nullable
    private OnDismissListener onDismissListener;
    /**
     * Holds the ButterKnife binding from onViewCreated until onDestroyView; it is null outside
     * that span.
     */
    @Nullable
    private Unbinder unbinder;

    public void setOnDismissListener(@Nullable OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void initialize(AttachmentBottomSheetDialogParameters parameters) {
        this.parameters = parameters;
    }

    @Nullable
    public AttachmentBottomSheetDialogParameters getParameters() {
        return parameters;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.comments_attachment_bottom_sheet_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }

    /**
     * Looked up on each tap rather than kept in a field, so a recreated parent fragment is found
     * again.
     */
    @Nullable
    private AttachmentSourceListener getSourceListener() {
        Fragment parent = getParentFragment();
        return parent instanceof AttachmentSourceListener ? (AttachmentSourceListener) parent : null;
    }

    /**
     * The parent is resolved before dismissAllowingStateLoss and notified after it. The state-loss
     * variant lets the dismissal go through even after the state has been saved.
     */
    void onMentionClicked() {
        AttachmentSourceListener listener = getSourceListener();
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onAttachMentionClicked();
        }
    }

    void onReactionClicked() {
        AttachmentSourceListener listener = getSourceListener();
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onAttachReactionClicked();
        }
    }

    void onMyMemeClicked() {
        AttachmentSourceListener listener = getSourceListener();
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onAttachMyMemeClicked();
        }
    }

    /**
     * Runs after the base dismissal handling for every close: a source tap, a swipe, an outside
     * touch or back.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // The views are unbound before super. The field is set to null so a second destroy does
        // not call unbind again, which the binding rejects with an exception.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
