/*
 * Watches banner ads for expansions that happen without a preceding user tap and reports them as
 * app-left events. When a banner is bound to a FrameLayoutEx root, a tap detector is added. A tap
 * in that root, once the ad net and tier are known, tells AppLeftStateMachine about a click and
 * sets adClicked. onBannerShown clears that flag for each new ad, while the load and timeout
 * callbacks store ad net and tier details in AutoOpenData. onBannerExpanded reports a suspicious
 * expansion when no tap has been seen since the last show, and resume and visibility changes are
 * forwarded to the state machine as shown actions.
 */
package mobi.garlavel.ads;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.milavia.bricks.SoftAssert;
import co.milavia.bricks.ads.BannerAdManagerBase;
import co.milavia.bricks.ads.FunCorpBannerAdListener;
import co.milavia.bricks.ads.SimpleBannerAdManagerLifecycleListener;

import com.mopub.garlavel.MoPubErrorInfo;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.mopub.mobileads.events.AdCreativeIdBundle;
import com.mopub.mobileads.events.BannerAdType;

import app.lanmelia.AutoOpenData;

import javax.inject.Inject;

import mobi.garlavel.analytics.appleft.Action;
import mobi.garlavel.analytics.appleft.AppLeftStateMachine;
import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.analytics.inner.json.TriggerNum;
import mobi.garlavel.view.FrameLayoutEx;

import org.jetbrains.annotations.NotNull;

public class WatchdogBannerAdManager extends SimpleBannerAdManagerLifecycleListener implements FunCorpBannerAdListener {

	private final InnerEventsTracker eventsTracker;
	private final AppLeftStateMachine appLeftStateMachine;
	/**
	 * Written by the load, show and timeout callbacks and read by the tap check, so a tap that
	 * comes before any load finds the ad net still null.
	 */
	private final AutoOpenData autoOpenData = new AutoOpenData();
	private final View.OnTouchListener touchListener;
	/**
	 * Set only by a tap that passes isAdDataComplete, and cleared on every onBannerShown.
	 */
	private boolean adClicked;

	private class TapGestureTouchListener implements View.OnTouchListener {
		private final GestureDetector gestureDetector;

