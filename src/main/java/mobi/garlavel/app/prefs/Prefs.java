/*
 * Declares preference key strings and a single shared PrefsEditor, built with Gson and a name
 * taken from the package name. createStaticInstance must run once, with a Context and Gson, before
 * instance() returns anything but null. After that, both methods return the same object. The three
 * static key builders return installation-related keys. Of these, prefGaidBasedInstHash chooses
 * its prefix from the current ConfigProvider config on every call.
 */
package mobi.garlavel.app.prefs;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import co.milavia.bricks.extras.prefs.PrefsEditor;

import com.google.gson.Gson;

import mobi.garlavel.config.ConfigProvider;

/**
 * Reading and writing come from PrefsEditor. This class adds the keys, the shared instance and the
 * key builders, and its private constructor leaves createStaticInstance as the only way to build
 * one.
 */
public final class Prefs extends PrefsEditor {
	/**
	 * Each literal is the key a value is kept under. Changing the text, as opposed to the constant
	 * name, means values saved under the old text are no longer read back. The literals follow
	 * several naming styles, including class-path prefixes, dotted pref names and bare upper-case
	 * words, and must be kept exactly as written.
	 */
	public static final String COLLECTIVE_PROMO_POPUP_WAS_SHOWN = "collective.promo.popup.shown";
	public static final String COLLECTIVE_TUTORIAL_WAS_SHOWN = "tutorial.collective..shown";
	public static final String REDDIT_BANNER_TAIL_PARAMETER = "mobi.garlavel.app.Prefs.REDDIT_BANNER_TAIL_PARAMETER";
	public static final String FACEBOOK_LOGIN_COMPLETED = "mobi.garlavel.app.Prefs.COMPLETED";
	public static final String PREF_REALM_CACHE_WAS_CLEARED = "mobi.garlavel.app.Prefs.REALM_CACHE_WAS_CLEARED";
	public static final String IS_SHORTCUT_PLACED = "mobi.garlavel.app.Prefs.IS_SHORTCUT_PLACED";
	public static final String PREF_APP_COLD_START_COUNT = "mobi.garlavel.app.Prefs.PREF_APP_COLD_START_COUNT";
	public static final String UNREAD_RECOMMENDED_COUNTER = "mobi.garlavel.app.Prefs.UNREAD_RECOMMENDED_COUNTER";
	public static final String PREF_LAST_IN_APP_REVIEW_VIEWED = "mobi.garlavel.app.Prefs.PREF_LAST_IN_APP_REVIEW_VIEWED";
	public static final String PREF_DEBUG_VERSION_NAME = "mobi.garlavel.app.Prefs.PREF_DEBUG_VERSION_NAME";
	public static final String PREF_DEBUG_PLATFORM_VERSION_NAME = "mobi.garlavel.app.Prefs.PREF_DEBUG_PLATFORM_VERSION_NAME";
	public static final String PREF_DEBUG_USER_AGENT = "mobi.garlavel.app.Prefs.PREF_DEBUG_USER_AGENT";
	public static final String PREF_INVALIDATED_WEBVIEW_CLIENTS = "mobi.garlavel.app.Prefs.PREF_INVALIDATED_WEBVIEW_CLIENTS";
	public static final String PREF_INVALIDATED_WEBVIEW_CLIENTS_SNAPSHOT = "mobi.garlavel.app.Prefs.PREF_INVALIDATED_WEBVIEW_CLIENTS_SNAPSHOT";
	public static final String DETACHED_WEB_VIEW_INVALID_COUNT = "mobi.garlavel.app.Prefs.DETACHED_WEB_VIEW_INVALID_COUNT";
	public static final String ATTACHED_WEB_VIEW_INVALID_COUNT = "mobi.garlavel.app.Prefs.ATTACHED_WEB_VIEW_INVALID_COUNT";
	/**
	 * This prefix names an installation class path rather than Prefs, which is one more style
	 * within this list.
	 */
	public static final String PREF_FIRST_INSTALLATION_KEY = "mobi.garlavel.app.installation.Installation.FIRST_INSTALLATION_KEY";
	public static final String PREF_FIRST_INSTALL_VERSION = "pref.first_install_version";
	public static final String PREF_FIRST_LAUNCH = "pref.first_launch";
	public static final String PREF_SECOND_LAUNCH = "pref.second_launch";
	public static final String PREF_PRIVACY_FLAG = "mobi.garlavel.app.Prefs.PRIVACY_FLAG";
	public static final String PREF_LAST_LAUNCH = "pref.last_launch";
	public static final String PREF_APP_LONG_TIME_UNUSED = "pref.app_long_time_unused";
	public static final String PREF_RAGE_EDITOR_AUTOLOAD_FAILED = "pref.rage_editor_autoload_failed";
	public static final String RECENT_APPLICATION_OPENING_TIME = "pref.recent_application_opening_time";
	public static final String PREF_SHOULD_NOTIFY_ABOUT_UNREADS = "mobi.garlavel.app.Prefs.PREF_SHOULD_NOTIFY_ABOUT_UNREADS";
	public static final String PREF_TWITTER_SESSION_SAVED = "mobi.garlavel.app.Prefs.PREF_TWITTER_SESSION_SAVED";
	public static final String PREF_NEW_USER_CLASSIFIER_SHOWED = "PREF_NEW_USER_CLASSIFIER_SHOWED";
	public static final String PREF_NEW_USER_AGE_CHOICE_SHOWED = "PREF_NEW_USER_AGE_CHOICE_SHOWED";
	public static final String PREF_NEW_USER_GENDER_CHOICE_SHOWED = "PREF_NEW_USER_GENDER_CHOICE_SHOWED";
	public static final String LOCATION_SENDING_ENABLED = "mobi.garlavel.app.Prefs.LOCATION_SENDING_ENABLED";
	public static final String INSTALLATION_NEED_TO_MIGRATE = "mobi.garlavel.app.Prefs.INSTALLATION_NEED_TO_MIGRATE";
	public static final String PREF_TAP_OVERLAY_ENABLED = "mobi.garlavel.app.Prefs.IS_TAP_OVERLAY_ENABLED";
	public static final String STUDIO_ONBOARDING_NEED_TO_SHOW = "mobi.garlavel.app.Prefs.STUDIO_ONBOARDING_NEED_TO_SHOW";
	public static final String IS_LIMIT_AD_TRACKING_ENABLED = "isLimitAdTrackingEnabled";
	public static final String GARLAVEL_APP_WAS_INSTALLED = "mobi.garlavel.app.Prefs.GARLAVEL_APP_WAS_INSTALLED";
	public static final String PREF_VERTICAL_INTRO_WAS_SHOWN = "pref.vertical.intro.was.shown";
	public static final String NEXT_ELEMENT_SWIPE_TUTORIAL_SHOWN = "mobi.garlavel.app.Prefs.NEXT_ELEMENT_SWIPE_TUTORIAL_SHOWN";
	public static final String PREF_INTRO_WAS_SHOWN = "pref.intro.was.shown";
	public static final String PREF_LONG_INTRO_WAS_SHOWN = "pref.long.intro.was.shown";
	public static final String PREF_UNREAD_TUTORIAL_SHOWN = "mobi.garlavel.app.Prefs.PREF_UNREAD_TUTORIAL_SHOWN";
	public static final String PREF_ATTESTATION_WAS_FINISHED = "PREF_ATTESTATION_WAS_FINISHED";
	public static final String SAVED_NONCE = "SAVED_NONCE";
	public static final String SAVED_SAFETY_NET_JWT = "SAVED_SAFETY_NET_JWT";
	public static final String SAFETY_NET_ATTEMPTS_COUNT = "SAFETY_NET_ATTEMPTS_COUNT";
	/**
	 * Holds a %s placeholder, so this literal is a pattern that must be filled, for example with
	 * String.format, before it names a real key. Filling it with user42 gives
	 * user42_PROFILE_VIEWED_RANKS.
	 */
	public static final String PROFILE_VIEWED_RANKS = "%s_PROFILE_VIEWED_RANKS";
	public static final String PROFILE_LAST_MEME_EXPERIENCE_RANK = "PROFILE_LAST_MEME_EXPERIENCE_RANK";
	public static final String ONBOARDING_AGE_CHOICE_2_IS_COMPLETED = "mobi.garlavel.app.Prefs.ONBOARDING_AGE_CHOICE_2_IS_COMPLETED";
	/**
	 * The constant name says region but the stored key text is PREF_COUNTRY. Renaming the constant
	 * changes nothing stored, but editing the literal does.
	 */
	public static final String PREF_REGION = "PREF_COUNTRY";
	public static final String BOOSTED_CONTENT_ID_KEY = "mobi.garlavel.app.Prefs.BOOSTED_CONTENT_ID_KEY";
	public static final String SAVING_CONTENT_ID_KEY = "mobi.garlavel.app.Prefs.SAVING_CONTENT_ID_KEY";
	public static final String NICK_COLOR_KEY = "mobi.garlavel.app.Prefs.NICK_COLOR_KEY";
	public static final String USER_INTERESTS_WAS_SHOWN = "mobi.garlavel.app.Prefs.USER_INTERESTS_WAS_SHOWN";
	public static final String WAS_BLOCKED_USERS_IDS_SAVED = "mobi.garlavel.app.Prefs.WAS_BLOCKED_USERS_IDS_SAVED";
	public static final String KNOWS_ABOUT_REPUBLISH = "user.knows.about.republish";
	public static final String APPSFLYER_REFERRER_USER_UID = "mobi.garlavel.app.Prefs.REFERRER_UID";
	public static final String APPSFLYER_REFERRER_USER_NAME = "mobi.garlavel.app.Prefs.REFERRER_NAME";
	public static final String APPSFLYER_REFERRER_IMAGE_URL = "mobi.garlavel.app.Prefs.IMAGE_URL";
	public static final String APPSFLYER_REFERRER_DEEPLINK = "mobi.garlavel.app.Prefs.REFERRER_DEEPLINK";
	public static final String PREF_APP_FLYER_STATS_SENT = "pref.appflyer.stat.sent";
	public static final String PREF_APP_FLYER_STATS_RETENTION_DAY = "pref.appflyer.stat.rd";
	public static final String KEY_IS_FIRST_SUBS_ONLY_PUBLISH = "key.subs.only.first.time";
	public static final String PUSH_CAMPAIGN_ID = "pref.push.campaign.id";
	/**
	 * The _v3 suffix is part of the key text, so entries saved under other suffixes are separate
	 * keys and are not read through this constant.
	 */
	public static final String PREF_SAVED_EXPERIMENTS = "pref.saved_experiments_v3";
	public static final String PREF_SAVED_UNKNOWN_EXPERIMENTS = "pref.saved.unknown_experiments_v3";
	public static final String FEATURED_SCORED_FEATURED_SHOWED_AT = "FEATURED_SCORED_FEATURED_SHOWED_AT";
	public static final String FEATURED_SCORED_LAST_SCORED_FEATURED_SCORE = "FEATURED_SCORED_LAST_SCORED_FEATURED_SCORE";
	public static final String LAST_FRESH_NEWS_DATE = "prefs.my_activity.last_fresh_news_date";
	public static final String LOGGED_VIA_ONBOARDING = "mobi.garlavel.app.Prefs.LOGGED_VIA_ONBOARDING";
	public static final String GARLAVEL_TRANSITION_ONBOARDING_WAS_SHOWN = "mobi.garlavel.app.Prefs.GARLAVEL_TRANSITION_ONBOARDING_WAS_SHOWN";
	public static final String LEAK_CANARY_ENABLED = "mobi.garlavel.app.Prefs.LEAK_CANARY_ENABLED";
	public static final String RATE_DONT_REMIND = "rate.dont_remind";
	public static final String RATE_LAST_RATED_VERSION = "rate.last_rated_version";
	public static final String RATE_LAST_CHECK = "rate.last_check";
	public static final String SHARE_EMAIL_SUBJECT = "share.email_subject";
	public static final String PUBLISH_ERRORS_COUNT = "pref.publish_errors_count";
	public static final String LAST_INDEX_LOCATION_PERMISSION_POPUP_KEY =
			"LAST_INDEX_LOCATION_PERMISSION_POPUP_KEY";
	public static final String LAST_CLOSED_LOCATION_PERMISSION_POPUP_TIMESTAMP_KEY =
			"LAST_CLOSED_LOCATION_PERMISSION_POPUP_TIMESTAMP_KEY";
	public static final String TIMESTAMP_START_DELAY_LOCATION_PERMISSION_POPUP =
			"TIMESTAMP_START_DELAY_LOCATION_PERMISSION_POPUP";
	public static final String PREF_IS_NEW_USER = "PREF_IS_NEW_USER";
	public static final String SHOULD_SHOW_FORCE_UPDATE_POPUP_KEY = "SHOULD_SHOW_FORCE_UPDATE_POPUP_KEY";
	public static final String ADS_DEBUG_PANEL_ENABLED = "prefs.debug_panel.adsDeubgPanel.enabled";
	public static final String ADS_DEBUG_PANEL_COMMON_BANNER_ID = "prefs.debug_panel.common_banner_ad_id";
	public static final String ADS_DEBUG_PANEL_CUSTOM_BANNER_ID = "prefs.debug_panel.custom_banner_ad_id";
	public static final String ADS_DEBUG_PANEL_GOOGLE_TEST_ID = "prefs.debug_panel.adsDeubgPanel.google.testId";
	public static final String ADS_DEBUG_PANEL_COMMON_NATIVE_ID = "prefs.debug_panel.common_native_ad_id";
	public static final String ADS_DEBUG_PANEL_CUSTOM_NATIVE_ID = "prefs.debug_panel.custom_native_ad_id";
	public static final String ADS_DEBUG_PANEL_COMMON_NATIVE_COMMENTS_ID = "prefs.debug_panel.common_native_comments_ad_id";
	public static final String ADS_DEBUG_PANEL_CUSTOM_NATIVE_COMMENTS_ID = "prefs.debug_panel.custom_native_comments_ad_id";
	public static final String ADS_DEBUG_PANEL_FB_AD_TYPE = "prefs.debug_panel.fb_native_ad_type";
	public static final String ADS_DEBUG_PANEL_FB_COMMENTS_AD_TYPE = "prefs.debug_panel.fb_native_comments_ad_type";
	public static final String DEBUG_PANEL_API_ENDPOINT = "prefs.debug_panel.api_endpoint";
	public static final String DEBUG_PANEL_ADS_PANEL_DISABLE = "prefs.debug_panel.debug_panel_ads_panel_disable";
	public static final String DEBUG_PANEL_AD_IDS_OVERRIDE = "prefs.debug_panel.ad_ids_override";
	public static final String DEBUG_PANEL_BANNER_ID = "prefs.debug_panel.banner_ad_id";
	public static final String DEBUG_PANEL_NATIVE_ID = "prefs.debug_panel.native_ad_id";
	public static final String DEBUG_PANEL_NATIVE_COMMENTS_ID = "prefs.debug_panel.native_comments_ad_id";
	public static final String DEBUG_PANEL_EVENTS_FILTER_STATE = "prefs.debug_panel.events_filter_state";
	public static final String DEBUG_PANEL_EVENTS_FILTER = "prefs.debug_panel.events_filter";
	public static final String DEBUG_PANEL_EVENTS_NOTIFICATION_STATE = "prefs.debug_panel.events_notification_state";
	public static final String INSTANT_PRODUCT_PARAMS_UPDATE_ENABLED = "prefs.debug_panel.instant_product_params_update_enabled";

