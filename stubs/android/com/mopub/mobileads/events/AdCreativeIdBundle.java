/* Stand-in for classes of the app-specific MoPub fork (com.mopub.mobileads), which the served MoPub SDK does not have: only the members the code calls. */
package com.mopub.mobileads.events;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Describes the creative of a shown ad and what it earned; unknown values are null. */
public interface AdCreativeIdBundle {
    @Nullable
    default Double getRevenuePerView() {
        return null;
    }

    @Nullable
    default Double getGrossRevenuePerView() {
        return getRevenuePerView();
    }

    @Nullable
    default String getRevenuePrecisionType() {
        return null;
    }

    @Nullable
    default String getAdCreativeId() {
        return null;
    }

    @Nullable
    default String getAdBidId() {
        return null;
    }

    /** Where a native ad came from (its source type), its placement and position; null when unknown. */
    default String getNativeAdSourceType() {
        return null;
    }

    @Nullable
    default String getNativeAdPlacement() {
        return null;
    }

    @Nullable
    default Integer getNativeAdPosition() {
        return null;
    }

    /** True when the revenue came with a precision the app can't report as exact. */
    default boolean hasUnsupportedPrecision() {
        return false;
    }

    /** The creative ids as key=value pairs joined by '&'. */
    @NonNull
    String toStringReport();

    /** The report with the bid id, or null when there is no bid id. */
    @Nullable
    default String toStringReportWithBidId() {
        return null;
    }
}
