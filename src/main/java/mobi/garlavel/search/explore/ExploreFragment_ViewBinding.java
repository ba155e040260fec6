/*
 * Binds ExploreFragment's channel list and grid sizes from the layout and resources, after the
 * superclass has done the common feed bindings.
 */
package mobi.garlavel.search.explore;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import mobi.garlavel.R;
import mobi.garlavel.common.CommonFeedAdapterComponent_ViewBinding;

public class ExploreFragment_ViewBinding extends CommonFeedAdapterComponent_ViewBinding {
    private ExploreFragment target;

    @UiThread
    public ExploreFragment_ViewBinding(ExploreFragment target, View source) {
        super(target, source);
        this.target = target;

        // Throws when the layout has no view with this id, naming the field in the message.
        target.exploreRecyclerView = Utils.findRequiredViewAsType(source, R.id.explore, "field 'exploreRecyclerView'", RecyclerView.class);
        Resources res = source.getContext().getResources();
        // The spacing is read as whole pixels, and the column count comes from an integer
        // resource.
        target.columnMargin = res.getDimensionPixelSize(R.dimen.new_channel_spacing);
        target.columnsNumber = res.getInteger(R.integer.new_channel_column_count);
    }

    @Override
    public void unbind() {
        ExploreFragment target = this.target;
        // A second unbind fails here rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view is released; the resource values stay on the fragment.
        target.exploreRecyclerView = null;

        super.unbind();
    }
}
