package mobi.garlavel.rest.retrofit;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;

import mobi.garlavel.rest.content.FunCorpRestError;

/**
 * Reading the error answers that need the user: a verification (captcha) request, whose error is
 * "need_verification" with the page to open under data.url, and a missing authorization (401).
 */
public final class RestErrorHelper {

    public static final String ERROR_NEED_VERIFICATION = "need_verification";
    private static final String DATA_URL = "url";
    private static final int HTTP_UNAUTHORIZED = 401;

    private RestErrorHelper() {
    }

    public static boolean isFailureVerification(@NonNull FunCorpRestError error) {
        return ERROR_NEED_VERIFICATION.equals(error.error) && getVerificationUrl(error) != null;
    }

    @Nullable
    public static String getVerificationUrl(@NonNull FunCorpRestError error) {
        if (error.data == null) {
            return null;
        }
        JsonElement url = error.data.get(DATA_URL);
        return url == null || url.isJsonNull() ? null : url.getAsString();
    }

    public static boolean isFailureAuthorization(int code) {
        return code == HTTP_UNAUTHORIZED;
    }

    /**
     * Opens the verification screen with the page under {@code extraKey}; the result comes back to
     * the fragment with {@code requestCode}.
     */
    public static void startVerificationForResult(@NonNull Fragment fragment, @NonNull Class<? extends Activity> activityClass,
                                                  @NonNull String extraKey, @Nullable String url, int requestCode) {
        if (fragment.getContext() == null) {
            return;
        }
        fragment.startActivityForResult(new Intent(fragment.getContext(), activityClass).putExtra(extraKey, url), requestCode);
    }

    public static void startVerificationForResult(@NonNull Activity activity, @NonNull Class<? extends Activity> activityClass,
                                                  @NonNull String extraKey, @Nullable String url, int requestCode) {
        activity.startActivityForResult(new Intent(activity, activityClass).putExtra(extraKey, url), requestCode);
    }
}