	/**
	 * Volatile, so a Prefs assigned by one thread is seen fully constructed by other threads that
	 * read it through instance(). It stays null until createStaticInstance runs.
	 */
	private static volatile Prefs sharedInstance;

	/**
	 * CommitPrefEdits is the Android lint check for preference editors left uncommitted, and it is
	 * switched off for this constructor.
	 */
	@SuppressLint("CommitPrefEdits")
	private Prefs(@NonNull Context context, Gson gson) {
		// The name handed to PrefsEditor is the package name with every dot turned into an
		// underscore, so com.example.app becomes com_example_app. Gson goes first as the other
		// argument.
		super(gson, context.getPackageName().replace('.', '_'));
	}

	public static Prefs createStaticInstance(Context context, Gson gson) {
		// Only the first call constructs an instance. Later calls skip this branch, ignore their
		// context and gson, and return the instance already built.
		if (sharedInstance == null) {
			sharedInstance = new Prefs(context, gson);
		}
		// Returns through instance() so that both entry points read the same field.
		return instance();
	}

	/**
	 * Returns null when called before createStaticInstance, so a caller that may run earlier has
	 * to check for null.
	 */
	public static Prefs instance() {
		return sharedInstance;
	}

	/**
	 * Builds a key by appending gaidBasedInstHash to one of two prefixes. The prefix is
	 * pref.installation_hash_transformed_id_ only when isNeedToTrashformInstallationForOldUsers
	 * and getInstHashTransformationEnabled are both true; every other combination gives
	 * pref.installation_id_. For input abc, flags true and true give
	 * pref.installation_hash_transformed_id_abc, while true and false, or a false first flag, give
	 * pref.installation_id_abc. The config is read on each call, so the key follows config
	 * changes, and a null argument is appended as the text null.
	 */
	public static String prefGaidBasedInstHash(final String gaidBasedInstHash) {
		return ConfigProvider.getCurrentConfig().isNeedToTrashformInstallationForOldUsers()
				? ((ConfigProvider.getCurrentConfig().getInstHashTransformationEnabled()) ? "pref.installation_hash_transformed_id_" : "pref.installation_id_") + gaidBasedInstHash :
				"pref.installation_id_" + gaidBasedInstHash;
	}

	/**
	 * Unlike prefGaidBasedInstHash, this method and prefInstallationId return fixed keys that
	 * depend on no config or argument.
	 */
	public static String prefSecurityIdBasedInstHash() {
		return "pref.security_id_based_inst_hash";
	}

	public static String prefInstallationId() {
		return "pref.installation_concatenated_id";
	}

}
