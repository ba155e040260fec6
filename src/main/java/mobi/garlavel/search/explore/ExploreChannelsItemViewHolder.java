/*
 * Holds one grid cell of the explore channel list: a background image, a channel name and a
 * placeholder view, bound through ButterKnife in the constructor. A single Glide bitmap target is
 * built once per holder and handed out through getTarget, so image loads for this cell land in
 * channelBackgroundImage. On a successful load the image fades in, and the placeholder is hidden
 * only when the fade ends. On a failed load the image is cleared and hidden, leaving the
 * placeholder showing. Clicks on the item layout run onOpenClicked when one is set.
 */
package mobi.garlavel.search.explore;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindDrawable;
import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import mobi.garlavel.R;
import mobi.garlavel.arch.view.holder.ViewHolder;
import mobi.garlavel.util.AnimationUtils;

public class ExploreChannelsItemViewHolder extends AbstractPreviewItemHolder implements ViewHolder {
    /**
     * System long animation duration in milliseconds, used as the fade-in length in
     * onResourceReady.
     */
    @BindInt(android.R.integer.config_longAnimTime)
    int animationDuration;
    /**
     * Drawn at the end of the channel name when setSafeIconVisibility gets true.
     */
    @BindDrawable(R.drawable.age_21)
    Drawable safeDrawable;
    @BindView(R.id.new_channel_item_background)
    public ImageView channelBackgroundImage;
    @BindView(R.id.new_channels_item_text)
    public TextView channelName;
    @BindView(R.id.newChannelPlaceholderBackground)
    public View channelPlaceholderBackground;

    /**
     * Click action for the whole cell; while null, openTag does nothing.
     */
    @Nullable
    public Runnable onOpenClicked = null;

    /**
     * Created once in the constructor and reused for every load, so callers load through getTarget
     * instead of into the ImageView directly.
     */
    private com.bumptech.glide.request.target.BitmapImageViewTarget target;

    public ExploreChannelsItemViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        // Must come after ButterKnife.bind, because the target wraps channelBackgroundImage, which
        // is null until binding.
        target = createTarget();
    }

    private com.bumptech.glide.request.target.BitmapImageViewTarget createTarget() {
        return new com.bumptech.glide.request.target.BitmapImageViewTarget(channelBackgroundImage) {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Here view is the target's ImageView, which is channelBackgroundImage; the failed
                // image is removed and hidden so the placeholder shows through.
                super.onLoadFailed(errorDrawable);
                view.setImageBitmap(null);
                view.setVisibility(View.GONE);
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, com.bumptech.glide.request.transition.Transition<? super android.graphics.Bitmap> transition) {
                super.onResourceReady(resource, transition);
                // Visibility is restored here because an earlier failed load may have set it to
                // GONE.
                channelBackgroundImage.setVisibility(View.VISIBLE);
                // Fades over animationDuration with the bounds 0.1 and 1.0; the placeholder stays
                // visible under the image until the animation ends.
                AnimationUtils.animateFadeIn(view, animationDuration, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        channelPlaceholderBackground.setVisibility(View.GONE);
                    }
                }, 0.1F, 1.0F);
            }
        };
    }

    @Nullable
    @Override
    public View getContainerView() {
        return getView();
    }

    public com.bumptech.glide.request.target.BitmapImageViewTarget getTarget() {
        return target;
    }

    @Override
    @NonNull
    public View getView() {
        return itemView;
    }

    @Override
    public void unbind() {

    }

    @OnClick(R.id.new_channel_item_layout)
    void openTag() {
        if (onOpenClicked != null) {
            onOpenClicked.run();
        }
    }

    public void setBackgroundColor(@ColorInt int backgroundColor) {
        channelBackgroundImage.setBackgroundColor(backgroundColor);
    }

    public void setSafeIconVisibility(boolean safeTag) {
        // Passing null for the other three sides leaves only an end drawable, or none when safeTag
        // is false.
        channelName.setCompoundDrawablesWithIntrinsicBounds(null, null, safeTag ? safeDrawable : null, null);
    }
}
