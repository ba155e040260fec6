/*
 * Base holder of the activity rows. It binds the shared views with ButterKnife in the constructor
 * and offers bind helpers for the row subclasses. bindItem stores the row's News and reports
 * whether it changed. The user helpers draw the avatar through one circular Glide target kept for
 * the holder's lifetime, over a circle in the user's background colour. bindEventText builds the
 * coloured text-plus-time line. Taps on the avatar, nick and thumb pass this holder to the
 * listener. unbind stops the image loads before the base unbind.
 */
package mobi.garlavel.profile.myactivity.holders;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import mobi.garlavel.R;
import mobi.garlavel.comments.binders.base.BaseThumbBinder;
import mobi.garlavel.gallery.FeedAdapterItem;
import mobi.garlavel.gallery.common.AdapterItem;
import mobi.garlavel.gallery.common.RecyclerViewBaseHolder;
import mobi.garlavel.rest.content.Region;
import mobi.garlavel.messenger.ui.utils.ColorUtils;
import mobi.garlavel.profile.myactivity.MyActivityOnHolderClickListener;
import mobi.garlavel.profile.myactivity.MyActivityResourceHelper;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.News;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.rest.content.UserDelegate;
import mobi.garlavel.util.ThumbHelper;
import mobi.garlavel.util.glide.target.RoundedImageTarget;
import mobi.garlavel.view.drawable.CircleDrawable;

/**
 * The parts every activity row shares: the avatar of the user the event is about (with the blocked
 * badge), the nick, the event icon, the event text with its time, and the thumb of the post. Taps on
 * the avatar, nick and thumb go to the listener with this holder.
 */
public abstract class CommonActivityHolder extends RecyclerViewBaseHolder<AdapterItem> {

    @BindView(R.id.avatar)
    protected ImageView avatar;
    @BindView(R.id.userIsBlocked)
    protected View userIsBlocked;
    @BindView(R.id.nickName)
    protected TextView mNickNameTextView;
    @BindView(R.id.eventText)
    protected TextView mEventTextView;
    @BindView(R.id.eventIcon)
    protected ImageView mEventIconImageView;
    @BindView(R.id.repubIcon)
    protected View mRepubIconView;
    @BindView(R.id.thumb)
    protected ImageView mContentImageView;

    /**
     * The item view's context, kept for binding.
     */
    protected final Context context;
    protected final Fragment fragment;
    protected final BaseThumbBinder thumbBinder;
    protected final MyActivityOnHolderClickListener listener;
    protected final MyActivityResourceHelper resourceHelper;
    /**
     * The region given at construction, fixed for the life of the holder.
     */
    protected final Region userRegion;
    /**
     * One target is reused for every avatar load. With Glide, a new load or a clear on the same
     * target replaces the previous request instead of adding another.
     */
    private final Target<Bitmap> avatarTarget;

    /**
     * The News the row shows. It stays null until the first bindItem, which compares against it by
     * identity.
     */
    @Nullable
    protected News news;

    public CommonActivityHolder(View itemView, Fragment fragment, BaseThumbBinder thumbBinder,
                                MyActivityOnHolderClickListener listener,
                                MyActivityResourceHelper resourceHelper, Region userRegion) {
        super(itemView);
        this.context = itemView.getContext();
        this.fragment = fragment;
        this.thumbBinder = thumbBinder;
        this.listener = listener;
        this.resourceHelper = resourceHelper;
        this.userRegion = userRegion;
        // The views must be bound before the avatar target is built around the avatar view.
        ButterKnife.bind(this, itemView);
        avatarTarget = new RoundedImageTarget(avatar).circular();
    }

    /**
     * Takes the news of the item. False when the row shows this news already: then only the avatar
     * is bound again.
     */
    protected boolean bindItem(AdapterItem adapterItem) {
        // Throws ClassCastException for an item that is not a FeedAdapterItem holding a News, so
        // only feed items may be passed here.
        News itemNews = (News) ((FeedAdapterItem<?>) adapterItem).getItem();
        // The check is by identity, not equals, so a new News object with the same data counts as
        // changed.
        if (news != null && news == itemNews) {
            return false;
        }
        news = itemNews;
        return true;
    }

    /**
     * The avatar of the user and the blocked badge; without a user the default avatar.
     */
    protected void bindUser(Context context, @Nullable User user) {
        if (user == null) {
            // The coloured circle of a previous user is removed, so a recycled row does not keep
            // it.
            avatar.setBackground(null);
            bindDefaultAvatar();
            userIsBlocked.setVisibility(View.GONE);
            return;
        }
        bindAvatar(ThumbHelper.getInstance(context).getAvatarThumbUrlForCommentsOrActivity(user), user.getBgColor());
        // The badge shows for banned and for deleted users alike.
        userIsBlocked.setVisibility(user.is_banned || user.is_deleted ? View.VISIBLE : View.GONE);
    }

