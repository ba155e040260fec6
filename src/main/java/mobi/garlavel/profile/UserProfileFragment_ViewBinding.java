/*
 * Binds UserProfileFragment's view fields and click handlers to a layout view tree with
 * ButterKnife, on top of the bindings made by ProfileBaseFragment_ViewBinding. The constructor
 * runs the parent binding first, then looks up each view by id, casts it to the field's type and
 * stores it on the target. It also attaches debounced click listeners that call the fragment's
 * handler methods. Views that get listeners are kept here so unbind can detach them, and unbind
 * nulls every field it set before running the parent unbind. Ids come from two resource classes,
 * the imported R and mobi.garlavel.R.
 */
package mobi.garlavel.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.milavia.bricks.views.ImageViewEx;
import co.milavia.bricks.views.pager.SwipeRefreshLayoutEx;

import com.gnext.x.R;
import com.google.android.material.appbar.AppBarLayout;

public class UserProfileFragment_ViewBinding extends ProfileBaseFragment_ViewBinding {
    /**
     * Non-null from construction until unbind. unbind uses null here to detect a second call.
     */
    private UserProfileFragment target;
    /**
     * These views are kept only so unbind can remove their click listeners. profileInfoView and
     * featuredCountView stay null when the layout lacks those ids.
     */
    private View memeExperienceView;
    private View profileInfoView;
    private View subscribersView;
    private View subscriptionsView;
    private View featuredCountView;
    private View avatarView;

