/*
 * Static helpers that recognise a captcha challenge in a FunCorpRestError and pull its
 * verification URL out of the error's data.
 */
package mobi.garlavel.rest.retrofit;

import android.text.TextUtils;

import http.HttpStatus;

import mobi.garlavel.rest.content.FunCorpRestError;

public final class Captcha {
    private static final String CAPTCHA_URL = "captcha_url";

    public static String extractVerificationUrl(FunCorpRestError funCorpRestError) {
        if (funCorpRestError == null) {
            return null;
        }
        // A null result covers every non-captcha error and also a captcha error whose data has no
        // captcha_url entry.
        if (!isCaptchaRequest(funCorpRestError) || !funCorpRestError.data.has("captcha_url")) {
            return null;
        }
        return funCorpRestError.data.get("captcha_url").getAsString();
    }

    public static boolean isCaptchaRequest(FunCorpRestError funCorpRestError) {
        // Both the 403 status and the error code "captcha_required" must match; a null error
        // string counts as a mismatch.
        return funCorpRestError != null && funCorpRestError.status == HttpStatus.FORBIDDEN.getCode() && TextUtils.equals(funCorpRestError.error, "captcha_required");
    }
}
