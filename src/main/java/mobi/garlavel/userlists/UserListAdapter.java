/*
 * Shows users in a RecyclerView, one row per user. Each row has a nickname, a verified mark or
 * level badge, either a subscribe button or a works-count line, a mutual-subscription note, a
 * blocked marker, and an avatar loaded with Glide. The adapter prepares shared values once in its
 * constructor: resources, the default avatar and a placeholder colour palette. onBindViewHolder
 * passes these to UserViewHolder.bind, which resets every view it touches so a recycled row does
 * not keep the previous user's state. The AdditionalLayout given at construction chooses between
 * the button and the text line for every row.
 */
package mobi.garlavel.userlists;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;

import co.milavia.bricks.extras.utils.ViewUtils;
import co.milavia.bricks.views.ImageViewEx;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import mobi.garlavel.R;
import mobi.garlavel.achievements.criterions.AchievementsSystemCriterion;
import mobi.garlavel.gallery.FeedAdapter;
import mobi.garlavel.gallery.grid.ViewHolder;
import mobi.garlavel.messenger.ui.utils.ColorStateListCollection;
import mobi.garlavel.rest.content.SearchUsersResponse;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.rest.content.UserDelegate;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.util.GarlaVelUtils;
import mobi.garlavel.util.ThumbHelper;
import mobi.garlavel.util.glide.target.RoundedImageTarget;

public class UserListAdapter extends FeedAdapter<User, SearchUsersResponse> {

    @Override
    protected SearchUsersResponse initializeFeedContainer() {
        return new SearchUsersResponse();
    }
    
    /**
     * SUBSCRIBE shows the subscribe button. WORKS, the only other value, shows the works count or
     * the blocked text.
     */
    public enum AdditionalLayout {
        SUBSCRIBE, WORKS
    }

    private final AdditionalLayout additionalLayout;
    private final Resources resources;
    private final View.OnClickListener clickListener;
    private final AchievementsSystemCriterion achievementsCriterion;
    private final boolean useFollowWording;
    private final Drawable defaultAvatarDrawable;
    /**
     * Six palette colours. One is picked at random for an avatar whose user has no placeholder
     * colour.
     */
    private final int[] thumbColors;

