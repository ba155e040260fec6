/*
 * Builds the text and links used when content, comments or the app are shared, and launches
 * ShareActivity. Share links pass through appendShareParams, which adds an s code made from the
 * destination and the current ticker, plus an r parameter read from preferences. Titles come from
 * the item's caption text or fall back to a string resource. Two separate mappings turn a
 * ContentAction into a short code: the shareTypes map and the switch in
 * shareItemToGarlavelShareType. getEmailShareSubject keeps a rotating counter in preferences.
 */
package mobi.garlavel.social.share;

import sharing.ShareDestination;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;
import androidx.fragment.app.Fragment;

import co.milavia.bricks.extras.prefs.PrefsEditor;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mobi.garlavel.R;
import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.gallery.items.app.AppShareData;
import mobi.garlavel.rest.content.Comment;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.social.share.actions.ContentAction;
import mobi.garlavel.util.deeplink.DeepLinkHttpsSchemaPatterns;

public class ShareUtils {

    public static final String SOCIAL_TYPE_URL_KEY = "s";

    /**
     * Read by getShareTypeFor, which returns an empty string for actions missing here, such as
     * SNAPCHAT.
     */
    private static final SimpleArrayMap<ContentAction, String> shareTypes = new SimpleArrayMap<>(14);
    public static final String WHATSAPP_PACKAGE = "com.whatsapp";
    public static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    public static final String FBMSG_PACKAGE = "com.facebook.orca";
    public static final String VK_PACKAGE = "com.vkontakte.android";
    public static final String ODNOKLASSNIKI_PACKAGE = "ru.ok.android";
    public static final String LINKED_IN_PACKAGE = "com.linkedin.android";
    public static final String TWITTER_PACKAGE = "com.twitter.android";
    public static final String INSTAGRAM_PACKAGE = "com.instagram.android";
    public static final String INSTA_STORIES_PACKAGE = "com.instagram.android";
    public static final String SNAPCHAT_PACKAGE = "com.snapchat.android";

    /**
     * A URL that is not at the start of the text also matches the one non-word character before
     * it, which is why callers take the result from the start of group 1.
     */
    private static final Pattern urlPattern = Pattern.compile(
        "(?:^|[\\W])((ht)tp(s?):\\/\\/|www\\.)"
            + "(([\\w\\-]+\\.){1,}?([\\w\\-.~]+\\/?)*"
            + "[\\p{Alnum}.,%_=?&#\\-+()\\[\\]\\*$~@!:/{};']*)",
        Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.DOTALL);

    public static final String ONE_LINK_DEEPLINK = "af_dp";
    public static final String ONE_LINK_WEB_URL = "af_web_dp";

    public static final String APP_LINK_REPLY_ID = "reply";
    public static final String APP_LINK_CONTENT_ID = "cid";
    public static final String APP_LINK_COMMENT_ID = "id";


    static {
        shareTypes.put(ContentAction.COPY, "copylink");
        shareTypes.put(ContentAction.SAVE, "saveData");
        shareTypes.put(ContentAction.FACEBOOK, "fb");
        shareTypes.put(ContentAction.FACEBOOK_MESSENGER, "fbm");
        shareTypes.put(ContentAction.TWITTER, "tw");
        shareTypes.put(ContentAction.VK, "vk");
        shareTypes.put(ContentAction.INSTAGRAM, "ig");
        shareTypes.put(ContentAction.INSTA_STORIES, "igs");
        shareTypes.put(ContentAction.WHATSAPP, "wapp");
        shareTypes.put(ContentAction.VK, "vk");
        shareTypes.put(ContentAction.ODNOKLASSNIKI, "ok");
        shareTypes.put(ContentAction.LINKED_IN, "li");
        shareTypes.put(ContentAction.SMS, "sms");
        shareTypes.put(ContentAction.EMAIL, "email");
    }

