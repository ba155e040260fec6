/*
 * Binds one user row: avatar over a colored circle, nick with a verified or level marker, blocked
 * icon, post count and a subscription label. bind reloads the circle and avatar only when the
 * bound user differs by equals, and refreshes the text views on every call. unbind clears the
 * Glide request and the stored user, so the next bind reloads the avatar even for the same user.
 * The circle stays visible while the avatar loads and is hidden once a fade-in ends or a default
 * avatar is shown.
 */
package mobi.garlavel.userlists;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import co.milavia.bricks.extras.utils.ViewUtils;
import co.milavia.bricks.views.recycler.RecyclerOnHolderClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import mobi.garlavel.R;
import mobi.garlavel.achievements.criterions.AchievementsSystemCriterion;
import mobi.garlavel.gallery.FeedAdapterItem;
import mobi.garlavel.gallery.common.AdapterItem;
import mobi.garlavel.gallery.common.RecyclerViewBaseHolder;
import mobi.garlavel.messenger.ui.utils.ColorStateListCollection;
import mobi.garlavel.messenger.ui.utils.ColorUtils;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.rest.content.UserDelegate;
import mobi.garlavel.util.AnimationUtils;
import mobi.garlavel.util.GarlaVelUtils;
import mobi.garlavel.util.ThumbHelper;
import mobi.garlavel.util.glide.target.RoundedImageTarget;
import mobi.garlavel.view.drawable.CircleDrawable;

public class NewUserListCommonHolder extends RecyclerViewBaseHolder<AdapterItem> {

	@Nullable @BindView(R.id.avatarView) protected ImageView avatarView;
	@Nullable @BindView(R.id.verifiedUserView) protected ImageView verifiedUserView;
	@BindView(R.id.backgroundView) protected ImageView backgroundView;
	@BindView(R.id.nickView) protected TextView nickView;
	@BindView(R.id.subscribedInfoText) protected TextView mSubscribedInfoText;
	@BindView(R.id.worksView) protected TextView workNumberView;
	@BindView(R.id.userListBlockedUser) protected ImageView mBlockedIcon;
	@BindDrawable(R.drawable.ic_verified_profile_middle) public Drawable mVerifiedIcon;
	@BindView(R.id.level) public TextView mLevelTextView;

	protected User user;
	protected NewUserListClickerInterface clickerInterface;
	/**
	 * One target per holder, reused for every load, so clearing it cancels whatever request is
	 * still running for this row.
	 */
	protected final Target<Bitmap> avatarTarget;
	private final Fragment fragment;
	private final AchievementsSystemCriterion achievementsSystemCriterion;

	protected UserListHolderResourceHelper resourceHelper;

	public NewUserListCommonHolder(Fragment fragment, View itemView, RecyclerOnHolderClickListener onHolderClickListener, int viewType,
								   NewUserListClickerInterface clickerInterface, UserListHolderResourceHelper resourceHelper,
								   AchievementsSystemCriterion achievementsSystemCriterion) {
		super(itemView, onHolderClickListener);
		this.fragment = fragment;
		this.clickerInterface = clickerInterface;
		this.achievementsSystemCriterion = achievementsSystemCriterion;
		ButterKnife.bind(this, itemView);

		this.resourceHelper = resourceHelper;
		// Created after ButterKnife.bind because the target wraps the avatarView that the bind
		// assigns.
		avatarTarget = new RoundedImageTarget(avatarView);
	}

