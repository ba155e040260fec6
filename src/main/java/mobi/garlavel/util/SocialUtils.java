/*
 * Builds view intents for social profiles and for the app's store page. Each profile method uses
 * the user's link when present and otherwise falls back to a web or app URL built from the id. The
 * Facebook path also checks that the Facebook app is installed and can handle its deep link. Every
 * built intent passes through IntentsMonitor.guardIntent before it is returned or started.
 */
package mobi.garlavel.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

import co.milavia.bricks.extras.os.IntentsMonitor;

import com.facebook.internal.ImageRequest;

import mobi.garlavel.R;
import mobi.garlavel.rest.content.UserSocial;

public class SocialUtils {

	public static String facebookProfilePhotoUrl(Context context, String id) {
		// The same dimension serves as width and height, giving a square picture request.
		int profilePictureSize = context.getResources().getDimensionPixelSize(R.dimen.avatar_preview_max_size);
		return ImageRequest.getProfilePictureUri(id, profilePictureSize, profilePictureSize).toString();
	}

	public static Intent getFacebookProfileFailoverIntent(String id) {
		// Unlike the other profile intents, this one gets no FLAG_ACTIVITY_NEW_TASK.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/" + id));
		IntentsMonitor.guardIntent(intent);
		return intent;
	}

	public static Intent getGPlusProfileFailoverIntent(String id) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://plus.google.com/" + id));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		IntentsMonitor.guardIntent(intent);
		return intent;
	}

	public static Intent getOpenFacebookProfileIntent(Context context, UserSocial s) {
		// An empty or null link falls back to the id-based web profile.
		if (TextUtils.isEmpty(s.link)) {
			return getFacebookProfileFailoverIntent(s.id);
		}

		try {
			String facebookPackageName = "com.facebook.katana";
			// Throws when the Facebook app is not installed, which sends control to the catch and
			// opens the link itself.
			context.getPackageManager().getPackageInfo(facebookPackageName, 0);
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://facewebmodal/f?href=" + s.link));
			intent.setPackage(facebookPackageName);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			IntentsMonitor.guardIntent(intent);

			// Resolution is limited to the package set above, so only the Facebook app can satisfy
			// it.
			List<ResolveInfo> resolves = context.getPackageManager().queryIntentActivities(intent, 0);
			if (resolves.size() == 0) {
				// no activity can handle the in-app link, fall back to the web profile
				intent = getFacebookProfileFailoverIntent(s.id);
			}
			return intent;
		} catch (Exception e) {
			// Any failure, including a missing app, falls back to opening the raw link.
			return getOpenProfileIntent(s.link);
		}
	}

	public static Intent getOpenGPlusProfileIntent(UserSocial s) {
		// Google profiles open the link directly, with no app check.
		if (TextUtils.isEmpty(s.link)) {
			return getGPlusProfileFailoverIntent(s.id);
		}
		return getOpenProfileIntent(s.link);
	}

	public static Intent getOpenProfileIntent(String link) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		IntentsMonitor.guardIntent(intent);
		return intent;
	}

	public static Intent getOpenTwitterProfileIntent(Context context, UserSocial s) {
		if (TextUtils.isEmpty(s.link)) {
			return getTwitterProfileFailoverIntent(context, s.id);
		}
		return getOpenProfileIntent(s.link);
	}

	/**
	 * Tries the Twitter app's user deep link first and returns it if any activity resolves it.
	 * Otherwise, or if the lookup throws, it returns the web URL for the same user id.
	 */
	public static Intent getTwitterProfileFailoverIntent(Context context, String id) {
		Intent intent;
		try {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?user_id=" + id));
			IntentsMonitor.guardIntent(intent);

			if (context.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
				return intent;
			}

			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/intent/user?user_id=" + id));
			IntentsMonitor.guardIntent(intent);
			return intent;
		} catch (Exception e) {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/intent/user?user_id=" + id));
			IntentsMonitor.guardIntent(intent);
			return intent;
		}
	}

	public static void marketShare(Activity activity) {
		// The store URL comes from a string resource.
		String googlePlayMarketUrl = activity.getResources().getString(R.string.support_share_garlavel_googleplay_url);
		Intent googlePlayIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(googlePlayMarketUrl));
		// NO_HISTORY keeps the store page from staying on the back stack after the user leaves it.
		googlePlayIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		IntentsMonitor.guardIntent(googlePlayIntent);
		// Nothing here catches the ActivityNotFoundException thrown when no app handles the URL.
		activity.startActivity(googlePlayIntent);
	}
}
