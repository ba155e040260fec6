/*
 * Binds a category header row by writing the category name into its title view.
 */
package mobi.garlavel.profile.myactivity.holders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import co.milavia.bricks.views.recycler.RecyclerOnHolderClickListener;
import mobi.garlavel.R;
import mobi.garlavel.gallery.common.AdapterItem;
import mobi.garlavel.gallery.common.RecyclerViewBaseHolder;

/**
 * A header row of the activity list: the name of its {@link Category}.
 */
public class CategoryHolder extends RecyclerViewBaseHolder<AdapterItem> {

    /**
     * Looked up once in the constructor, so the row layout must contain categoryTitle.
     */
    private final TextView titleView;

    public CategoryHolder(View itemView, @Nullable RecyclerOnHolderClickListener onHolderClickListener) {
        super(itemView, onHolderClickListener);
        titleView = itemView.findViewById(R.id.categoryTitle);
    }

    @Override
    public void bind(AdapterItem item, int position) {
        // Other item types are ignored, and the title then keeps whatever it showed before.
        if (item instanceof CategoryAdapterItem) {
            titleView.setText(((CategoryAdapterItem) item).getCategory().name);
        }
    }
}
