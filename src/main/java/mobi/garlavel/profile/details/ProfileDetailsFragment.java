/*
 * Shows a detail view for a User passed in the fragment arguments, with the nickname and its
 * colour, an optional verified badge, the about text, a featured count and a circular avatar
 * loaded with Glide. onCreate reads the user. onViewCreated binds the views with ButterKnife,
 * prepares the default avatar and the avatar target, then fills the views, and onDestroyView
 * releases the bindings. Tapping the layout or the close button goes back, while tapping the
 * featured count opens the user's featured grid.
 */
package mobi.garlavel.profile.details;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.milavia.bricks.Assert;
import co.milavia.bricks.art.bitmap.recycle.BitmapPool;
import co.milavia.bricks.utils.bundle.BundleBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.main.menu.navigation.RootNavigationController;
import mobi.garlavel.main.toolbar.ToolbarFragment;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.rest.content.UserDelegate;
import mobi.garlavel.util.AnimationUtils;
import mobi.garlavel.util.GarlaVelUtils;
import mobi.garlavel.util.glide.target.RoundedImageTarget;

public class ProfileDetailsFragment extends ToolbarFragment {

	/**
	 * The caller must put a Parcelable User under this key. onCreate asserts that arguments exist
	 * and reads the user from them.
	 */
	public static final String ARG_PROFILE = "intent.profile";

	public static final String TAG = "ProfileDetailsFragment";

	@BindView(R.id.detailsNickName)
	protected TextView mDetailsNickName;
	@BindView(R.id.detailsDescription)
	protected TextView mDetailsDescription;
	@BindView(R.id.detailsFeaturedCount)
	protected TextView mDetailsFeaturedCount;
	@BindView(com.gnext.x.R.id.avatar)
	protected ImageView mAvatar;
	@BindView(R.id.verified)
	protected ImageView mVerifiedIcon;
	@BindDimen(R.dimen.grid_corner_radius)
	protected int mCornerradius;
	@Inject
	RootNavigationController rootNavigationController;
	@Inject
	BitmapPool bitmapPool;
	/**
	 * Set once in onCreate; if the key is absent it stays null, and bindUserInfo then leaves every
	 * view untouched.
	 */
	private User user;
	private Unbinder unbinder;
	/**
	 * Created in onViewCreated before bindUserInfo, because loadAvatar passes it to Glide.
	 */
	private Target<Bitmap> avatarTarget;
	private Drawable defaultAvatarDrawable;

	private void loadAvatar(String avatarUrl) {
		// Stops any running avatar fade, so an earlier animation does not overlap the new image or
		// the fallback.
		mAvatar.animate().cancel();
		if (avatarUrl != null) {
			Glide.with(this)
					.asBitmap()
					.load(avatarUrl)
					.into(avatarTarget);
		} else {
			showDefaultAvatar();
		}
	}

	private void createAvatarTarget() {
		// On failure this circular target falls back to the default drawable. On success the
		// parent target sets the bitmap first, and then the view fades in.
		avatarTarget = new RoundedImageTarget(mAvatar) {
			@Override
			public void onLoadFailed(Drawable errorDrawable) {
				showDefaultAvatar();
			}

			@Override
			public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
				super.onResourceReady(resource, transition);
				AnimationUtils.animateFadeIn(view);
			}
		}.circular();
	}

	private void showDefaultAvatar() {
		mAvatar.setImageDrawable(defaultAvatarDrawable);
		AnimationUtils.animateAlpha(mAvatar, 0.1f, 1.0f);
	}

	private void bindUserInfo() {
		if (user == null) {
			return;
		}

		loadAvatar(user.getAvatarUrl());

		if (user.is_verified) {
			mVerifiedIcon.setVisibility(View.VISIBLE);
		} else {
			mVerifiedIcon.setVisibility(View.GONE);
		}

		mDetailsNickName.setText(user.getNick());
		Integer color = UserDelegate.getNicknameColor(user);
		if (color != null) {
			mDetailsNickName.setTextColor(color);
		}
		// TextUtils.isEmpty treats null and "" alike, so either one hides the description.
		if (TextUtils.isEmpty(user.about)) {
			mDetailsDescription.setVisibility(View.GONE);
		} else {
			mDetailsDescription.setText(user.about);
		}

		// For example, featured = 3 picks the plural string for 3 and formats 3 into it, while
		// zero hides the line instead of showing a count.
		if (user.num.featured != 0) {
			String text = String.format(GarlaVelUtils.getStringFromPlurals(getContext(), R.plurals.profile_info_featured, user.num.featured), user.num.featured);
			mDetailsFeaturedCount.setText(text);
		} else {
			mDetailsFeaturedCount.setVisibility(View.GONE);
		}
	}

	@OnClick({R.id.detailsCloseButton, R.id.detailsLayout})
	void onCloseButtonClicked() {
		// Both the background layout and the close button close the details by handing off to the
		// activity's back handling.
		requireActivity().onBackPressed();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Assert.assertNotNull("Provide arguments", getArguments());
		user = getArguments().getParcelable(ARG_PROFILE);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.profile_details_layout, container, false);
	}

	@Override
	public void onDestroyView() {
		// Clears the bindings made in onViewCreated and relies on onViewCreated having run first.
		unbinder.unbind();
		super.onDestroyView();
	}

	@OnClick(R.id.detailsFeaturedCount)
	protected void onUserFeaturedClick() {
		Bundle fragmentData = new BundleBuilder()
				.set("FEATURED_USER_PROFILE", user)
				.getBundle();
		rootNavigationController.navigateTo("UserFeaturedGridFragment", fragmentData);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The order matters: views must be bound before the default drawable and the avatar target
		// use them, and the target must exist before bindUserInfo loads the avatar.
		unbinder = ButterKnife.bind(this, view);
		defaultAvatarDrawable = AppCompatResources.getDrawable(requireContext(), R.drawable.profile);
		createAvatarTarget();
		bindUserInfo();
	}
}
