/*
 * Subscribers row holder whose setIsMySubscribers flag turns off the subscribed-info permission:
 * while the flag is true, isSubscribedInfoAllowed returns false.
 */
package mobi.garlavel.userlists;

import android.view.View;

import androidx.fragment.app.Fragment;

import co.milavia.bricks.views.recycler.RecyclerOnHolderClickListener;

import mobi.garlavel.achievements.criterions.AchievementsSystemCriterion;

public class UserListSubscribersHolder extends NewUserListCommonHolder {

    /**
     * Starts false, so subscribed info is allowed until a caller sets the flag.
     */
    protected boolean isMySubscribers = false;

    public UserListSubscribersHolder(Fragment fragment, View itemView, RecyclerOnHolderClickListener recyclerOnHolderClickListener, int type, NewUserListClickerInterface clickerInterface, UserListHolderResourceHelper resourceHelper, AchievementsSystemCriterion achievementSystemCriterion) {
        super(fragment, itemView, recyclerOnHolderClickListener, type, clickerInterface, resourceHelper, achievementSystemCriterion);
    }

    public void setIsMySubscribers(boolean isMySubscribers) {
        this.isMySubscribers = isMySubscribers;
    }

    @Override
    protected boolean isSubscribedInfoAllowed() {
        return !this.isMySubscribers;
    }
}