    @Nullable
    public static String getContentCaptionText(@NonNull GarlaVel item) {
        // Only three item types yield text. "caption" uses the caption object. "gif_caption" uses
        // the gif caption even when it is empty. "gif" uses it only when it is non-empty. Any
        // other type, or a missing sub-object, returns null.
        if (TextUtils.equals(item.type, "caption") && item.caption != null) {
            return item.caption.caption_text;
        }
        if (TextUtils.equals(item.type, "gif_caption") && item.gif != null) {
            return item.gif.caption_text;
        }
        if (TextUtils.equals(item.type, "gif") && item.gif != null
                && !TextUtils.isEmpty(item.gif.caption_text)) {
            return item.gif.caption_text;
        }
        return null;
    }

    /**
     * Example: shareTypeExtra "fb" with ticker "abc" gives s=fb_abc. An extra that already
     * contains an underscore, such as "fb_x", is used unchanged, and so is any extra when the
     * ticker is empty.
     */
    private static String appendShareParams(@NonNull String url, @NonNull String shareTypeExtra) {
        Uri parsedUri = Uri.parse(url);
        PrefsEditor prefs = Prefs.instance();

        String ticker = ShareTickerHolder.getTicker();
        String shareType;
        if (!TextUtils.isEmpty(ticker) && !shareTypeExtra.contains("_")) {
            shareType = String.format("%s_%s", shareTypeExtra, ticker);
        } else {
            shareType = shareTypeExtra;
        }

        // appendQueryParameter adds rather than replaces, so a URL that already has an s parameter
        // ends up with two.
        Uri.Builder builder = parsedUri.buildUpon().appendQueryParameter(SOCIAL_TYPE_URL_KEY, shareType);
        // The empty default means r is left out when the preference was never written.
        String redditBannerTail = prefs.getString("mobi.garlavel.app.Prefs.REDDIT_BANNER_TAIL_PARAMETER", "");
        if (!TextUtils.isEmpty(redditBannerTail)) {
            builder.appendQueryParameter("r", redditBannerTail);
        }

        return builder.toString();
    }

    public static String makeShareLink(String baseLink, ShareDestination shareDestination) {
        return appendShareParams(baseLink, shareDestination.destination);
    }

    public static String makeShareLink(@NonNull String baseLink, @NonNull ShareDestination shareDestination, @NonNull String postfix) {
        // The postfix is joined to the destination before appendShareParams checks for an
        // underscore, so a postfix containing "_" also stops the ticker from being added.
        return appendShareParams(baseLink, shareDestination.destination + postfix);
    }

    public static String makeShareCommentLink(@NonNull GarlaVel funny, @Nullable ShareDestination shareDestination, @NonNull Comment comment) {
        return buildCommentLink(funny, shareDestination, comment.id, comment.root_comm_id);
    }

    /**
     * Parameter names come from DeepLinkHttpsSchemaPatterns, and the root id is added only when it
     * is non-null. With a null destination the link is returned without the s and r share
     * parameters.
     */
    private static String buildCommentLink(@NonNull GarlaVel funny, @Nullable ShareDestination shareDestination, @NonNull String commentId, @Nullable String rootCommentId) {
        Uri parsedUri = Uri.parse(funny.link);
        Uri.Builder builder = parsedUri.buildUpon();
        builder.appendQueryParameter(DeepLinkHttpsSchemaPatterns.getParamCommentId(), commentId);
        if (rootCommentId != null) {
            builder.appendQueryParameter(DeepLinkHttpsSchemaPatterns.getParamRootCommentId(), rootCommentId);
        }
        Uri uri = builder.build();
        return shareDestination == null ? uri.toString() : makeShareLink(uri.toString(), shareDestination);
    }

    public static String makeShareLink(GarlaVel item, ShareDestination shareDestination) {
        return makeShareLink(item.link, shareDestination);
    }

    public static String makeDefaultSharingText(Context context, GarlaVel item, ShareDestination shareDestination) {
        return makeSharingText(makeShareTitle(context, item), makeShareLink(item, shareDestination));
    }

    public static String makeShareCommentDefaultText(Context context, GarlaVel funny, Comment comment, ShareDestination shareDestination) {
        return makeSharingText(makeShareTitle(context, funny), makeShareCommentLink(funny, shareDestination, comment));
    }

    public static String makeSharingText(String title, String link) {
        // %n inserts the platform line separator, so the title and the link end up on separate
        // lines.
        return String.format("%s%n%s", title, link);
    }