    /**
     * The avatar and the nick (in the user's nickname colour) of the user.
     */
    protected void bindUserInfo(Context context, @Nullable User user) {
        bindUser(context, user);
        // Full alpha is set on every bind, so a lowered value left on a recycled row does not
        // carry over.
        mNickNameTextView.setAlpha(1f);
        if (user == null) {
            mNickNameTextView.setText(resourceHelper.getAnonNickText());
            mNickNameTextView.setTextColor(resourceHelper.getWhite());
            return;
        }
        mNickNameTextView.setText(user.getNick());
        Integer nicknameColor = UserDelegate.getNicknameColor(user);
        // Falls back to white when the user has no nickname colour.
        mNickNameTextView.setTextColor(nicknameColor != null ? nicknameColor : resourceHelper.getWhite());
    }

    protected void bindAvatar(@Nullable String url, @Nullable String bgColor) {
        avatar.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(bgColor)) {
            // A circle filled with the user's background colour sits behind the avatar image.
            avatar.setBackground(new CircleDrawable(ColorUtils.safeParseColor(bgColor), 1));
        } else {
            avatar.setBackground(null);
        }
        // An empty url shows the default avatar, and the background set just above stays.
        if (TextUtils.isEmpty(url)) {
            bindDefaultAvatar();
            return;
        }
        // Loaded as a Bitmap into the shared circular target, with the request tied to the
        // fragment's lifecycle.
        Glide.with(fragment).asBitmap().load(url).into(avatarTarget);
    }

    protected void bindDefaultAvatar() {
        // Clearing the target first stops a pending avatar load from overwriting the default image
        // later.
        Glide.with(fragment).clear(avatarTarget);
        avatar.setVisibility(View.VISIBLE);
        avatar.setImageDrawable(resourceHelper.getAnonAvatarDrawable());
    }

    /**
     * The thumb of the post the event is about; none for null.
     */
    protected void bindContent(@Nullable GarlaVel content) {
        if (content == null) {
            thumbBinder.unbindThumb(mContentImageView);
            mContentImageView.setVisibility(View.GONE);
            return;
        }
        mContentImageView.setVisibility(View.VISIBLE);
        // The repub icon view goes to the thumb binder together with the thumb.
        thumbBinder.bindThumb(fragment, mContentImageView, mRepubIconView, content);
    }

    protected void bindVerifiedUser(View verifiedView) {
        User user = news == null ? null : news.user;
        // Reads the user of the stored news, so it depends on bindItem having run. Without news or
        // user the badge is hidden.
        verifiedView.setVisibility(user != null && user.is_verified ? View.VISIBLE : View.GONE);
    }

    /**
     * The event text followed by its time, each in its own colour.
     */
    protected void bindEventText(@Nullable String text, @ColorInt int textColor, @Nullable String dateText, @ColorInt int dateColor) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Either part may be empty, and then only the other part shows, with no spacer.
        if (!TextUtils.isEmpty(text)) {
            SpannableString textSpannable = new SpannableString(text);
            textSpannable.setSpan(new ForegroundColorSpan(textColor), 0, text.length(), 0);
            builder.append(textSpannable);
        }
        if (!TextUtils.isEmpty(dateText)) {
            // Three spaces separate text and time only when both are present, e.g. "smiled" and
            // "5m" give "smiled   5m".
            if (builder.length() > 0) {
                builder.append("   ");
            }
            SpannableString dateSpannable = new SpannableString(dateText);
            dateSpannable.setSpan(new ForegroundColorSpan(dateColor), 0, dateText.length(), 0);
            builder.append(dateSpannable);
        }
        // SPANNABLE keeps the colour spans on the text set into the view.
        mEventTextView.setText(builder, TextView.BufferType.SPANNABLE);
    }

    protected String getDelimiterText() {
        return resourceHelper.getAndDelimiterText();
    }

    @OnClick(R.id.avatar)
    void onAvatarClick() {
        // The holder itself is passed rather than a position.
        listener.onAvatarClicked(this);
    }

    @OnClick(R.id.nickName)
    void onNickClick() {
        listener.onNickClicked(this);
    }

    @OnClick(R.id.thumb)
    void onContentClick() {
        listener.onContentClicked(this);
    }

    @Override
    public void unbind() {
        // Stops the avatar load and unbinds the thumb, so a recycled row gets no late image from
        // its previous item.
        Glide.with(fragment).clear(avatarTarget);
        thumbBinder.unbindThumb(mContentImageView);
        super.unbind();
    }
}