	private void loadAvatar(String url) {
		// Stops a fade from an earlier bind and hides the avatar until the new image or the
		// default avatar is shown.
		avatarView.animate().cancel();
		avatarView.setVisibility(View.INVISIBLE);
		if (url != null) {
			Glide.with(fragment).asBitmap().load(url).listener(new RequestListener<Bitmap>() {
				@Override
				public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
					showDefaultAvatar();
					// Returning true marks the failure as handled, so Glide does not report it to
					// avatarTarget, and the default avatar stays.
					return true;
				}

				@Override
				public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
					avatarView.setVisibility(View.VISIBLE);
					// Without animation the avatar just becomes visible and the circle stays
					// beneath it; only the fade hides the circle, once the fade ends.
					if (isAnimating()) {
						AnimationUtils.animateFadeInJavaCompat(avatarView, new AnimatorListenerAdapter() {
							@Override
							public void onAnimationEnd(Animator animation) {
								super.onAnimationEnd(animation);
								backgroundView.setVisibility(View.INVISIBLE);
							}
						});
					}
					// False lets Glide deliver the bitmap to avatarTarget, which draws it into
					// avatarView.
					return false;
				}
			}).into(avatarTarget);
		} else {
			showDefaultAvatar();
		}
	}

	private void showDefaultAvatar() {
		avatarView.setVisibility(View.VISIBLE);
		avatarView.setImageDrawable(resourceHelper.getDefaultAvatar());
		backgroundView.setVisibility(View.INVISIBLE);
		if (isAnimating()) {
			AnimationUtils.animateAlpha(avatarView, 0.1F, 1F);
		}
	}

	private void cancelAvatarLoad() {
		Glide.with(fragment).clear(avatarTarget);
	}

	private void updateSubscribedInfo() {
		// The label shows only when the user subscribes to the viewer: both flags true give the
		// mutual text; only is_in_subscribers gives the subscribed-to-you text, or hides the label
		// when isSubscribedInfoAllowed is false.
		ViewUtils.setViewVisibility(mSubscribedInfoText, user.is_in_subscribers);
		if (user.is_in_subscribers) {
			if (user.is_in_subscriptions) {
				mSubscribedInfoText.setText(resourceHelper.getUserListSubscriberToEachOtherText());
			} else {
				if (isSubscribedInfoAllowed()) {
					mSubscribedInfoText.setText(resourceHelper.getUserListSubscribedToYouText());
				} else {
					ViewUtils.setViewVisibility(mSubscribedInfoText, false);
				}
			}
		}
	}

	public void bindAvatarBackgroundDrawable(String color) {
		// A null color takes a random thumb background color; otherwise the string goes through
		// ColorUtils.safeParseColor.
		int bgColor = color == null ? resourceHelper.getRandomThumbBackgroundColor() : ColorUtils.safeParseColor(color);
		CircleDrawable avatarBackgroundDrawable = new CircleDrawable(bgColor, 1);
		backgroundView.setImageDrawable(avatarBackgroundDrawable);
	}

	/**
	 * Subclasses override this to hide the subscribed-to-you text; the mutual text is not
	 * affected.
	 */
	protected boolean isSubscribedInfoAllowed() {
		return true;
	}

	protected void bindWorksCount(User user) {
		// A banned user gets the blocked text in place of the post count.
		if (user.is_banned) {
			workNumberView.setVisibility(View.VISIBLE);
			workNumberView.setText(resourceHelper.getUserListUserBlockedText());
		} else {
			// Post count text comes from total_posts through the works plurals, with
			// users_list_works_none passed for the none case.
			workNumberView.setText(GarlaVelUtils.pluralsInShortOrEmptyString(this.avatarView.getResources(), R.plurals.users_list_works_count, R.string.users_list_works_none, user.total_posts));
			workNumberView.setVisibility(View.VISIBLE);
		}
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	@Override
	public void unbind() {
		cancelAvatarLoad();
		// Clearing the user makes the next bind's equals check fail, so the avatar is loaded
		// again.
		setUser(null);
	}

	@Override
	public void bind(AdapterItem item, int position) {
		// Circle is shown on every bind; only the avatar load paths hide it again.
		backgroundView.setVisibility(View.VISIBLE);

		User user = (User) ((FeedAdapterItem) item).getItem();

		// Skipping the reload for an equal user avoids the avatar flickering when the same row is
		// bound again.
		if (getUser() == null || !user.equals(getUser())) {
			setUser(user);
			bindAvatarBackgroundDrawable(user.getBgColor());
			loadAvatar(ThumbHelper.getInstance(avatarView.getContext()).getAvatarThumbUrlForUserList(user));
		}
		// With the achievement system on and the rating shown, the level text appears and the
		// verified mark moves onto the nick as a trailing drawable; otherwise the separate
		// verified view is used and the nick drawable is cleared.
		if (achievementsSystemCriterion.isEnabled() && UserDelegate.isRatingShown(user)) {
			mLevelTextView.setText(UserDelegate.getFormattedUserCurrentLevel(user));
			ViewUtils.setViewVisibility(mLevelTextView, true);
			verifiedUserView.setVisibility(View.GONE);
			nickView.setCompoundDrawablesWithIntrinsicBounds(null, null, user.is_verified ? mVerifiedIcon : null, null);
		} else {
			ViewUtils.setViewVisibility(verifiedUserView, user.is_verified);
			nickView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			ViewUtils.setViewVisibility(mLevelTextView, false);
		}
		ViewUtils.setViewVisibility(mBlockedIcon, user.is_banned);
		nickView.setText(user.getNick());
		@Nullable Integer nicknameColor = UserDelegate.getNicknameColor(user);
		// With no nickname color the nick uses white, passed through the same tinted selector.
		if (nicknameColor == null) {
			nicknameColor = Color.WHITE;
		}
		nickView.setTextColor(ColorStateListCollection.tintedWhite75Selector(nicknameColor));
		bindWorksCount(user);
		updateSubscribedInfo();
	}
}
