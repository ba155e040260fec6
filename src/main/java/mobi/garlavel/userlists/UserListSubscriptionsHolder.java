/*
 * Subscriptions row holder with two overlaid buttons, one for the subscribed state and one for the
 * not-subscribed state. setIsMySubscriptions records the mode and, when it is on, shows the button
 * matching the user's state. A click on either button then calls unsubscribe, subscribe or auth on
 * the clicker interface. When the mode is off, clicks do nothing and the base works count is
 * shown.
 */
package mobi.garlavel.userlists;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import co.milavia.bricks.extras.utils.ViewUtils;
import co.milavia.bricks.views.recycler.RecyclerOnHolderClickListener;

import mobi.garlavel.achievements.criterions.AchievementsSystemCriterion;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.social.auth.AuthSessionManager;

public class UserListSubscriptionsHolder extends NewUserListCommonHolder {

    protected boolean isMySubscriptions = false;
    @BindView(mobi.garlavel.R.id.subscribedButtonView)
    protected ImageView subscribedButtonView;
    @BindView(mobi.garlavel.R.id.unsubscribedButtonView)
    protected ImageView unsubscribedButtonView;

    public UserListSubscriptionsHolder(Fragment fragment, View itemView, RecyclerOnHolderClickListener recyclerOnHolderClickListener, int type, NewUserListClickerInterface clickerInterface, UserListHolderResourceHelper resourceHelper, AchievementsSystemCriterion achievementSystemCriterion) {
        super(fragment, itemView, recyclerOnHolderClickListener, type, clickerInterface, resourceHelper, achievementSystemCriterion);
    }

    public void setIsMySubscriptions(User user, boolean isMySubscriptions) {
        this.isMySubscriptions = isMySubscriptions;
        // When the flag is false the buttons keep their current visibility.
        if (isMySubscriptions) {
            if (user.is_in_subscriptions) {
                showSubscribe();
            } else if (!user.is_banned) {
                hideSubscribe();
            } else {
                hideAllSubscribeButtons();
            }
        }
    }

    public void hideAllSubscribeButtons() {
        // INVISIBLE rather than GONE keeps the buttons' space, so the row layout does not shift
        // between states.
        this.subscribedButtonView.setVisibility(View.INVISIBLE);
        this.unsubscribedButtonView.setVisibility(View.INVISIBLE);
    }

    public void showSubscribe() {
        this.subscribedButtonView.setVisibility(View.VISIBLE);
        this.unsubscribedButtonView.setVisibility(View.INVISIBLE);
    }

    public void hideSubscribe() {
        this.subscribedButtonView.setVisibility(View.INVISIBLE);
        this.unsubscribedButtonView.setVisibility(View.VISIBLE);
    }

    @OnClick({mobi.garlavel.R.id.subscribedButtonView, mobi.garlavel.R.id.unsubscribedButtonView})
    void subscription() {
        if (this.isMySubscriptions) {
            if (AuthSessionManager.getSession().isValid()) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder has no
                // current position, and that value is passed on unchanged.
                if (this.user.is_in_subscriptions) {
                    this.clickerInterface.unsubscribe(this.user, getAdapterPosition());
                } else if (!this.user.is_banned && !this.user.is_deleted) {
                    this.clickerInterface.subscribe(this.user, getAdapterPosition());
                }
            } else {
                // Without a valid session, only auth is requested, with the user id, and the
                // subscription is left unchanged.
                this.clickerInterface.auth(this.user.id);
            }
        }
    }

    @Override
    protected void bindWorksCount(User user) {
        // In own-subscriptions mode the works-count view is hidden instead of filled.
        if (this.isMySubscriptions) {
            ViewUtils.setViewVisibility(this.workNumberView, false);
        } else {
            super.bindWorksCount(user);
        }
    }
}
