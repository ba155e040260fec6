package mobi.garlavel.gallery.explore;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mobi.garlavel.R;
import mobi.garlavel.gallery.GalleryFragment;
import mobi.garlavel.main.toolbar.ToolbarDecoration;
import mobi.garlavel.main.toolbar.ToolbarState;

/**
 * Gallery over the feed of one explore item (a tag, a channel), given by the params passed under
 * "ExploreItemParams". The toolbar shows the item's title and a back button.
 */
public abstract class ExploreItemGalleryFragment<P extends ExploreItemParams> extends GalleryFragment {

    public static final String ARG_PARAMS = "ExploreItemParams";

    protected P params;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super, so the params are there if the base asks for the title or the
        // tracking values while it is created.
        Bundle arguments = getArguments();
        if (arguments != null) {
            params = arguments.getParcelable(ARG_PARAMS);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * The id the feed requests of this gallery carry.
     */
    protected String getRequestId() {
        return getRequestTag();
    }

    /**
     * The item's title, shown in the toolbar.
     */
    protected abstract String getTitle();

    @Override
    public String getFromParam() {
        return "explore";
    }

    @Override
    public String getTrackingCategory() {
        return "explore";
    }

    @NonNull
    @Override
    public ToolbarDecoration.Builder getDefaultToolbarDecoration() {
        return super.getDefaultToolbarDecoration()
                .title(getTitle())
                .showTitle(true)
                .navIconRes(R.drawable.arrow_back)
                .state(ToolbarState.BACK);
    }
}
