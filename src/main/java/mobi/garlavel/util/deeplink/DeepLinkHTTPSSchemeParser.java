/*
 * Decides whether a web link belongs to the app and turns it into an Intent. It uses regex pattern
 * sets from DeepLinkHttpsSchemaPatterns through the shared DeepLinkMatcher. isSupported accepts a
 * link if any kind matches. parseScheme tests the kinds in a fixed order (old content format, new
 * content format, studio, tag, user, open-channel permalink, empty link) and builds an intent for
 * the first match. Chat and empty links can end at the root menu item from RootMenuItemProvider.
 * isOneLink and isGooGlLink are also exposed for DeepLinkingProcessor, which handles those links
 * itself.
 */
package mobi.garlavel.util.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import javax.inject.Singleton;

import mobi.garlavel.app.Navigator;
import mobi.garlavel.gallery.MonoGalleryIntentInfo;
import mobi.garlavel.gallery.recommended.RootMenuItemProvider;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.messenger2.NewChatCriterion;
import mobi.garlavel.messenger2.NewMessengerNavigator;
import mobi.garlavel.messenger2.criterion.OpenChatEnabledCriterion;
import mobi.garlavel.studio.v2.main.StudioActivityV2;

import org.jetbrains.annotations.NotNull;

/**
 * Recognises garlaVel http and https links with regex patterns and maps each kind to the intent that
 * opens it.
 */
@Singleton
public class DeepLinkHTTPSSchemeParser implements DeepLinkSchemeParser {

	private final DeepLinkHttpsSchemaPatterns patterns;
	/**
	 * Single shared matcher; every pattern check and group extraction here runs on the link's full
	 * string form.
	 */
	private final DeepLinkMatcher matcher = DeepLinkMatcher.INSTANCE;
	private final OpenChatEnabledCriterion openChatCriterion;
	private final NewChatCriterion newChatCriterion;
	private final RootMenuItemProvider rootMenuItemProvider;

	public DeepLinkHTTPSSchemeParser(DeepLinkHttpsSchemaPatterns httpsLinkPatterns, OpenChatEnabledCriterion openChatCriterion,
									 NewChatCriterion newChatCriterion, RootMenuItemProvider rootMenuItemProvider) {
		patterns = httpsLinkPatterns;
		this.openChatCriterion = openChatCriterion;
		this.newChatCriterion = newChatCriterion;
		this.rootMenuItemProvider = rootMenuItemProvider;
	}

	@NotNull
	private Intent createOpenChatIntent(Context context, String permalink) {
		// Both feature checks must pass; otherwise the root menu is opened instead of a chat.
		if (openChatCriterion.isOpenChatEnabled() && newChatCriterion.isNewChatsEnabled()) {
			Intent intent = NewMessengerNavigator.createOpenChatIntentFromLink(context, permalink);
			// A permalink the messenger navigator cannot turn into an intent also falls back to
			// the root menu intent, instead of passing on the navigator's null.
			return intent == null ? createRootMenuIntent(context) : intent;
		} else {
			return Navigator.navigateToMenu(context, rootMenuItemProvider.provideRootMainMenuItem());
		}
	}

	private String extractUserId(Uri uri) {
		// Takes capture group 2 from the user patterns; the index only works as long as those
		// patterns keep that group layout.
		return matcher.getMatchingGroup(uri.toString(), patterns.getPatternsUser(), 2);
	}

	private Intent createRootMenuIntent(Context context) {
		return Navigator.navigateToMenu(context, rootMenuItemProvider.provideRootMainMenuItem());
	}

	private String extractTag(Uri uri) {
		return matcher.getMatchingGroup(uri.toString(), patterns.getPatternsTag(), 2);
	}

	private boolean isEmptyGarlaVelLink(Uri uri) {
		return matcher.isMatchedToRegexp(uri.toString(), patterns.getPatternsEmptyGarlaVel());
	}

	public static Uri getDeeplinkUriFromOneLink(Uri fullUri) {
		// Parses the af_dp query value as a new Uri. processLink calls this only after isOneLink,
		// which guarantees that the value is non-empty.
		return Uri.parse(fullUri.getQueryParameter("af_dp"));
	}

	private boolean isTagLink(Uri uri) {
		return matcher.isMatchedToRegexp(uri.toString(), patterns.getPatternsTag());
	}

	public static boolean isOneLink(Uri uri) {
		// The host must equal garlavel.onelink.me exactly, so subdomains are rejected, and af_dp
		// must be present and non-empty.
		return TextUtils.equals("garlavel.onelink.me", uri.getHost()) && !TextUtils.isEmpty(uri.getQueryParameter("af_dp"));
	}

	private boolean isUserLink(Uri uri) {
		return matcher.isMatchedToRegexp(uri.toString(), patterns.getPatternsUser());
	}

	boolean isGooGlLink(Uri uri) {
		String hostName = uri.getHost();
		String scheme = uri.getScheme();
		// Firebase Dynamic Links can only be opened with https and http schemes

		boolean isFirebaseSupportedScheme = (TextUtils.equals(DeepLinkHttpsSchemaPatterns.getSchemeHttps(), scheme) ||
				TextUtils.equals(DeepLinkHttpsSchemaPatterns.getSchemeHttp(), scheme));

		// The host is compared exactly, so other goo.gl hosts do not count. TextUtils.equals makes
		// a null host or scheme simply fail the checks.
		return isFirebaseSupportedScheme && TextUtils.equals("2559.app.goo.gl", hostName);
	}

