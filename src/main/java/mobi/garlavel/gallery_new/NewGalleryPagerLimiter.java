/*
 * Limits how many gallery pages stay loaded behind the current position. trimMemory moves a left
 * border to 35 positions before the current one. It trims adapter items from the data border up to
 * DEFAULT_VIEW_OFFSET positions before the new border, counting each trimmed ad. For each trimmed
 * content item it checks whether another adapter item has the same contentId before dropping that
 * id's data. The border is stored in GalleryPositionLimits and copied to fragment.galleryLayout,
 * so the two stay in step. trimSavedAd later removes the counted ads and moves the border left by
 * that count.
 */
package mobi.garlavel.gallery_new;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import co.milavia.bricks.Assert;
import co.milavia.bricks.SoftAssert;
import co.milavia.bricks.rx.LoggingConsumersKt;
import co.milavia.bricks.utils.RxUtilsKt;

import javax.inject.Inject;

import mobi.garlavel.di.scope.GalleryScope;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterContentItem;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;
import mobi.garlavel.gallery.content.GalleryContentData;
import mobi.garlavel.gallery.limiter.PagerLimiter;
import mobi.garlavel.gallery.state.data.GalleryPositionLimits;

@GalleryScope
public class NewGalleryPagerLimiter implements PagerLimiter {

    public static final int DEFAULT_VIEW_OFFSET = 5;//number of items kept before the left border on trim.

    private final NewGalleryFragment fragment;

    private final GalleryPositionLimits positionLimits;
    private final GalleryContentData contentData;

    @Inject
    public NewGalleryPagerLimiter(NewGalleryFragment fragment, GalleryContentData contentData) {
        this.fragment = fragment;
        positionLimits = new GalleryPositionLimits();
        this.contentData = contentData;
    }

    /**
     * Matches only a different item of content type with the same contentId. Because && stops
     * early, the cast happens only after the type check passes.
     */
    private static boolean isDuplicateContent(GalleryAdapterContentItem info, GalleryAdapterItem item) throws Exception {
        return TextUtils.equals(item.type, "TYPE_CONTENT") && info != item && TextUtils.equals(info.contentId, ((GalleryAdapterContentItem) item).contentId);
    }

    /**
     * A false result means no other adapter item still uses this contentId, so its data is
     * trimmed. A match raises a soft failure and leaves the data in place.
     */
    private void onDuplicateCheckResult(GalleryAdapterContentItem info, Boolean result) throws Exception {
        if (!result) {
            contentData.trimContent(info.contentId);
        } else {
            SoftAssert.fail("content duplicate found");
        }
    }

    /**
     * Writes the border to both the stored limits and the layout, so a later restorePagerState
     * pushes the same value.
     */
    private void applyLeftBorder(int leftBorder) {
        positionLimits.setLeftBorder(leftBorder);
        fragment.galleryLayout.setLeftLimitPosition(leftBorder);
    }

    /**
     * any() emits a single Boolean that is true if some item matches. The subscription handle is
     * not kept, so the CheckResult lint warning is suppressed. Errors are passed to the debug
     * error consumer.
     */
    @SuppressLint("CheckResult")
    private void checkForDuplicates(GalleryAdapterContentItem info) {
        RxUtilsKt.observableFromNullableIterable(fragment.adapter.getItems())
                .any(item -> isDuplicateContent(info, item))
                .subscribe(result -> onDuplicateCheckResult(info, result), LoggingConsumersKt.getDEBUG_ERROR_CONSUMER());
    }

    @Override
    @NonNull
    public GalleryPositionLimits getGalleryPositionLimits() {
        return positionLimits;
    }

    @Override
    public void init() {
        // Sets the layout limit to the value trimMemory would compute for position 0 (0 - 35 =
        // -35). It does not change positionLimits.
        fragment.galleryLayout.setLeftLimitPosition(-35);
    }

    @Override
    public void reset() {
        // Clears the trimmed ad count and the stored left border. It does not update
        // galleryLayout; restorePagerState does that.
        resetTrimmedAd();
        resetLeftBorder();
    }

    @Override
    public void resetLeftBorder() {
        positionLimits.resetLeftBorder();
    }

    @Override
    public void resetTrimmedAd() {
        positionLimits.resetTrimmedAd();
    }

    @Override
    public void restorePagerState() {
        // restoreState only fills positionLimits, so call this afterwards to apply the restored
        // border to the layout.
        fragment.galleryLayout.setLeftLimitPosition(positionLimits.getLeftBorder());
    }

    @Override
    public void restoreState(GalleryPositionLimits limits) {
        positionLimits.setLeftBorder(limits.getLeftBorder());
        positionLimits.setTrimmedAdCount(limits.getTrimmedAdCount());
    }

    @Override
    public void trimMemory(int position) {
        // Example: position 50 gives border 15. If the stored border is already 15 or more,
        // nothing happens, so the border only moves right.
        int leftBorder = position - 35;
        if (leftBorder <= positionLimits.getLeftBorder()) {
            return;
        }

        // A negative data border skips trimming, but the new border is still applied below.
        int leftProps = positionLimits.getLeftDataBorder();
        if (leftProps >= 0) {
            // Trimming stops DEFAULT_VIEW_OFFSET positions before the border. For border 15 that
            // means up to index 10, and with a data border of 0 that trims indices 0 through 10,
            // which is 11 items.
            int rightProps = leftBorder - DEFAULT_VIEW_OFFSET;
            for (int index = leftProps; index <= rightProps; ++index) {
                if (index < fragment.adapter.getCount()) {
                    // The item is read before the adapter trims it, so its type is taken from the
                    // item as it was.
                    GalleryAdapterItem item = fragment.getAdapterItem(index);
                    fragment.adapter.trimMemory(index);
                    if (item != null) {
                        switch (item.type) {
                            case "TYPE_CONTENT":
                                checkForDuplicates((GalleryAdapterContentItem) item);
                                break;
                            case "TYPE_AD":
                                // Trimmed ads are only counted here; trimSavedAd uses this count
                                // later.
                                positionLimits.setTrimmedAdCount(positionLimits.getTrimmedAdCount() + 1);
                                break;
                            default:
                                break;
                        }
                    }
                } else {
                    // Returns before applyLeftBorder, so the border stays put even though lower
                    // indices may already have been trimmed.
                    Assert.fail("Incorrect trim index");
                    return;
                }
            }
        }

        applyLeftBorder(leftBorder);
    }

    @Override
    public void trimSavedAd() {
        if (positionLimits.getTrimmedAdCount() > 0) {
            // Removes index 0 once per counted ad. Each removal shifts the rest down, so a count
            // of 3 clears the first three saved ads.
            for (int index = 0; index < positionLimits.getTrimmedAdCount(); ++index) {
                fragment.adapter.clearSavedAdAt(0);
            }
        }
        // Moves the border left by the ad count, for example 15 with 3 ads gives 12. The count
        // itself is not cleared here; resetTrimmedAd does that.
        applyLeftBorder(positionLimits.getLeftBorder() - positionLimits.getTrimmedAdCount());
    }
}
