/*
 * A feed adapter for profile GarlaVel items. It keeps the explore feed adapter's behaviour and
 * changes only how view holders are built. Every holder is given the owning fragment, this
 * adapter, the inherited resource helper, and the profile provider and tag flag that were stored
 * at construction.
 */
package mobi.garlavel.profile.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

import co.milavia.bricks.views.recycler.RecyclerOnItemClickListener;

import mobi.garlavel.gallery.explore.ExploreItemFeedAdapter;
import mobi.garlavel.gallery.explore.ExploreItemFeedHolderResourceHelper;
import mobi.garlavel.gallery.explore.tag.ProfileTagFeedHolder;
import mobi.garlavel.profile.ProfileProvider;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.GarlaVelFeed;

public class ProfileAdapter extends ExploreItemFeedAdapter<GarlaVel, GarlaVelFeed> {

    private final ProfileProvider profileProvider;
    /**
     * Fixed for the adapter's lifetime and passed unchanged to every holder it creates.
     */
    private final boolean tagsEnabled;

    public ProfileAdapter(
            Fragment fragment,
            int columnsCount,
            RecyclerOnItemClickListener itemClickListener,
            ExploreItemFeedHolderResourceHelper helper,
            ProfileProvider profileProvider,
            boolean tagsEnabled) {
        super(fragment, columnsCount, itemClickListener, helper);
        this.profileProvider = profileProvider;
        this.tagsEnabled = tagsEnabled;
    }

    @Override
    protected ProfileTagFeedHolder createViewHolder(View itemView, int viewType) {
        // viewType is ignored, so every view type gets a ProfileTagFeedHolder with the same
        // arguments.
        return new ProfileTagFeedHolder(
                getFragment(),
                itemView,
                this,
                resourceHelper,
                profileProvider,
                tagsEnabled);
    }
}
