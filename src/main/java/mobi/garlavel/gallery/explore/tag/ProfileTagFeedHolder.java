/*
 * Grid cell for tag feed items that adds banned and scheduled states on top of the base explore
 * cell. Abused items fade, drop the pin icon and show a banned icon. Delayed items fade and show a
 * schedule icon whose drawable depends on whether the current profile has a content-creation ban
 * that still applies. `bind` draws both extra states after the base bind. The two `update*State`
 * methods copy changed fields from an incoming `GarlaVel` into `thumbProvider` and redraw only the
 * affected icon.
 */
package mobi.garlavel.gallery.explore.tag;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import co.milavia.bricks.extras.utils.ViewUtils;
import co.milavia.bricks.views.recycler.RecyclerOnHolderClickListener;

import mobi.garlavel.gallery.common.AdapterItem;
import mobi.garlavel.gallery.explore.ExploreItemFeedHolder;
import mobi.garlavel.gallery.explore.ExploreItemFeedHolderResourceHelper;
import mobi.garlavel.profile.ProfileProvider;
import mobi.garlavel.profile.utils.UserBanUtils;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.util.GarlaVelUtils;

public class ProfileTagFeedHolder extends ExploreItemFeedHolder {

    /**
     * Read only in `updateScheduleContent`, to fetch the current profile for the ban check.
     */
    private final ProfileProvider profileProvider;

    public ProfileTagFeedHolder(Fragment fragment,
                         View itemView,
                         RecyclerOnHolderClickListener onHolderClickListener,
                         ExploreItemFeedHolderResourceHelper resourceHelper,
                         ProfileProvider profileProvider, boolean forceShowFeatureStarIcon) {
        super(fragment, itemView, onHolderClickListener, resourceHelper);
        setNeedShowFeatureStarIcon(forceShowFeatureStarIcon);
        this.profileProvider = profileProvider;
    }

    /**
     * Alpha by case: abused gives 0.3; not abused but delayed gives 0.3; neither gives 1.0.
     */
    @Override
    protected float getItemAlpha() {
        // for banned or scheduled content fade-out content image
        return !thumbProvider.is_abused && !GarlaVelUtils.isContentDelayed(thumbProvider) ?
                1.0F : 0.3F;
    }

    @Override
    protected void updatePinVisibility() {
        // banned content visibility must override pinned content
        if (thumbProvider.is_abused) {
            // For abused items the base pin logic is skipped entirely, so the pin stays hidden
            // whatever pinned state the item has.
            imageViewPinContent.setVisibility(View.GONE);
        } else {
            super.updatePinVisibility();
        }
    }

    private void updateBannedContent() {
        ViewUtils.setViewVisibility(imageViewBannedContent, thumbProvider.is_abused);
    }

    private void updateScheduleContent() {
        // The flag is computed once and controls only visibility. When the item is not delayed,
        // the drawable is left unchanged and the view is hidden.
        boolean showScheduleIcon = GarlaVelUtils.isContentDelayed(thumbProvider);

        if (GarlaVelUtils.isContentDelayed(thumbProvider)) {
            User profile = profileProvider.getProfile();
            // A null profile counts as not banned, so the non-banned schedule drawable is chosen.
            boolean contentCreationBanned = profile != null && UserBanUtils.isUserHasContentCreationBan(profile);
            // the banned icon is not used when the ban time is before the publish time
            if (contentCreationBanned) {
                Long contentCreationBanTimeMillis = UserBanUtils.getContentCreationBanTime(profile);
                // With ban time 1000 and `publishAt` 2000, 1000 < 2000, so the item is treated as
                // not banned. With ban time 3000 it stays banned. A null ban time also keeps it
                // banned.
                if (contentCreationBanTimeMillis != null && contentCreationBanTimeMillis < thumbProvider.publishAt) {
                    contentCreationBanned = false;
                }
            }
            mImageViewScheduleContent.setImageDrawable(resourceHelper.getScheduleDrawable(contentCreationBanned));
        }
        ViewUtils.setViewVisibility(mImageViewScheduleContent, showScheduleIcon);
    }

    @Override
    public void bind(AdapterItem item, int position) {
        // The two extra updates run after the base bind, so the banned and schedule views end in
        // the state computed by this class.
        super.bind(item, position);
        updateBannedContent();
        updateScheduleContent();
    }

    @Override
    protected void updateAbusedState(GarlaVel funny) {
        super.updateAbusedState(funny);
        // Compares against the stored value. Only when it differs is `thumbProvider` updated and
        // the banned icon redrawn, so repeated calls with the same value change nothing here.
        boolean abusedIsChanged = funny.is_abused != thumbProvider.is_abused;
        if (abusedIsChanged) {
            thumbProvider.is_abused = funny.is_abused;
            updateBannedContent();
        }
    }

    @Override
    protected void updateScheduleState(GarlaVel funny) {
        super.updateScheduleState(funny);
        // A change in either the state text (compared null-safely by `TextUtils.equals`) or
        // `publishAt` counts. Both are copied before redrawing because `updateScheduleContent`
        // reads them from `thumbProvider`.
        boolean scheduleStateIsChanged = !TextUtils.equals(funny.state, thumbProvider.state)
                || (funny.publishAt != thumbProvider.publishAt);
        if (scheduleStateIsChanged) {
            thumbProvider.state = funny.state;
            thumbProvider.publishAt = funny.publishAt;
            updateScheduleContent();
        }
    }
}
