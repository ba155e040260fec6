/*
 * Picks a row layout and holder class for the new user list from an integer holder type. Type 5
 * gets the end-of-list message; type 1 gets the subscriptions holder; type 2 gets the subscribers
 * holder. Every other value, including unknown ones, falls back to the common holder with
 * new_user_list_item. All user holders share the one UserListHolderResourceHelper passed to the
 * constructor.
 */
package mobi.garlavel.userlists;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

import co.milavia.bricks.views.recycler.RecyclerOnHolderClickListener;

import mobi.garlavel.R;
import mobi.garlavel.achievements.criterions.AchievementsSystemCriterion;
import mobi.garlavel.gallery.common.AdapterItem;
import mobi.garlavel.gallery.common.RecyclerViewBaseHolder;

public class UserListHolderFactory {
    private UserListHolderResourceHelper resourceHelper;

    public UserListHolderFactory(UserListHolderResourceHelper resourceHelper) {
        this.resourceHelper = resourceHelper;
    }

    private View inflateView(ViewGroup viewGroup, @LayoutRes int layout) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(layout, viewGroup, false);
    }

    private int getLayoutResId(int type) {
        // Any type other than 5 uses new_user_list_item, matching the fallback in
        // createUserListHolder.
        if (type != 5) {
            return R.layout.new_user_list_item;
        }
        return EndListMessageHolder.LAYOUT;
    }

    public RecyclerViewBaseHolder<AdapterItem> createUserListHolder(Fragment fragment, ViewGroup parent, int holderType, RecyclerOnHolderClickListener recyclerOnHolderClickListener, NewUserListClickerInterface newUserListClickerInterface, AchievementsSystemCriterion achievementSystemCriterion) {
        // This overload inflates the layout and then delegates, so both overloads build the same
        // holder class for a given type.
        return createUserListHolder(fragment, inflateView(parent, getLayoutResId(holderType)), holderType, recyclerOnHolderClickListener, newUserListClickerInterface, achievementSystemCriterion);
    }

    public RecyclerViewBaseHolder<AdapterItem> createUserListHolder(Fragment fragment, View view, int holderType, RecyclerOnHolderClickListener recyclerOnHolderClickListener, NewUserListClickerInterface newUserListClickerInterface, AchievementsSystemCriterion achievementSystemCriterion) {
        if (holderType == 1) {
            // Only the subscriptions holder receives the click interface. The subscribers and
            // common holders are given null.
            return new UserListSubscriptionsHolder(fragment, view, recyclerOnHolderClickListener, holderType, newUserListClickerInterface, this.resourceHelper, achievementSystemCriterion);
        }
        if (holderType == 2) {
            return new UserListSubscribersHolder(fragment, view, recyclerOnHolderClickListener, holderType, null, this.resourceHelper, achievementSystemCriterion);
        }
        if (holderType != 5) {
            // For example, type 3 reaches this line and gets a common holder on
            // new_user_list_item.
            return new NewUserListCommonHolder(fragment, view, recyclerOnHolderClickListener, holderType, null, this.resourceHelper, achievementSystemCriterion);
        }
        return new EndListMessageHolder(view);
    }
}