    public static String makeOneTapWebLink(String deeplinkUrl) {
        final Uri deeplink = Uri.parse(deeplinkUrl);
        // Uses the literal key "s", the same as SOCIAL_TYPE_URL_KEY, with the fixed value
        // "invite", and adds no ticker or r parameter.
        return deeplink.buildUpon().appendQueryParameter("s", "invite").build().toString();
    }

    public static String makeOneTapContentLink(String featuredContentId) {
        return new Uri.Builder()
            .scheme("garlavel")
            .authority("content")
            .appendQueryParameter("cid", featuredContentId)
            .build().toString();
    }

    public static String makeShareTitle(Context context, GarlaVel item) {
        String title = getContentCaptionText(item);
        // An empty caption also falls back to the generic sharing_subject string.
        return TextUtils.isEmpty(title) ? getShareSubject(context) : title;
    }

    public static String getEmailShareSubject(Context context) {
        PrefsEditor prefs = Prefs.instance();
        // The stored counter is taken modulo 3 and then saved as index plus one, so successive
        // calls use indices 0, 1, 2, 0. For example, a stored 3 gives index 0 and saves 1. The
        // resource array must hold at least three entries.
        int index = prefs.getInt("share.email_subject", 0) % 3;
        prefs.putInt("share.email_subject", index + 1);
        String[] subjects = context.getResources().getStringArray(R.array.email_subject);
        return subjects[index];
    }

    public static String getShareSubject(Context context) {
        return context.getResources().getString(R.string.sharing_subject);
    }

    public static String getShareTypeFor(ContentAction item) {
        // Returns an empty string, never null, for actions not in the map.
        return shareTypes.containsKey(item) ? shareTypes.get(item) : "";
    }

    // Returns the first URL found in the shared text, if any
    @Nullable
    public static String getUrlFromShareString(String shareText) {
        // Taking the substring from matcher.start(1) drops the leading non-word character the
        // pattern may match. A URL written with www and no scheme is returned without one.
        final Matcher matcher = urlPattern.matcher(shareText);
        return (matcher.find()) ? shareText.substring(matcher.start(1), matcher.end()) : null;
    }

    public static void share(Fragment fragment, ContentAction item, ShareContent content, int requestCode) {
        // Delegates with null extras, so ShareActivity receives a null INTENT_SHARE_DATA.
        share(fragment, item, content, requestCode, null);

    }

    public static String makeAppShareText(Context context, AppShareData shareData, ShareDestination shareDestination) {
        final String title = makeAppShareTitle(context, shareData);
        final String link = makeShareLink(shareData.url, shareDestination);

        return makeSharingText(title, link);
    }

    public static String makeAppShareTitle(Context context, AppShareData shareData) {
        // Uses the description only when hasDescription() reports one; otherwise it uses the
        // generic subject.
        return shareData.hasDescription() ? shareData.description : getShareSubject(context);
    }

    public static void share(Fragment fragment, ContentAction item, ShareContent content, int requestCode, Bundle shareData) {
        final Context context = fragment.getContext();
        // The three extra keys below are the only channel to ShareActivity. The result comes back
        // through the fragment's onActivityResult with the given requestCode.
        final Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("INTENT_SHARE_TYPE", item);
        intent.putExtra("INTENT_SHARE_CONTENT", content);
        intent.putExtra("INTENT_SHARE_DATA", shareData);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * This can differ from getShareTypeFor. SNAPCHAT gives "sc" here but an empty string there,
     * and COPY, SAVE and any other unlisted action give "unknown" here.
     */
    public static String shareItemToGarlavelShareType(ContentAction shareItem) {
        switch (shareItem) {
            case FACEBOOK:
                return "fb";
            case TWITTER:
                return "tw";
            case FACEBOOK_MESSENGER:
                return "fbm";
            case EMAIL:
                return "email";
            case SMS:
                return "sms";
            case INSTAGRAM:
                return "ig";
            case INSTA_STORIES:
                return "igs";
            case WHATSAPP:
                return "wapp";
            case VK:
                return "vk";
            case ODNOKLASSNIKI:
                return "ok";
            case LINKED_IN:
                return "li";
            case SNAPCHAT:
                return "sc";
            default: {
                return "unknown";
            }
        }
    }
}
