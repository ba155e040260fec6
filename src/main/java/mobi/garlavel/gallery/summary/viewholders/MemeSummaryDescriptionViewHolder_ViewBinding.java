package mobi.garlavel.gallery.summary.viewholders;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.emoji.widget.EmojiTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.garlavel.R;

/**
 * Fills MemeSummaryDescriptionViewHolder's description views and wires the edit click (the ButterKnife processor is
 * not served); each instance can be unbound once.
 */
public class MemeSummaryDescriptionViewHolder_ViewBinding implements Unbinder {

    private MemeSummaryDescriptionViewHolder target;

    private View editDescriptionView;

    @UiThread
    public MemeSummaryDescriptionViewHolder_ViewBinding(final MemeSummaryDescriptionViewHolder target, View source) {
        this.target = target;
        target.contentDescription = Utils.findRequiredViewAsType(source, R.id.contentDescription, "field 'contentDescription'", EmojiTextView.class);
        target.descriptionContainer = Utils.findRequiredViewAsType(source, R.id.descriptionContainer, "field 'descriptionContainer'", ViewGroup.class);
        View view = Utils.findRequiredView(source, R.id.editDescription, "field 'editDescription' and method 'onEditDescriptionClicked'");
        target.editDescription = view;
        editDescriptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditDescriptionClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        editDescriptionView.setOnClickListener(null);
        editDescriptionView = null;
    }
}
