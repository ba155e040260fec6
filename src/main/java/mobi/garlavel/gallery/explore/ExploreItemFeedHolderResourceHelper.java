package mobi.garlavel.gallery.explore;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import javax.inject.Inject;

import mobi.garlavel.R;

/**
 * The drawables the cells of the explore and profile grids show over a content's thumbnail.
 */
public class ExploreItemFeedHolderResourceHelper {

    private final Context context;

    @Inject
    public ExploreItemFeedHolderResourceHelper(Context context) {
        this.context = context;
    }

    /**
     * The mark of a scheduled content; another one when the author's ban keeps it from being
     * published.
     */
    public Drawable getScheduleDrawable(boolean contentCreationBanned) {
        return AppCompatResources.getDrawable(context,
                contentCreationBanned ? R.drawable.grid_schedule_banned : R.drawable.grid_schedule);
    }
}