		TapGestureTouchListener(Context context, AppLeftStateMachine appLeftStateMachine) {
			gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
				@Override
				public boolean onSingleTapUp(MotionEvent e) {
					// A tap that comes before onBannerLoaded has stored the ad net and tier is
					// ignored and raises a SoftAssert failure, leaving adClicked false.
					if (!isAdDataComplete(autoOpenData)) {
						return false;
					}
					appLeftStateMachine.dispatchAction(Action.createBannerAdClickedAction());
					// While true, onBannerExpanded no longer treats an expansion as suspicious.
					adClicked = true;
					return super.onSingleTapUp(e);
				}
			});
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// The detector only observes the event; false is returned whatever it detects.
			gestureDetector.onTouchEvent(event);
			return false;
		}
	}

	@Inject
	public WatchdogBannerAdManager(InnerEventsTracker eventsTracker, Context context, AppLeftStateMachine appLeftStateMachine) {
		this.eventsTracker = eventsTracker;
		this.appLeftStateMachine = appLeftStateMachine;
		touchListener = new TapGestureTouchListener(context, appLeftStateMachine);
	}

	/**
	 * The ad net is checked first, so when both values are missing only its SoftAssert message is
	 * raised.
	 */
	private static boolean isAdDataComplete(AutoOpenData autoOpenData) {
		if (autoOpenData.getAdNet() == null) {
			SoftAssert.fail("mOpenData.getAdNet() is null");
			return false;
		} else if (autoOpenData.getTier() == null) {
			SoftAssert.fail("mOpenData.getTier() is null");
			return false;
		}
		return true;
	}

	/**
	 * Reports an app-left event labelled with the ad type name and tier joined by a space, then
	 * marks AutoOpenData as modal and raises a SoftAssert failure.
	 */
	private void trackSuspiciousExpand(BannerAdType adType, String tierName) {
		eventsTracker.trackAppLeft(
				"redirect",
				"browser",
				adType.getName() + " " + tierName,
				TriggerNum.BANNER_AD);
		autoOpenData.setType("modal");

		String msg = "Suspicious ad expand";
		SoftAssert.fail(msg);
	}

	//region funBannerAdListener implementation
	@Override
	public void onBannerAdManagerBound(ViewGroup root, BannerAdManagerBase funAdManagerBase) {
		// Only FrameLayoutEx roots take the tap listener; under any other root adClicked is never
		// set, so every expansion there counts as suspicious.
		if (root instanceof FrameLayoutEx) {
			((FrameLayoutEx) root).addOnInterceptTouchListener(touchListener);
		}
	}

	@Override
	public void onBannerAdManagerUnbind(ViewGroup root, BannerAdManagerBase funAdManagerBase) {
		// Uses the same type check as binding, so the listener is removed only from the kind of
		// root it could have been added to.
		if (root instanceof FrameLayoutEx) {
			((FrameLayoutEx) root).removeOnInterceptTouchListener(touchListener);
		}
	}

	@Override
	public void onBannerAdManagerResumedChanged(BannerAdManagerBase funAdManagerBase, boolean isResumed) {
		// Resume and visibility changes both map to the same shown action, so the state machine
		// sees whichever changed last, not the two combined.
		appLeftStateMachine.dispatchAction(Action.createBannerAdShowedAction(isResumed));
	}

	@Override
	public void onBannerAdManagerVisibilityChanged(BannerAdManagerBase funAdManagerBase, boolean isVisible) {
		appLeftStateMachine.dispatchAction(Action.createBannerAdShowedAction(isVisible));
	}

	@Override
	public void onBannerRequested(@NonNull MoPubView moPubView) {

	}

	@Override
	public void onBannerNetworkRequested(@NonNull final MoPubView moPubView, @NonNull final BannerAdType adType, @NonNull String tierName) {

	}

	@Override
	public void onBannerKeywordsRequested(@NotNull MoPubView banner) {

	}

	@Override
	public void onBannerNetworkFailed(@NonNull final MoPubView moPubView, @NonNull final BannerAdType adType, @NonNull String tierName, @Nullable MoPubErrorCode moPubErrorCode) {

	}

	@Override
	public void onBannerNetworkTimed(@NonNull final MoPubView moPubView, @NonNull BannerAdType adType, @NonNull String tierName) {
		// A timeout records only the last failed net and tier; the ad net and tier from an earlier
		// load stay in place.
		autoOpenData.setLastFailedAdNet(adType.toString());
		autoOpenData.setLastFailedTier(tierName);
	}

	@Override
	public void onBannerLoaded(@NonNull MoPubView moPubView, @NonNull BannerAdType adType, @NonNull String tierName, @Nullable AdCreativeIdBundle adCreativeIdBundle) {
		autoOpenData.setAdNet(adType.toString());
		autoOpenData.setTier(tierName);
	}

	@Override
	public void onBannerRentaTiaReported(@NotNull MoPubView moPubView, @NotNull BannerAdType adType, @NotNull String tierName, @Nullable AdCreativeIdBundle adCreativeIdBundle, @Nullable String payload) {

	}

	@Override
	public void onBannerRentaTiaBlocked(@NotNull MoPubView moPubView, @NotNull BannerAdType adType, @NotNull String tierName, @Nullable AdCreativeIdBundle adCreativeIdBundle, @Nullable String payload) {

	}

	@Override
	public void onBannerShown(@NonNull MoPubView moPubView, @NonNull BannerAdType adType, @NonNull String tierName, @Nullable AdCreativeIdBundle adCreativeIdBundle) {
		// Click state is reset both in the state machine and locally before the new ad net is
		// announced, so a tap on the previous ad cannot excuse an expansion of this one.
		appLeftStateMachine.dispatchAction(Action.createResetBannerAdClicksAction());
		adClicked = false;
		appLeftStateMachine.dispatchAction(Action.createBannerLastShownAdNetAction(adType.toString()));
		autoOpenData.setLastShownAdNet(adType.toString());
		autoOpenData.setLastShownTier(tierName);
	}

	@Override
	public void onBannerClicked(@NotNull MoPubView moPubView, @NotNull BannerAdType adType, @NotNull String tierName, @Nullable AdCreativeIdBundle adCreativeIdBundle) {

	}

	@Override
	public void onBannerFailed(@NonNull MoPubView moPubView, @Nullable MoPubErrorInfo moPubErrorInfo) {

	}

	@Override
	public void onBannerExpanded(@NonNull MoPubView moPubView, @NonNull BannerAdType adType, @NonNull String tierName) {
		if (!adClicked) {
			// The URL is cleared before tracking, so AutoOpenData holds no URL when the suspicious
			// expansion is reported.
			autoOpenData.setUrl(null);
			trackSuspiciousExpand(adType, tierName);
		}
	}

	@Override
	public void onBannerCleared(@NonNull MoPubView moPubView) {

	}
	//endregion
}
