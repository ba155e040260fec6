package mobi.garlavel.gallery.explore;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import co.milavia.bricks.extras.utils.ViewUtils;
import co.milavia.bricks.views.recycler.RecyclerOnHolderClickListener;

import mobi.garlavel.R;
import mobi.garlavel.gallery.FeedAdapterItem;
import mobi.garlavel.gallery.common.AdapterItem;
import mobi.garlavel.gallery.common.RecyclerViewBaseHolder;
import mobi.garlavel.rest.content.GarlaVel;

/**
 * A cell of the explore and profile grids: the thumbnail of a content item with its pinned mark
 * and, when asked for, the star of featured content. An item that is no content gets the bare
 * cell. A tap on the cell reaches the click listener.
 */
public class ExploreItemFeedHolder extends RecyclerViewBaseHolder<AdapterItem> {

    protected final Fragment fragment;

    @Nullable
    protected final ExploreItemFeedHolderResourceHelper resourceHelper;

    @Nullable
    protected final ImageView thumb;

    protected final ImageView imageViewPinContent;

    protected final ImageView imageViewBannedContent;

    protected final ImageView mImageViewScheduleContent;

    @Nullable
    private final ImageView imageViewFeatureStar;

    /**
     * The content bound last; null while the cell shows no content.
     */
    protected GarlaVel thumbProvider;

    private boolean needShowFeatureStarIcon;

    public ExploreItemFeedHolder(Fragment fragment,
                                 View itemView,
                                 RecyclerOnHolderClickListener onHolderClickListener,
                                 @Nullable ExploreItemFeedHolderResourceHelper resourceHelper) {
        super(itemView, onHolderClickListener);
        this.fragment = fragment;
        this.resourceHelper = resourceHelper;
        thumb = itemView.findViewById(R.id.thumb);
        imageViewPinContent = itemView.findViewById(R.id.image_view_pin_content);
        imageViewBannedContent = itemView.findViewById(R.id.image_view_banned_content);
        mImageViewScheduleContent = itemView.findViewById(R.id.image_view_schedule_content);
        imageViewFeatureStar = itemView.findViewById(R.id.image_view_feature_star);
    }

    /**
     * Whether the cell of a featured content shows the star.
     */
    public void setNeedShowFeatureStarIcon(boolean needShowFeatureStarIcon) {
        this.needShowFeatureStarIcon = needShowFeatureStarIcon;
    }

    @Override
    public void bind(AdapterItem item, int position) {
        Object data = item instanceof FeedAdapterItem ? ((FeedAdapterItem<?>) item).getItem() : null;
        if (!(data instanceof GarlaVel)) {
            thumbProvider = null;
            updatePinVisibility();
            ViewUtils.setViewVisibility(imageViewFeatureStar, false);
            if (thumb != null) {
                thumb.setBackgroundColor(Color.TRANSPARENT);
            }
            return;
        }
        thumbProvider = (GarlaVel) data;
        if (thumb != null) {
            thumb.setBackgroundColor(thumbProvider.getThumbPlaceholderColor());
            thumb.setAlpha(getItemAlpha());
            Glide.with(fragment).load(thumbProvider.getThumbUrl(false)).into(thumb);
        }
        updatePinVisibility();
        ViewUtils.setViewVisibility(imageViewFeatureStar, needShowFeatureStarIcon && thumbProvider.is_featured);
    }

    @Override
    public void unbind() {
        super.unbind();
        if (thumb != null) {
            Glide.with(fragment).clear(thumb);
        }
    }

    /**
     * The alpha of the thumbnail.
     */
    protected float getItemAlpha() {
        return 1.0F;
    }

    protected void updatePinVisibility() {
        ViewUtils.setViewVisibility(imageViewPinContent, thumbProvider != null && thumbProvider.isPinned());
    }

    /**
     * The shown content was reported or cleared as abuse; funny is its new state.
     */
    protected void updateAbusedState(GarlaVel funny) {
    }

    /**
     * The shown content's schedule changed; funny is its new state.
     */
    protected void updateScheduleState(GarlaVel funny) {
    }
}
