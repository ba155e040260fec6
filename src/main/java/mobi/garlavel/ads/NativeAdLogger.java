/*
 * Logs the lifecycle of native ads to Timber and mirrors the latest tier outcome into an
 * AdsInfoWatcher. attach registers one shared NativeAdEventsListener on a manager, and detach
 * removes it and clears the watcher's native-ad info. Each logged callback tags its message with a
 * per-ad number and the event kind, and the network-level callbacks also record the tier with the
 * watcher. Click, clear and request events are not logged; they are forwarded to
 * NativeAdEventDispatcher.
 */
package mobi.garlavel.ads;

import adevents.NativeAdEventDispatcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.milavia.bricks.ads.NativeAdManagerBase;

import com.mopub.mobileads.events.AdCreativeIdBundle;
import com.mopub.nativeads.CustomEventNative;
import com.mopub.nativeads.CustomEventNatives;
import com.mopub.nativeads.events.NativeAdEventsListener;
import com.mopub.nativeads.events.NativeAdType;
import com.mopub.nativeads.garlavel.NativeErrorInfo;

import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Inject;

import mobi.garlavel.analytics.logs.ads.AdsInfoWatcher;
import mobi.garlavel.di.scope.GalleryScope;

import timber.log.Timber;

@GalleryScope
public class NativeAdLogger {
	/**
	 * Backs the per-ad numbers; it only grows, so the first ad seen gets 1 and the next gets 2,
	 * and a number is never handed out again.
	 */
	private int lastAdId = 0;
	/**
	 * This one listener instance serves every attached manager, so ad numbers and watcher updates
	 * are shared across all of them.
	 */
	private final NativeAdEventsListener eventsListener = new NativeAdEventsListener() {
		@Override
		public void onNativeAdNetworkRequested(@NonNull CustomEventNative customEventNative, @NonNull NativeAdType adType, @NonNull String tier) {
			logLoading(customEventNative, String.format("adType: %s, tierName: %s", adType.toString(), tier));

			adsInfoWatcher.noteLastNativeLoading(tier);
		}

		@Override
		public void onNativeAdNetworkFailed(@NonNull CustomEventNative customEventNative, @NonNull NativeAdType adType, @NonNull String tierName, @NonNull NativeErrorInfo error) {
			logFail(customEventNative, String.format("adType: %s, tierName: %s, error message: %s", adType.toString(), tierName, error.toString()));

			adsInfoWatcher.noteLastNativeFailed(tierName);
		}

		@Override
		public void onNativeAdNetworkTimed(@NonNull CustomEventNative customEventNative, @NonNull NativeAdType adType, @NonNull String tier) {
			// A timeout is logged as Canceled but reported to the watcher as a failure, the same
			// way onNativeAdNetworkFailed reports it.
			logCanceled(customEventNative, String.format("adType: %s, tierName: %s", adType.toString(), tier));

			adsInfoWatcher.noteLastNativeFailed(tier);
		}

		@Override
		public void onNativeAdLoaded(@NonNull CustomEventNative customEventNative, @NonNull NativeAdType adType, @NonNull String tierName) {
			AdCreativeIdBundle bundle = CustomEventNatives.getAdCreativeIdBundle(customEventNative);
			// The bundle may be absent, in which case both the log line and the watcher receive
			// null instead of a report string.
			String bundleReport = bundle != null ? bundle.toStringReport() : null;
			logSuccess(customEventNative, String.format("adType: %s, tierName: %s, adCreativeIdBundle: %s", adType.toString(), tierName, bundleReport));

			adsInfoWatcher.noteLastNativeSuccess(tierName, bundleReport);
		}

		@Override
		public void onNativeAdImpressed(@NonNull CustomEventNative customEventNative, @NonNull NativeAdType adType, @NonNull String tier, @Nullable AdCreativeIdBundle bundle) {
			String bundleReport = bundle != null ? bundle.toStringReport() : null;
			logShown(customEventNative, String.format("adType: %s, tierName: %s, adCreativeIdBundle: %s", adType.toString(), tier, bundleReport));

			adsInfoWatcher.noteLastNativeShown(tier, bundleReport);
		}

		@Override
		public void onNativeAdFailed(@NonNull NativeErrorInfo errorInfo) {
			// No ad object is available here, so a fixed label replaces the number and the counter
			// is not advanced.
			logEvent("Unknown event native", NativeAdLogEvent.Fail, errorInfo.toString());
		}

		@Override
		public void onNativeAdCleared() {
			// this refers to the anonymous listener, not to the logger.
			NativeAdEventDispatcher.onNativeAdCleared(this);
		}

		@Override
		public void onNativeAdClicked(CustomEventNative customEventNative, NativeAdType adType, String tierName) {
			NativeAdEventDispatcher.onNativeAdClicked(this, customEventNative, adType, tierName);
		}

		@Override
		public void onNativeAdRequested() {
			NativeAdEventDispatcher.onNativeAdRequested(this);
		}
	};

	private enum NativeAdLogEvent {
		Loading,
		Success,
		Fail,
		Canceled,
		Shown
	}

	private final AdsInfoWatcher adsInfoWatcher;
	/**
	 * Weak keys let an ad object be garbage-collected even while its number is cached here.
	 */
	private Map<CustomEventNative, String> adIdsByNativeAd = new WeakHashMap<>();

	@Inject
	public NativeAdLogger(AdsInfoWatcher adsInfoWatcher) {
		this.adsInfoWatcher = adsInfoWatcher;
	}

	/**
	 * Returns a stable number for each ad object: the first lookup assigns the next counter value
	 * and later lookups return it. Example: ad A, then ad B, then A again gives 1, 2, 1. A null ad
	 * yields a question mark and leaves the counter unchanged.
	 */
	private String getAdId(CustomEventNative customEvent) {
		if (customEvent == null) {
			return "?";
		}

		String adId = adIdsByNativeAd.get(customEvent);

		if (adId == null) {
			adId = Integer.toString(++lastAdId);
			adIdsByNativeAd.put(customEvent, adId);
		}

		return adId;
	}

	private void logEvent(String adId, NativeAdLogEvent nativeAdLogEvent, @Nullable String message) {
		// Example: ad 3 with the Fail event is logged under the key 3_Fail, because the enum
		// constant's name is appended.
		String adIdTypeKey = adId + "_" + nativeAdLogEvent;
		Timber.tag("AdsN").d(adIdTypeKey + ": " + message);
	}

	private void logCanceled(CustomEventNative customEvent, String message) {
		logEvent(getAdId(customEvent), NativeAdLogEvent.Canceled, message);
	}

	private void logFail(CustomEventNative customEvent, String message) {
		logEvent(getAdId(customEvent), NativeAdLogEvent.Fail, message);
	}

	private void logLoading(CustomEventNative customEvent, String message) {
		logEvent(getAdId(customEvent), NativeAdLogEvent.Loading, message);
	}

	private void logSuccess(CustomEventNative customEvent, String message) {
		logEvent(getAdId(customEvent), NativeAdLogEvent.Success, message);
	}

	private void logShown(CustomEventNative customEvent, String message) {
		logEvent(getAdId(customEvent), NativeAdLogEvent.Shown, message);
	}

	public void attach(NativeAdManagerBase nativeAdManagerBase) {
		nativeAdManagerBase.addEventsListener(eventsListener);
	}

	public void detach(NativeAdManagerBase nativeAdManagerBase) {
		nativeAdManagerBase.removeEventsListener(eventsListener);
		// The watcher is cleared on every detach, even if other managers still have the listener
		// attached.
		adsInfoWatcher.clearNativeAdInfo();
	}
}