	protected boolean isOpenChannelPermalink(Uri uri) {
		return matcher.isMatchedToRegexp(uri.toString(), patterns.getPatternsOpenChannelPermalink());
	}

	public String getContent(Uri uri) {
		return matcher.getMatchingGroup(uri.toString(), patterns.getPatternsMeme(), 2);
	}

	@Nullable
	public String getContentInNewFormat(Uri uri) {
		// The new content format keeps the id in capture group 6; the result may be null, as
		// annotated.
		return matcher.getMatchingGroup(uri.toString(), patterns.getPatternsMemeNewFormat(), 6);
	}

	protected boolean isStudioLink(Uri uri) {
		return matcher.isMatchedToRegexp(uri.toString(), patterns.getPatternsStudio());
	}

	public boolean isContent(Uri uri) {
		return matcher.isMatchedToRegexp(uri.toString(), patterns.getPatternsMeme());
	}

	public boolean isContentInNewFormat(Uri uri) {
		return matcher.isMatchedToRegexp(uri.toString(), patterns.getPatternsMemeNewFormat());
	}

	@Override
	public boolean isSupported(@NotNull Uri uri) {
		// goo.gl links are accepted here although parseScheme has no branch for them and returns
		// null. DeepLinkingProcessor sends them to Firebase resolution before it would call
		// parseScheme.
		return isContent(uri)
				|| isContentInNewFormat(uri)
				|| isStudioLink(uri)
				|| isTagLink(uri)
				|| isUserLink(uri)
				|| isGooGlLink(uri)
				|| isOpenChannelPermalink(uri)
				|| isEmptyGarlaVelLink(uri);
	}

	@Nullable
	@Override
	public Intent parseScheme(Uri uri, Context context) {
		Intent result = null;
		// The old format is tested first, so a link matching both formats takes its id from group
		// 2 of the old patterns.
		if (isContent(uri) || isContentInNewFormat(uri)) {
			String id;
			if (isContent(uri)) {
				id = getContent(uri);
			} else {
				id = getContentInNewFormat(uri);
			}

			// An empty or null id leaves result null, so the link counts as not handled.
			if (!TextUtils.isEmpty(id)) {
				String deeplinkCommentId = uri.getQueryParameter(DeepLinkHttpsSchemaPatterns.getParamCommentId());
				String deeplinkRootId = uri.getQueryParameter(DeepLinkHttpsSchemaPatterns.getParamRootCommentId());

				// With both parameters, e.g. comment c1 and root r1, the intent gets root r1 and
				// comment c1. With only comment c1, that value becomes the root id and the comment
				// id is null.
				String commentId = deeplinkRootId != null ? deeplinkCommentId : null;
				String rootCommentId = deeplinkRootId != null ? deeplinkRootId : deeplinkCommentId;

				result = new Intent(context, MenuActivity.class);
				result.putExtra(DeepLinkingProcessor.DEEPLINK_INTENT_PAYLOAD, new MonoGalleryIntentInfo(id, rootCommentId, commentId, 0));
				result.putExtra(DeepLinkingProcessor.DEEPLINK_INTENT_TYPE,
						DeepLinkingProcessor.DEEPLINK_TYPE_CONTENT);
				// Content, tag and user intents set this flag; the studio intent does not.
				result.putExtra("intent.nonmenu.fragment", true);
			}
		} else if (isStudioLink(uri)) {
			// A studio link carries no extracted value, only the type extra.
			result = new Intent(context, StudioActivityV2.class);
			result.putExtra(DeepLinkingProcessor.DEEPLINK_INTENT_TYPE,
					DeepLinkingProcessor.DEEPLINK_TYPE_STUDIO);
		} else if (isTagLink(uri)) {
			String tag = extractTag(uri);
			if (!TextUtils.isEmpty(tag)) {
				result = new Intent(context, MenuActivity.class);
				result.putExtra(DeepLinkingProcessor.DEEPLINK_INTENT_PAYLOAD, tag);
				result.putExtra(DeepLinkingProcessor.DEEPLINK_INTENT_TYPE,
						DeepLinkingProcessor.DEEPLINK_TYPE_TAG);
				result.putExtra("intent.nonmenu.fragment", true);
			}
		} else if (isUserLink(uri)) {
			// Unlike the tag and content branches, this intent is built whatever extractUserId
			// returns, including null.
			result = new Intent(context, MenuActivity.class);
			result.putExtra("intent.nonmenu.fragment", true);
			result.putExtra(DeepLinkingProcessor.DEEPLINK_INTENT_TYPE,
					DeepLinkingProcessor.DEEPLINK_TYPE_PROFILE);
			result.putExtra(DeepLinkingProcessor.DEEPLINK_INTENT_PAYLOAD, extractUserId(uri));
		} else if (isOpenChannelPermalink(uri)) {
			// Group 2 of the permalink patterns is passed on as the chat permalink.
			String permalink = matcher.getMatchingGroup(uri.toString(), patterns.getPatternsOpenChannelPermalink(), 2);
			result = createOpenChatIntent(context, permalink);
		} else if (isEmptyGarlaVelLink(uri)) {
			// The empty-link patterns lead to the root menu item, the same target as the chat
			// fallback.
			result = Navigator.navigateToMenu(context, rootMenuItemProvider.provideRootMainMenuItem());
		}
		// Null when no branch matched or a required value was empty; DeepLinkingProcessor then
		// reports failure.
		return result;
	}
}
