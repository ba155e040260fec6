/*
 * Assigns the password-reset analytics manager straight into the activity's injected field, as
 * dependency injection does.
 */
package mobi.garlavel.social.auth.login.email.reset;

import mobi.garlavel.profile.settings.analytics.PasswordResetAnalyticsManager;

public final class EmailPasswordResetInjector {

    public static void injectAnalytics(EmailPasswordResetActivity instance, PasswordResetAnalyticsManager analytics) {
        instance.analytics = analytics;
    }
}
