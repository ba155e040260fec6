package mobi.garlavel.social.auth.login.email.reset;

import x11.PasswordResetAnalytics;

/**
 * Assigns the package-private analytics field; it must run before the first reset request.
 */
public final class EmailPasswordResetInjector {

    public static void injectAnalytics(EmailPasswordResetActivity instance, PasswordResetAnalytics analytics) {
        instance.analytics = analytics;
    }
}
