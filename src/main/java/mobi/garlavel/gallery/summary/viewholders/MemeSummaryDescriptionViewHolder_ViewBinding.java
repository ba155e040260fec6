package mobi.garlavel.gallery.summary.viewholders;

import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.UiThread;
import androidx.emoji.widget.EmojiTextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import mobi.garlavel.R;

/**
 * ButterKnife's binding of MemeSummaryDescriptionViewHolder:
 * sets its annotated views and clicks; unbind clears what it set.
 */
public final class MemeSummaryDescriptionViewHolder_ViewBinding implements Unbinder {
  private MemeSummaryDescriptionViewHolder target;

  private View editDescriptionView;

  @UiThread
  public MemeSummaryDescriptionViewHolder_ViewBinding(final MemeSummaryDescriptionViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.contentDescription = Utils.findRequiredViewAsType(source, R.id.contentDescription, "field 'contentDescription'", EmojiTextView.class);
    target.descriptionContainer = Utils.findRequiredViewAsType(source, R.id.descriptionContainer, "field 'descriptionContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.editDescription, "field 'editDescription' and method 'onEditDescriptionClicked'");
    target.editDescription = view;
    editDescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditDescriptionClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MemeSummaryDescriptionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentDescription = null;
    target.descriptionContainer = null;
    target.editDescription = null;

    editDescriptionView.setOnClickListener(null);
    editDescriptionView = null;
  }
}