    public UserListAdapter(
        Context context,
        View.OnClickListener clickListener,
        AdditionalLayout additionalLayout,
        AchievementsSystemCriterion achievementsCriterion,
        boolean useFollowWording) {
        super(context);
        this.additionalLayout = additionalLayout;
        this.resources = context.getResources();
        this.clickListener = clickListener;
        this.achievementsCriterion = achievementsCriterion;
        this.useFollowWording = useFollowWording;

        defaultAvatarDrawable = AppCompatResources.getDrawable(context, R.drawable.profile);
        thumbColors = new int[] {
            context.getColor(R.color.thumb1),
            context.getColor(R.color.thumb2),
            context.getColor(R.color.thumb3),
            context.getColor(R.color.thumb4),
            context.getColor(R.color.thumb5),
            context.getColor(R.color.thumb6)
        };
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type inflates the same row layout, and viewType is ignored.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_list_item, parent, false);
        return new UserViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders of any other class are left unbound.
        if (holder instanceof UserViewHolder) {
            // The item's data is cast to User, so an item carrying anything else throws
            // ClassCastException.
            User data = (User) getItem(position).data;
            UserViewHolder userFeedViewHolder = (UserViewHolder) holder;
            userFeedViewHolder.bind(
                data, clickListener, achievementsCriterion, additionalLayout, resources, useFollowWording,
                defaultAvatarDrawable, thumbColors);
        }
    }

    /**
     * showSubscribe takes no user and reads the inherited content field instead. bind calls it
     * only after super.bind(data).
     */
    public static class UserViewHolder extends ViewHolder<User> {

        @BindView(R.id.ul_nick)
        public TextView mNickView;
        @BindView(R.id.ul_subscribed_info)
        public TextView mSubscribedInfoText;
        @BindView(R.id.ul_nick_is_verified)
        public ImageView mNickIsVerifiedView;
        @BindView(R.id.ul_text)
        public TextView mTextView;
        @BindView(R.id.ul_subscribe)
        public ImageViewEx mSubscribeBtn;
        @BindView(R.id.level)
        public TextView mLevelTextView;
        @BindView(R.id.userIsBlocked)
        View mUserIsBlocked;
        @BindDrawable(R.drawable.ic_verified_profile_middle)
        public Drawable mVerifiedIcon;

        /**
         * bind replaces this with a new oval each time, so each avatar request gets its own
         * placeholder drawable and colour.
         */
        private GradientDrawable backgroundDrawable;

        private GradientDrawable createBackgroundDrawable() {
            GradientDrawable background = new GradientDrawable();
            background.setShape(GradientDrawable.OVAL);
            return background;
        }

        public UserViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * useFollowWording arrives boxed and is unboxed when passed to updateSubscribedInfoText,
         * so a null value would throw NullPointerException.
         */
        public void bind(
            User data,
            View.OnClickListener clickListener,
            AchievementsSystemCriterion achievementsCriterion,
            AdditionalLayout additionalLayout,
            Resources resources,
            Boolean useFollowWording,
            Drawable defaultAvatarDrawable,
            int[] thumbColors) {
            super.bind(data);
            backgroundDrawable = createBackgroundDrawable();
            // The button and the whole row share one listener. It can read this holder from the
            // row's tag and, in SUBSCRIBE mode, the User from the button's tag.
            mSubscribeBtn.setOnClickListener(clickListener);
            itemView.setOnClickListener(clickListener);

            itemView.setTag(this);
            mNickView.setText(data.nick);

            // With achievements on and the rating shown, the level badge replaces the separate
            // verified icon, and a verified user's mark moves into the nickname as a right
            // drawable. The else branch clears that drawable so a recycled row drops it.
            if (achievementsCriterion.isEnabled() && UserDelegate.isRatingShown(data)) {
                mNickIsVerifiedView.setVisibility(View.GONE);
                mLevelTextView.setVisibility(View.VISIBLE);
                mLevelTextView.setText(UserDelegate.getFormattedUserCurrentLevel(data));
                mNickView.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, data.is_verified ? mVerifiedIcon : null, null);
            } else {
                ViewUtils.setViewVisibility(mNickIsVerifiedView, data.is_verified);
                mLevelTextView.setVisibility(View.GONE);
                mNickView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

            // A user without a nickname colour gets white before the colour goes through the
            // ColorStateListCollection selector.
            Integer nicknameColor = UserDelegate.getNicknameColor(data);
            if (nicknameColor == null) {
                nicknameColor = Color.WHITE;
            }

            mNickView.setTextColor(ColorStateListCollection.tintedWhite75Selector(nicknameColor));

            // A banned or deleted user counts as blocked. In WORKS mode this picks the blocked
            // text, and in either mode it shows the mUserIsBlocked view.
            boolean isBlocked = data.is_banned || data.is_deleted;
            if (additionalLayout == AdditionalLayout.SUBSCRIBE) {
                showSubscribe();
                mSubscribeBtn.setTag(data);
            } else {
                String text;
                if (isBlocked) {
                    text = resources.getString(R.string.users_list_user_blocked);
                } else {
                    int totalPostsNumber = data.total_posts;
                    // total_posts is passed both as the plural quantity and, shortened by
                    // positiveNumberShortyConvert, as the number shown.
                    text = GarlaVelUtils.pluralsOrEmptyString(resources, R.plurals.users_list_works_count, R.string.users_list_works_none, totalPostsNumber, GarlaVelUtils.positiveNumberShortyConvert(totalPostsNumber));
                }
                showText(text);
            }
            mUserIsBlocked.setVisibility(isBlocked ? View.VISIBLE : View.GONE);

            updateSubscribedInfoText(data, useFollowWording);

            String thumb = null;
            // thumb stays null when the avatar is not allowed, which leads to the default-avatar
            // branch below.
            if (data.isAvatarAllowed()) {
                thumb = ThumbHelper.getInstance(itemView.getContext()).getAvatarThumbUrlForUserList(data);
            }

            // Canceling current requests before starting new one
            Glide.with(itemView.getContext()).clear(image);

            if (TextUtils.isEmpty(thumb)) {
                // mutate gives this row a drawable whose state changes do not spread to other rows
                // sharing the adapter's defaultAvatarDrawable.
                image.setImageDrawable(defaultAvatarDrawable.mutate());
            } else {
                GradientDrawable background = getBackgroundDrawable();
                int phColor = data.getBgPlaceholder();
                // A placeholder colour of 0 is treated as unset, so a random palette colour fills
                // the oval instead.
                if (phColor == 0) {
                    phColor = GarlaVelUtils.getRandomThumbBackgroundColor(thumbColors);
                }
                background.setColor(phColor);

                // Glide loads the thumb as a bitmap into a RoundedImageTarget. It shows the
                // coloured oval while loading and the default avatar on error.
                Glide.with(itemView.getContext())
                    .asBitmap()
                    .apply(new RequestOptions().error(defaultAvatarDrawable.mutate()).placeholder(background))
                    .load(thumb)
                    .into(new RoundedImageTarget(image));
            }
        }

        public GradientDrawable getBackgroundDrawable() {
            return backgroundDrawable;
        }

        /**
         * The button is hidden first and shown only when the session uid differs from the row
         * user's id. It is checked if the user is already in subscriptions, and unchecked if not
         * and the user is neither banned nor deleted. A blocked user who is not subscribed gets no
         * button.
         */
        public void showSubscribe() {
            mTextView.setVisibility(View.GONE);

            mSubscribeBtn.setVisibility(View.GONE);
            if (!TextUtils.equals(AuthSessionManager.getSession().getUid(), content.id)) {
                if (content.is_in_subscriptions) {
                    mSubscribeBtn.setVisibility(View.VISIBLE);
                    mSubscribeBtn.setChecked(true);
                } else if (!content.is_banned && !content.is_deleted) {
                    mSubscribeBtn.setVisibility(View.VISIBLE);
                    mSubscribeBtn.setChecked(false);
                }
            }
        }

        public void showText(String text) {
            mTextView.setVisibility(View.VISIBLE);
            mTextView.setText(text);

            // Text mode always hides the subscribe button.
            mSubscribeBtn.setVisibility(View.GONE);
        }

        public void updateSubscribedInfoText(User data, boolean useFollowWording) {
            // The note shows only when is_in_subscribers is true. is_in_subscriptions then picks
            // the mutual or one-way string, and useFollowWording picks the follow or subscribe
            // variant.
            ViewUtils.setViewVisibility(mSubscribedInfoText, data.is_in_subscribers);

            if (data.is_in_subscribers) {
                int mutualInfoText = useFollowWording ? R.string.profile_following_each_other : R.string.profile_subscribed_to_each_other;
                int notMutualInfoText = useFollowWording ? R.string.activity_follow_text : R.string.activity_subscribe_text;
                mSubscribedInfoText.setText(data.is_in_subscriptions ? mutualInfoText : notMutualInfoText);
            }
        }
    }
}
