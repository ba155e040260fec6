package mobi.garlavel.profile.myactivity.holders;

import android.view.View;

import mobi.garlavel.gallery.common.AdapterItem;
import mobi.garlavel.gallery.common.RecyclerViewBaseHolder;

/**
 * A row for an activity type this version does not know: it shows a fixed text and binds nothing.
 */
public class UnknownActivityHolder extends RecyclerViewBaseHolder<AdapterItem> {

    public UnknownActivityHolder(View itemView) {
        super(itemView);
    }
}