    /**
     * Required lookups throw IllegalStateException when the id is missing under view, naming the
     * field through the description string. Optional lookups yield null instead.
     */
    @UiThread
    public UserProfileFragment_ViewBinding(UserProfileFragment target, View view) {
        super(target, view);
        this.target = target;
        target.appBarLayout = Utils.findRequiredViewAsType(view, R.id.profileAppBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.profileTabsContent = Utils.findRequiredViewAsType(view, mobi.garlavel.R.id.profileTabsContent, "field 'profileTabsContent'", ViewPager.class);
        target.profileBlock = Utils.findRequiredViewAsType(view, mobi.garlavel.R.id.profileBlock, "field 'profileBlock'", ImageView.class);
        target.verifiedUser = Utils.findRequiredViewAsType(view, R.id.verifiedUser, "field 'verifiedUser'", ImageView.class);
        // A single lookup serves both the field and the click handler, so the description string
        // names both for the error message.
        View memeExperience = Utils.findRequiredView(view, mobi.garlavel.R.id.profileMemeExperience, "field 'mProfileMemeExperiance' and method 'onProfileMemeExperienceClick'");
        target.mProfileMemeExperiance = Utils.castView(memeExperience, mobi.garlavel.R.id.profileMemeExperience, "field 'mProfileMemeExperiance'", TextView.class);
        memeExperienceView = memeExperience;
        memeExperience.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onProfileMemeExperienceClick();
            }
        });
        // profileInfo is optional: findViewById returns null when the id is absent and castView
        // passes that null through. The listener is therefore attached only when the view exists.
        View profileInfoImage = view.findViewById(R.id.profileInfo);
        target.profileInfo = Utils.castView(profileInfoImage, R.id.profileInfo, "field 'profileInfo'", ImageView.class);
        if (profileInfoImage != null) {
            profileInfoView = profileInfoImage;
            profileInfoImage.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onProfileInfoClicked();
                }
            });
        }
        target.profileSubscribeGroup = Utils.findRequiredViewAsType(view, mobi.garlavel.R.id.profileSubscribeGroup, "field 'profileSubscribeGroup'", Group.class);
        View subscribers = Utils.findRequiredView(view, mobi.garlavel.R.id.profileSubscribers, "field 'profileSubscribers' and method 'onProfileSubscribersClicked'");
        target.profileSubscribers = Utils.castView(subscribers, mobi.garlavel.R.id.profileSubscribers, "field 'profileSubscribers'", TextView.class);
        subscribersView = subscribers;
        subscribers.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onProfileSubscribersClicked();
            }
        });
        View subscriptions = Utils.findRequiredView(view, mobi.garlavel.R.id.profileSubscriptions, "field 'profileSubscriptions' and method 'onProfileSubscriptionsClicked'");
        target.profileSubscriptions = Utils.castView(subscriptions, mobi.garlavel.R.id.profileSubscriptions, "field 'profileSubscriptions'", TextView.class);
        subscriptionsView = subscriptions;
        subscriptions.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onProfileSubscriptionsClicked();
            }
        });
        // This and the other findOptionalViewAsType results leave their fields null when the
        // layout has no such id, so code reading them must allow for null.
        target.profileSubscribersTitle = Utils.findOptionalViewAsType(view, mobi.garlavel.R.id.profileSubscribersTitle, "field 'profileSubscribersTitle'", TextView.class);
        target.profileSubscriptionsTitle = Utils.findOptionalViewAsType(view, mobi.garlavel.R.id.profileSubscriptionsTitle, "field 'profileSubscriptionsTitle'", TextView.class);
        target.totalSmilesGroup = Utils.findRequiredViewAsType(view, mobi.garlavel.R.id.totalSmilesGroup, "field 'totalSmilesGroup'", Group.class);
        target.profileTotalSmiles = Utils.findOptionalViewAsType(view, mobi.garlavel.R.id.profileTotalSmiles, "field 'profileTotalSmiles'", TextView.class);
        target.profileInfoContainer = Utils.findRequiredViewAsType(view, mobi.garlavel.R.id.profileInfoContainer, "field 'profileInfoContainer'", ViewGroup.class);
        target.profileInfoBackground = Utils.findRequiredViewAsType(view, mobi.garlavel.R.id.profileInfoBackground, "field 'profileInfoBackground'", FrameLayout.class);
        target.detailsDescription = Utils.findOptionalViewAsType(view, mobi.garlavel.R.id.detailsDescription, "field 'detailsDescription'", TextView.class);
        // Same optional pattern as profileInfo: the field may be null, and onFeaturedClicked is
        // wired only when the view is present.
        View featuredCount = view.findViewById(mobi.garlavel.R.id.detailsFeaturedCount);
        target.detailsFeaturedCount = Utils.castView(featuredCount, mobi.garlavel.R.id.detailsFeaturedCount, "field 'detailsFeaturedCount'", TextView.class);
        if (featuredCount != null) {
            featuredCountView = featuredCount;
            featuredCount.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onFeaturedClicked();
                }
            });
        }
        target.layoutBackground = Utils.findRequiredView(view, mobi.garlavel.R.id.layoutBackground, "field 'layoutBackground'");
        // A plain findViewById with no cast and no requirement check, so separator may be null.
        target.separator = view.findViewById(mobi.garlavel.R.id.separator);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, mobi.garlavel.R.id.swipeRefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayoutEx.class);
        target.mBluredImage = Utils.findOptionalViewAsType(view, mobi.garlavel.R.id.blurImage, "field 'mBluredImage'", ImageViewEx.class);
        target.recyclerViewAchievements = Utils.findOptionalViewAsType(view, mobi.garlavel.R.id.recyclerViewLandDetailsAchievement, "field 'recyclerViewAchievements'", RecyclerView.class);
        // The avatar is not stored on the fragment. It is looked up only to hook onAvatarClicked
        // and is kept in avatarView so unbind can detach the listener.
        View avatarProfile = Utils.findRequiredView(view, R.id.avatarProfile, "method 'onAvatarClicked'");
        avatarView = avatarProfile;
        avatarProfile.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAvatarClicked();
            }
        });
        // Reads the dimension already converted to whole pixels. unbind does not reset this value.
        target.mPullToRefreshEndHeight = view.getContext().getResources().getDimensionPixelSize(mobi.garlavel.R.dimen.pull_to_refresh_end_height);
    }

    @Override
    public void unbind() {
        // this.target is cleared before anything else, so any later unbind call hits the
        // IllegalStateException below.
        UserProfileFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.appBarLayout = null;
        target.profileTabsContent = null;
        target.profileBlock = null;
        target.verifiedUser = null;
        target.mProfileMemeExperiance = null;
        target.profileInfo = null;
        target.profileSubscribeGroup = null;
        target.profileSubscribers = null;
        target.profileSubscriptions = null;
        target.profileSubscribersTitle = null;
        target.profileSubscriptionsTitle = null;
        target.totalSmilesGroup = null;
        target.profileTotalSmiles = null;
        target.profileInfoContainer = null;
        target.profileInfoBackground = null;
        target.detailsDescription = null;
        target.detailsFeaturedCount = null;
        target.layoutBackground = null;
        target.separator = null;
        target.mSwipeRefreshLayout = null;
        target.mBluredImage = null;
        target.recyclerViewAchievements = null;
        // Listeners on required views are cleared unconditionally, because the constructor always
        // set them. The optional ones are guarded because their views may never have been found.
        memeExperienceView.setOnClickListener(null);
        memeExperienceView = null;
        View infoView = this.profileInfoView;
        if (infoView != null) {
            infoView.setOnClickListener(null);
            profileInfoView = null;
        }
        subscribersView.setOnClickListener(null);
        subscribersView = null;
        subscriptionsView.setOnClickListener(null);
        subscriptionsView = null;
        View featuredCount = this.featuredCountView;
        if (featuredCount != null) {
            featuredCount.setOnClickListener(null);
            featuredCountView = null;
        }
        avatarView.setOnClickListener(null);
        avatarView = null;
        // The parent unbind runs last, the reverse of the constructor, where the parent binding
        // ran first.
        super.unbind();
    }
}
