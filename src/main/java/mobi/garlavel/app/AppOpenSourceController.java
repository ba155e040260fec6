/*
 * Classifies how the app was opened and reports it as an app-opened analytics event. drainIntent
 * or refreshIntent parses an Intent into a launch type plus push or deeplink details kept in
 * fields; trackAppOpen waits up to 4 seconds for the first counters emission, then sendAppOpened
 * combines those fields with the cold or warm state from AppOpenStateController. The intent must
 * be handled before that result arrives for the event to reflect it.
 */
package mobi.garlavel.app;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

import co.milavia.bricks.utils.DisposeUtilKt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import mobi.garlavel.analytics.inner.InnerAnalytic;
import mobi.garlavel.analytics.inner.PushAnalyticsData;
import mobi.garlavel.main.menu.NotificationCounterManagerDelegate;
import mobi.garlavel.orm.model.Counters;
import mobi.garlavel.util.deeplink.DeepLinkHTTPSSchemeParser;
import mobi.garlavel.util.deeplink.DeepLinkingProcessor;

/**
 * Computes the app open source.
 */

@Singleton
public class AppOpenSourceController {

	private final DeepLinkingProcessor deepLinkingProcessor;
	private final AppOpenStateController stateController;
	private final InnerAnalytic innerAnalytic;
	private final NotificationCounterManagerDelegate notificationCounterManagerDelegate;

	/**
	 * Set once the first intent has been handled; afterwards drainIntent stops parsing and
	 * sendAppOpened clears the launch type after each report.
	 */
	private boolean intentDrained;
	private LaunchType launchType;
	private String deeplinkParam;
	private String deeplinkSource;
	private PushAnalyticsData pushData;

	@Inject
	public AppOpenSourceController(DeepLinkingProcessor deepLinkingProcessor,
								   AppOpenStateController stateController,
								   InnerAnalytic innerAnalytic,
								   NotificationCounterManagerDelegate notificationCounterManagerDelegate)
	{
		this.deepLinkingProcessor = deepLinkingProcessor;
		this.stateController = stateController;
		this.innerAnalytic = innerAnalytic;
		this.notificationCounterManagerDelegate = notificationCounterManagerDelegate;

		launchType = LaunchType.UNKNOWN;
		deeplinkParam = null;
		pushData = null;
	}

	/**
	 * Checks run in priority order and the first match wins: marked notification, shortcut extra,
	 * deeplink, then a MAIN action with store or launcher category; anything else stays UNKNOWN.
	 */
	private void handleIntent(Intent intent) {
		launchType = LaunchType.UNKNOWN;
		deeplinkParam = null;
		pushData = null;

		if(innerAnalytic.getInnerAnalyticsHelper().isNotificationMarked(intent)) {
			launchType = LaunchType.PUSH;
			pushData = innerAnalytic.getInnerAnalyticsHelper().getPushData(intent);
			return;
		}

		if (handleWarmStartFromShortcutIfNeeded(intent)) {
			return;
		}

		if(deepLinkingProcessor.isDeeplink(intent)) {
			launchType = LaunchType.DEEPLINK;

			Uri uri = intent.getData();
			// A OneLink HTTPS URI is unwrapped to its inner deeplink and written back into the
			// intent, so the parameter and source lookups below read the unwrapped form.
			if (DeepLinkHTTPSSchemeParser.isOneLink(uri)) {
				uri = DeepLinkHTTPSSchemeParser.getDeeplinkUriFromOneLink(uri);
				intent.setData(uri);
			}
			innerAnalytic.getInnerAnalyticsHelper().processParamsForAnalytics(intent,uri);

			deeplinkParam = innerAnalytic.getInnerAnalyticsHelper().getDeeplinkParam(intent);
			deeplinkSource = innerAnalytic.getInnerAnalyticsHelper().getDeeplinkSource(intent);

			return;
		}

		if(Intent.ACTION_MAIN.equals(intent.getAction())) {
			Set<String> categories = intent.getCategories();
			if(categories == null) {
				return;
			}

			if(categories.contains(Intent.CATEGORY_INFO)) {
				launchType = LaunchType.STORE;
				return;
			}

			if(categories.contains(Intent.CATEGORY_LAUNCHER)) {
				launchType = LaunchType.LAUNCHER;
				return;
			}
		}
	}

