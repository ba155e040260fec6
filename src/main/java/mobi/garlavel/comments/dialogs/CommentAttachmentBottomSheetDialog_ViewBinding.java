/*
 * Wires three rows of the comment attachment bottom sheet to a CommentAttachmentBottomSheetDialog.
 * Each row is looked up in the given root view, two of them are stored on the dialog, and taps on
 * all three are routed to the dialog's handler methods. The constructor must run on the UI thread
 * with the inflated layout as source, and unbind reverses every step and may run only once.
 */
package mobi.garlavel.comments.dialogs;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.garlavel.R;

public final class CommentAttachmentBottomSheetDialog_ViewBinding implements Unbinder {
    /**
     * Unbind sets this to null and uses that null state to reject a second call.
     */
    private CommentAttachmentBottomSheetDialog target;
    private View mentionView;
    private View reactionView;
    private View myMemeView;

    @UiThread
    public CommentAttachmentBottomSheetDialog_ViewBinding(final CommentAttachmentBottomSheetDialog target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws IllegalStateException quoting this description when the id is
        // absent from source, so a layout without the row fails here rather than on first use.
        view = Utils.findRequiredView(source, R.id.comments_attachment_bottom_sheet_mention, "field 'mentionLayout' and method 'onMentionClicked'");
        target.mentionLayout = view;
        mentionView = view;
        // DebouncingOnClickListener drops taps that arrive before its shared enabled flag is
        // restored on the main thread, so a quick double tap calls onMentionClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMentionClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.comments_attachment_bottom_sheet_reaction, "field 'reactionLayout' and method 'onReactionClicked'");
        target.reactionLayout = view;
        reactionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReactionClicked();
            }
        });
        // The my-meme row has no field on the dialog, so only myMemeView keeps it and lets unbind
        // still remove its listener.
        view = Utils.findRequiredView(source, R.id.comments_attachment_bottom_sheet_my_meme, "method 'onMyMemeClicked'");
        myMemeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMyMemeClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CommentAttachmentBottomSheetDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind throw instead of touching views that are
        // already cleared.
        this.target = null;

        target.mentionLayout = null;
        target.reactionLayout = null;

        mentionView.setOnClickListener(null);
        mentionView = null;
        reactionView.setOnClickListener(null);
        reactionView = null;
        myMemeView.setOnClickListener(null);
        myMemeView = null;
    }
}
