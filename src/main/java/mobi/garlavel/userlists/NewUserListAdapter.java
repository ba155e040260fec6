/*
 * Adapts a feed of users to a RecyclerView in which every user row uses the single holder type
 * given at construction, plus an optional text row whose viewType is 5. Holders come from a
 * UserListHolderFactory built around a UserListHolderResourceHelper. For holder types 1 and 2,
 * binding first tells the holder whether the list belongs to the signed-in user and then lets the
 * base adapter bind the item.
 */
package mobi.garlavel.userlists;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import co.milavia.bricks.views.recycler.RecyclerOnItemClickListener;

import java.util.List;

import mobi.garlavel.achievements.criterions.AchievementsSystemCriterion;
import mobi.garlavel.gallery.FeedAdapterItem;
import mobi.garlavel.gallery.common.AbstractFeedAdapter;
import mobi.garlavel.gallery.common.AdapterItem;
import mobi.garlavel.gallery.common.RecyclerViewBaseHolder;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.rest.content.UserFeed;
import mobi.garlavel.social.auth.AuthSessionManager;

public class NewUserListAdapter<T extends UserFeed> extends AbstractFeedAdapter<User, T> {

	private NewUserListClickerInterface clickerInterface;
	/**
	 * Uid of the user whose list this is; compared with the session uid on each bind.
	 */
	private String userUid;
	private final UserListHolderResourceHelper resourceHelper;
	private final UserListHolderFactory holderFactory;
	private int listType;
	private final AchievementsSystemCriterion achievementsSystemCriterion;

	public NewUserListAdapter(Fragment fragment, int userListType, RecyclerOnItemClickListener onItemClickListener, int viewHolderType,
							  NewUserListClickerInterface clickerInterface, String userUid, AchievementsSystemCriterion achievementsSystemCriterion,
							  boolean isRatingVisible) {
		super(fragment, userListType, onItemClickListener);
		this.clickerInterface = clickerInterface;
		this.userUid = userUid;
		// The holder type comes from viewHolderType, while userListType only goes to the base
		// adapter; every non-text row reports this value.
		listType = viewHolderType;
		resourceHelper = new UserListHolderResourceHelper(fragment, isRatingVisible);
		holderFactory = new UserListHolderFactory(resourceHelper);
		this.achievementsSystemCriterion = achievementsSystemCriterion;
	}

	// view type 5 marks the end text item
	public void addEndText(String endText) {
		addItem(new FeedAdapterItem(endText, 5));
	}

	@Override
	public int getItemViewType(int position) {
		// Position 0 with an end-text item gives 5; any other item gives listType, whatever
		// viewType it was stored with.
		if (getItem(position).viewType == 5) {
			return 5;
		}
		return listType;
	}

	@Override
	protected RecyclerViewBaseHolder createViewHolder(View view, int viewType) {
		return holderFactory.createUserListHolder(fragment, view, viewType, this, clickerInterface, achievementsSystemCriterion);
	}

	@Override
	protected void onBindItemViewHolder(RecyclerViewBaseHolder<AdapterItem> holder, int position) {
		int itemViewType = getItemViewType(position);
		// The text row holds a String, so the User cast and the flags are skipped for it.
		if (itemViewType != 5) {
			User user = (User) ((FeedAdapterItem) getItem(position)).getItem();
			boolean isMyParent = false;
			// A null or empty userUid leaves isMyParent false; it becomes true only when userUid
			// equals the current session uid.
			if (!TextUtils.isEmpty(userUid) && userUid.equals(AuthSessionManager.getSession().getUid())) {
				isMyParent = true;
			}
			// Types 1 and 2 cast the holder to the subscriptions or subscribers holder, so the
			// factory must create those classes for these types; other types get no flag.
			if (itemViewType == 1) {
				((UserListSubscriptionsHolder) holder).setIsMySubscriptions(user, isMyParent);
			} else if (itemViewType == 2) {
				((UserListSubscribersHolder) holder).setIsMySubscribers(isMyParent);
			}
		}
		// Runs after the flags are set, so the holder's bind already sees them.
		super.onBindItemViewHolder(holder, position);
	}

	@Override
	protected RecyclerViewBaseHolder<AdapterItem> createItemViewHolder(ViewGroup parent, int viewType) {
		return holderFactory.createUserListHolder(fragment, parent, viewType, this, clickerInterface, achievementsSystemCriterion);
	}

	@Override
	protected void onItemViewRecycled(RecyclerViewBaseHolder<AdapterItem> holder) {
		// Lets the holder cancel its image load and drop its user before it is reused.
		holder.unbind();
	}

	public void removeEndText() {
		List<AdapterItem> dataSet = this.items;
		// A null item list means nothing to remove.
		if (dataSet == null) {
			return;
		}

		int endItemPosition = -1;
		// Scans backwards and removes only the last viewType-5 item, skipping null entries; for
		// [user, user, end] it removes index 2, and with no such item nothing changes.
		for (int i = dataSet.size() - 1; i >= 0; --i) {
			AdapterItem item = dataSet.get(i);
			if (item != null) {
				if (item.viewType == 5) {
					endItemPosition = i;
					break;
				}
			}
		}

		if (endItemPosition >= 0) removeAt(endItemPosition);
	}
}