	private void onCountersLoaded(Counters counters) throws Exception {
		sendAppOpened(counters.getFeatured());
	}

	private void onCountersError(Throwable error) throws Exception {
		sendAppOpened(null);
	}

	/**
	 * Sends the app open event; featuredCount is null when the counters could not be loaded.
	 */
	private void sendAppOpened(@Nullable Integer featuredCount) {
		// Any pause seen by AppOpenStateController since it was initialised makes this "warm";
		// otherwise "cold".
		final String warmStart = stateController.getLaunchType() == AppOpenStateController.LaunchType.WARM ? "warm" : "cold";
		final String source;
		final String info;
		final String deeplinkParam;
		final String deeplinkSource;
		final PushAnalyticsData data;

		// Only PUSH forwards push data and only DEEPLINK forwards the deeplink fields; the other
		// types report source "direct" with info icon, store, shortcut or unknown, so a LAUNCHER
		// open sends direct/icon with every push argument null.
		switch (launchType) {
			case LAUNCHER:
				source = "direct";
				info = "icon";
				deeplinkParam = null;
				deeplinkSource = null;
				data = null;
				break;
			case PUSH:
				source = "text_push";
				info = null;
				deeplinkParam = null;
				deeplinkSource = null;
				data = pushData;
				break;
			case STORE:
				source = "direct";
				info = "store";
				deeplinkParam = null;
				deeplinkSource = null;
				data = null;
				break;
			case DEEPLINK:
				source = "deep_link";
				info = null;
				deeplinkParam = this.deeplinkParam;
				deeplinkSource = this.deeplinkSource;
				data = null;
				break;
			case SHORTCUT:
				source = "direct";
				info = "shortcut";
				deeplinkParam = null;
				deeplinkSource = null;
				data = null;
				break;
			default:
				source = "direct";
				info = "unknown";
				deeplinkParam = null;
				deeplinkSource = null;
				data = null;
		}

		innerAnalytic.innerEvents().trackAppOpened(
				warmStart,
				source,
				info,
				deeplinkParam,
				deeplinkSource,
				data == null ? null : data.getText(),
				data == null ? null : data.getTypeId(),
				data == null ? null : data.getContentId(),
				data == null ? null : data.getCause(),
				featuredCount,
				data == null ? null : data.getFeaturedShowAt(),
				data == null ? null : data.getIssueId(),
				data == null ? null : data.getIssueType(),
				data == null ? null : data.getTitle()
		);

		// After the first intent, each report clears the launch type so a later report without a
		// new intent reads as unknown.
		if (intentDrained) {
			launchType = LaunchType.UNKNOWN;
		}
	}

	/**
	 * Parses only the first intent it receives; later calls just reset the launch type to UNKNOWN.
	 */
	public void drainIntent(Intent intent) {
		if (!intentDrained) {
			handleIntent(intent);
			intentDrained = true;
		} else {
			launchType = LaunchType.UNKNOWN;
		}
	}

	public LaunchType getLaunchType() {
		return launchType;
	}

	/**
	 * Removing the extra keeps the same intent from counting as a shortcut open twice if it is
	 * handled again.
	 */
	public boolean handleWarmStartFromShortcutIfNeeded(Intent intent) {
		if (intent.hasExtra("shortcut_open_key")) {
			launchType = LaunchType.SHORTCUT;
			intent.removeExtra("shortcut_open_key");
			return true;
		}

		return false;
	}

	public void refreshIntent(Intent intent) {
		handleIntent(intent);
		intentDrained = true;
	}

	/**
	 * Cancels any pending report so only the latest call sends one; if no counters arrive within
	 * 4000 ms or the stream errors, the event is still sent, on the main thread, with a null
	 * featured count.
	 */
	public void trackAppOpen() {
		DisposeUtilKt.safeDispose(trackDisposable);
		trackDisposable = notificationCounterManagerDelegate.getCountersObservable()
				.take(1)
				.timeout(4000, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::onCountersLoaded, this::onCountersError);
	}

	@Nullable
	private Disposable trackDisposable;

	public enum LaunchType {
		LAUNCHER,
		STORE,
		PUSH,
		SHORTCUT,
		DEEPLINK,
		UNKNOWN
	}
}
