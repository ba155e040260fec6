package mobi.garlavel.profile;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Flags set by screens that changed something a profile screen shows (a post published or
 * deleted, a smile, a subscription, settings), so the profile screens reload it when they come
 * back. A screen clears a flag after reloading.
 */
@Singleton
public class ProfileUpdateHelper {

    private volatile boolean updateNeeded;
    private volatile boolean needToRefreshProfileGrid;
    private volatile boolean needToRefreshMySmiles;
    private volatile boolean needToUpdateSubscribeButtonState;

    @Inject
    public ProfileUpdateHelper() {
    }

    /**
     * The profile itself (its data) is to be loaded again.
     */
    public boolean isUpdateNeeded() {
        return updateNeeded;
    }

    public void setUpdateNeeded(boolean updateNeeded) {
        this.updateNeeded = updateNeeded;
    }

    /**
     * The grid of the user's posts is to be loaded again.
     */
    public boolean isNeedToRefreshProfileGrid() {
        return needToRefreshProfileGrid;
    }

    public boolean getNeedToRefreshProfileGrid() {
        return needToRefreshProfileGrid;
    }

    public void setNeedToRefreshProfileGrid(boolean needToRefreshProfileGrid) {
        this.needToRefreshProfileGrid = needToRefreshProfileGrid;
    }

    /**
     * The list of posts the user smiled at is to be loaded again.
     */
    public boolean getNeedToRefreshMySmiles() {
        return needToRefreshMySmiles;
    }

    public void setNeedToRefreshMySmiles(boolean needToRefreshMySmiles) {
        this.needToRefreshMySmiles = needToRefreshMySmiles;
    }

    /**
     * A subscription changed, so subscribe buttons are to show the new state.
     */
    public boolean getNeedToUpdateSubscribeButtonState() {
        return needToUpdateSubscribeButtonState;
    }

    public void setNeedToUpdateSubscribeButtonState(boolean needToUpdateSubscribeButtonState) {
        this.needToUpdateSubscribeButtonState = needToUpdateSubscribeButtonState;
    }
}
