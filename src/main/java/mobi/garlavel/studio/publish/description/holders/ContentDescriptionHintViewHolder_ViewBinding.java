/*
 * Finds the hint TextView in the source view and stores it on the holder at construction; unbind
 * only clears this binding's reference to the holder.
 */
package mobi.garlavel.studio.publish.description.holders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.garlavel.R;

/**
 * Fills ContentDescriptionHintViewHolder's hint view (the ButterKnife processor is not served); each instance
 * can be unbound once.
 */
public class ContentDescriptionHintViewHolder_ViewBinding implements Unbinder {

    private ContentDescriptionHintViewHolder target;

    @UiThread
    public ContentDescriptionHintViewHolder_ViewBinding(ContentDescriptionHintViewHolder target, View source) {
        this.target = target;
        // This throws if the id is missing or the view is not a TextView, so a layout without
        // descriptionHint fails at bind time.
        target.descriptionHint = Utils.findRequiredViewAsType(source, R.id.descriptionHint, "field 'descriptionHint'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second unbind throws. The holder's descriptionHint field stays set.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
