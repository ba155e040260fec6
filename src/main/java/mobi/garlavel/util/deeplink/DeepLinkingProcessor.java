/*
 * Routes the data link of an incoming Intent to an Intent that opens the matching screen, and
 * reports the outcome through DeepLinkParseCallback. The registered parser list, holding only the
 * default parser, is tried first. Then links accepted by isOneLink are unwrapped, goo.gl links are
 * resolved asynchronously through Firebase Dynamic Links, and other supported web links go to the
 * https parser. Each produced intent passes through parseAndDecorate to gain an action, data and
 * the original extras. copyFlags then replaces its flags with the incoming intent's.
 */
package mobi.garlavel.util.deeplink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DeepLinkingProcessor {

	public static final String DEEPLINK_INTENT_PARENT_EXTRA = "intent.parent.activity";
	public static final String DEEPLINK_INTENT_PAYLOAD = "intent.payload";
	public static final String DEEPLINK_INTENT_TYPE = "intent.type";

	/**
	 * Values for the DEEPLINK_INTENT_TYPE extra, telling the target screen which kind of link was
	 * opened.
	 */
	public static final String DEEPLINK_TYPE_CONTENT = "intent.type.content";
	public static final String DEEPLINK_TYPE_COMMENT = "intent.type.comment";
	public static final String DEEPLINK_TYPE_SETTINGS = "intent.type.settings";
	public static final String DEEPLINK_TYPE_TAG = "intent.type.tag";
	public static final String DEEPLINK_TYPE_STUDIO = "intent.type.studio";
	public static final String DEEPLINK_TYPE_PROFILE = "intent.type.profile";

	/**
	 * Action given to parsed intents that had none of their own and were not opened from a
	 * protocol.
	 */
	public static final String ACTION_FOLLOW_LINK = "ACTION_FOLLOW_LINK";

	private final DeepLinkHTTPSSchemeParser httpsSchemeParser;
	private final List<DeepLinkSchemeParser> parsers;

	@Inject
	public DeepLinkingProcessor(DeepLinkHTTPSSchemeParser httpsSchemeParser,
								DefaultDeepLinkSchemeParser defaultParser) {
		this.httpsSchemeParser = httpsSchemeParser;
		// Only the default parser is registered; the https parser is kept apart and consulted
		// after this list in processLink.
		parsers = new ArrayList<>();
		parsers.add(defaultParser);
	}

	public boolean isDeeplink(Intent intent) {
		Uri uri = intent.getData();
		return uri != null && isDeeplink(uri);
	}

	public void processLink(Activity context, Intent intent, boolean openedFromProtocol, DeepLinkParseCallback callback) {
		Uri uri = intent.getData();
		if (uri == null) {
			// With no data there is nothing to route, and the callback is not invoked at all.
			return;
		}

		if (TextUtils.isEmpty(uri.getHost())) {
			callback.onFailure();
			return;
		}

		Intent result = null;
		Bundle intentExtras = intent.getExtras();

		// The first parser claiming support decides; if its parse returns null, no later parser in
		// the list is tried.
		for (DeepLinkSchemeParser parser : parsers) {
			if (parser.isSupported(uri)) {
				result = parseAndDecorate(parser, context, uri, intentExtras, openedFromProtocol);
				break;
			}
		}

		if (result == null) {
			// The OneLink check comes first. The unwrapped af_dp link is then parsed by the https
			// parser without an isSupported check, and a null parse still ends in onFailure.
			if (DeepLinkHTTPSSchemeParser.isOneLink(uri)) {
				uri = DeepLinkHTTPSSchemeParser.getDeeplinkUriFromOneLink(uri);
				result = parseAndDecorate(httpsSchemeParser, context, uri, intentExtras, openedFromProtocol);
			} else if (httpsSchemeParser.isGooGlLink(uri)) {
				// Returns early because DynamicLinkListener calls the callback later, not the end
				// of this method.
				resolveFirebaseLink(context, intent, openedFromProtocol, callback);
				return;
			} else if (httpsSchemeParser.isSupported(uri)) {
				result = parseAndDecorate(httpsSchemeParser, context, uri, intentExtras, openedFromProtocol);
			}
		}

		if (result != null) {
			// copyFlags overwrites the result's flags with those of the incoming intent rather
			// than adding to them.
			callback.onSuccess(copyFlags(intent, result));
		} else {
			callback.onFailure();
		}
	}

	private Intent copyFlags(@NonNull Intent src, @Nullable Intent target) {
		if (target == null) {
			return null;
		}

		target.setFlags(src.getFlags());
		return target;
	}

	@Nullable
	private Intent parseAndDecorate(DeepLinkSchemeParser parser, Context context, Uri dataUri,
									@Nullable Bundle extras, boolean openedFromProtocol) {
		Intent parseResult = parser.parseScheme(dataUri, context);
		if (parseResult != null) {
			// An action set by the parser is kept; otherwise ACTION_VIEW marks links opened from a
			// protocol and ACTION_FOLLOW_LINK marks the rest.
			if (parseResult.getAction() == null) {
				String action = openedFromProtocol ? Intent.ACTION_VIEW : ACTION_FOLLOW_LINK;
				parseResult.setAction(action);
			}

			// Intent.setData clears any type, so the link is attached only when the parser set
			// neither data nor type.
			if (parseResult.getData() == null && parseResult.getType() == null) {
				parseResult.setData(dataUri);
			}

			if (extras != null) {
				// Incoming extras are merged last, so on equal keys they replace what the parser
				// put; for example, an incoming intent.type value wins.
				parseResult.putExtras(extras);
			}
		}

		return parseResult;
	}

	public boolean isDeeplink(Uri uri) {
		if (uri == null) {
			return false;
		}

		// Unlike processLink, the OneLink and https checks run before the registered parsers. The
		// result only says that some parser accepts the link, not that parsing will produce an
		// intent.
		if (DeepLinkHTTPSSchemeParser.isOneLink(uri) || httpsSchemeParser.isSupported(uri)) {
			return true;
		} else {
			for (DeepLinkSchemeParser parser : parsers) {
				if (parser.isSupported(uri)) {
					return true;
				}
			}
			return false;
		}
	}

	private void resolveFirebaseLink(Activity context, Intent intent, boolean openedFromProtocols, DeepLinkParseCallback callback) {
		DynamicLinkListener listener = new DynamicLinkListener(callback, context, intent, openedFromProtocols);
		// Listeners are bound to the activity, so the Tasks API drops them when it stops and the
		// callback may then never run.
		FirebaseDynamicLinks.getInstance()
				.getDynamicLink(intent)
				.addOnSuccessListener(context, listener)
				.addOnFailureListener(context, listener);
	}

	public interface DeepLinkParseCallback {
		void onSuccess(Intent intent);

		void onFailure();
	}

	private class DynamicLinkListener implements OnSuccessListener<PendingDynamicLinkData>, OnFailureListener {

		private final DeepLinkParseCallback callback;
		private final Context context;
		/**
		 * Carries processLink's openedFromProtocol value, which picks the action in
		 * parseAndDecorate.
		 */
		private final boolean viewAction;
		private final Intent originalIntent;

		DynamicLinkListener(DeepLinkParseCallback callback, Context context, Intent originalIntent, boolean viewAction) {
			this.callback = callback;
			this.context = context;
			this.viewAction = viewAction;
			this.originalIntent = originalIntent;
		}

		@Override
		public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
			// Data may be null or may carry no link, and both cases end in onFailure below.
			Uri deepLink = null;
			if (pendingDynamicLinkData != null) {
				deepLink = pendingDynamicLinkData.getLink();
			}


			if (deepLink != null) {
				// No extras are passed on resolved links. A null parse result is reported via
				// onFailure.
				Intent intent = parseAndDecorate(httpsSchemeParser, context, deepLink, null, viewAction);
				if (intent != null) {
					callback.onSuccess(copyFlags(originalIntent, intent));
				} else {
					callback.onFailure();
				}
			} else {
				callback.onFailure();
			}
		}

		@Override
		public void onFailure(@NonNull Exception e) {
			// Any Firebase error becomes a plain onFailure, and the exception is not passed on.
			callback.onFailure();
		}
	}
}
