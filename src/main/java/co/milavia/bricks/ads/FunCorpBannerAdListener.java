/*
 * Callbacks for the ad requests of one banner view. Each receives the view its event belongs to.
 * Events about one network attempt also carry the banner type and tier name, and events about a
 * served creative add its creative id bundle, which may be null. The blocked and reported events
 * also carry a reason string that may be null.
 */
package co.milavia.bricks.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mopub.garlavel.MoPubErrorInfo;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.mopub.mobileads.events.AdCreativeIdBundle;
import com.mopub.mobileads.events.BannerAdType;

/**
 * Events of the banner waterfall a BannerAdManagerBase runs. Every event is optional, so a
 * listener overrides only the ones it needs.
 */
public interface FunCorpBannerAdListener {

    default void onBannerRequested(@NonNull MoPubView moPubView) {
    }

    default void onBannerKeywordsRequested(@NonNull MoPubView moPubView) {
    }

    default void onBannerNetworkRequested(@NonNull MoPubView moPubView, @NonNull BannerAdType adType, @NonNull String tierName) {
    }

    /**
     * errorCode may be null, so a listener cannot rely on a code to tell why this network failed.
     */
    default void onBannerNetworkFailed(@NonNull MoPubView moPubView, @NonNull BannerAdType adType, @NonNull String tierName, @Nullable MoPubErrorCode errorCode) {
    }

    default void onBannerNetworkTimed(@NonNull MoPubView moPubView, @NonNull BannerAdType adType, @NonNull String tierName) {
    }

    default void onBannerLoaded(@NonNull MoPubView moPubView, @NonNull BannerAdType adType, @NonNull String tierName, @Nullable AdCreativeIdBundle adCreativeIdBundle) {
    }

    default void onBannerShown(@NonNull MoPubView moPubView, @NonNull BannerAdType adType, @NonNull String tierName, @Nullable AdCreativeIdBundle adCreativeIdBundle) {
    }

    default void onBannerClicked(@NonNull MoPubView moPubView, @NonNull BannerAdType adType, @NonNull String tierName, @Nullable AdCreativeIdBundle adCreativeIdBundle) {
    }

    default void onBannerExpanded(@NonNull MoPubView moPubView, @NonNull BannerAdType adType, @NonNull String tierName) {
    }

    /**
     * rentaTiaReason is nullable, as is the creative id bundle.
     */
    default void onBannerRentaTiaBlocked(@NonNull MoPubView moPubView, @NonNull BannerAdType adType, @NonNull String tierName, @Nullable AdCreativeIdBundle adCreativeIdBundle, @Nullable String rentaTiaReason) {
    }

    default void onBannerRentaTiaReported(@NonNull MoPubView moPubView, @NonNull BannerAdType adType, @NonNull String tierName, @Nullable AdCreativeIdBundle adCreativeIdBundle, @Nullable String rentaTiaReason) {
    }

    /**
     * Unlike the per-network events it carries no banner type or tier name, only the view and a
     * MoPubErrorInfo that may be null.
     */
    default void onBannerFailed(@NonNull MoPubView moPubView, @Nullable MoPubErrorInfo errorInfo) {
    }

    /**
     * Carries only the view, since no network or creative is named.
     */
    default void onBannerCleared(@NonNull MoPubView moPubView) {
    }
}
