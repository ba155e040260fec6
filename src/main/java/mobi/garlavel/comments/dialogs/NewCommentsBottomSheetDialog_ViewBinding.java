/*
 * Connects the comment action bottom sheet's layout to NewCommentsBottomSheetDialog. Seven action
 * rows are looked up by id, checked to be LinearLayouts, stored on the dialog and given click
 * listeners that call the matching dialog method; one text view is stored without a listener. A
 * copy of each clickable view is kept here so unbind can detach the listeners after the dialog's
 * fields are nulled. The constructor must run on the UI thread with the inflated sheet as source,
 * and unbind may run only once.
 */
package mobi.garlavel.comments.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.garlavel.R;

public class NewCommentsBottomSheetDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, where its null value marks the binding as released.
     */
    private NewCommentsBottomSheetDialog target;
    /**
     * These seven fields mirror the dialog's layout fields, and they survive the nulling of those
     * fields in unbind so their listeners can still be removed.
     */
    private View deleteLayoutView;
    private View replyLayoutView;
    private View reportLayoutView;
    private View profileLayoutView;
    private View selectionLayoutView;
    private View editLayoutView;
    private View banLayoutView;

    @UiThread
    public NewCommentsBottomSheetDialog_ViewBinding(final NewCommentsBottomSheetDialog target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.comments_bottom_sheet_delete, "field 'mDeleteLayout' and method 'deleteClicked'");
        // castView checks that the found view is a LinearLayout and throws IllegalStateException
        // naming the field otherwise, so a change of view type in the layout fails at bind time.
        target.mDeleteLayout = Utils.castView(view, R.id.comments_bottom_sheet_delete, "field 'mDeleteLayout'", LinearLayout.class);
        deleteLayoutView = view;
        // DebouncingOnClickListener ignores taps that arrive before its shared enabled flag is
        // reset on the main thread, so a quick double tap calls deleteClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.comments_bottom_sheet_reply, "field 'mReplyLayout' and method 'replyClicked'");
        target.mReplyLayout = Utils.castView(view, R.id.comments_bottom_sheet_reply, "field 'mReplyLayout'", LinearLayout.class);
        replyLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.replyClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.comments_bottom_sheet_report, "field 'mReportLayout' and method 'reportClicked'");
        target.mReportLayout = Utils.castView(view, R.id.comments_bottom_sheet_report, "field 'mReportLayout'", LinearLayout.class);
        reportLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reportClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.comments_bottom_sheet_profile, "field 'mProfileLayout' and method 'profileClicked'");
        target.mProfileLayout = Utils.castView(view, R.id.comments_bottom_sheet_profile, "field 'mProfileLayout'", LinearLayout.class);
        profileLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.profileClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.comments_bottom_sheet_select, "field 'mSelectionLayout' and method 'selectClicked'");
        target.mSelectionLayout = Utils.castView(view, R.id.comments_bottom_sheet_select, "field 'mSelectionLayout'", LinearLayout.class);
        selectionLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.comments_bottom_sheet_edit, "field 'mEditLayout' and method 'editClicked'");
        target.mEditLayout = Utils.castView(view, R.id.comments_bottom_sheet_edit, "field 'mEditLayout'", LinearLayout.class);
        editLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editClicked();
            }
        });
        // The deletion label gets no listener, so it has no companion field here and unbind only
        // nulls it on the dialog.
        target.mDeletionTextView = Utils.findRequiredViewAsType(source, R.id.deletion_text, "field 'mDeletionTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.comments_bottom_sheet_ban, "field 'mBanLayout' and method 'banClicked'");
        target.mBanLayout = Utils.castView(view, R.id.comments_bottom_sheet_ban, "field 'mBanLayout'", LinearLayout.class);
        banLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.banClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewCommentsBottomSheetDialog target = this.target;
        // A second unbind throws here instead of reaching the already nulled views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dialog fields are cleared first; the listener removal below works from the local copies,
        // which this step leaves untouched.
        target.mDeleteLayout = null;
        target.mReplyLayout = null;
        target.mReportLayout = null;
        target.mProfileLayout = null;
        target.mSelectionLayout = null;
        target.mEditLayout = null;
        target.mDeletionTextView = null;
        target.mBanLayout = null;

        // Removing the listeners stops a tap after unbind from calling into a dialog whose fields
        // are null.
        deleteLayoutView.setOnClickListener(null);
        deleteLayoutView = null;
        replyLayoutView.setOnClickListener(null);
        replyLayoutView = null;
        reportLayoutView.setOnClickListener(null);
        reportLayoutView = null;
        profileLayoutView.setOnClickListener(null);
        profileLayoutView = null;
        selectionLayoutView.setOnClickListener(null);
        selectionLayoutView = null;
        editLayoutView.setOnClickListener(null);
        editLayoutView = null;
        banLayoutView.setOnClickListener(null);
        banLayoutView = null;
    }
}
