/*
 * Routes an incoming launch Intent to the screen that should open and finishes the current
 * activity once a target is started. While the UI session is not initialised, processIntent sends
 * everything back through SplashActivity. Otherwise it shows the Intent to the interstitial
 * manager and picks a target: a parsed deep link for ACTION_VIEW, a share target for ACTION_SEND,
 * a mono gallery, or the menu. Most targets pass through wrapWithWizard, which swaps in a
 * WizardActivity Intent carrying the real target when the wizard criterion asks for it.
 */
package mobi.garlavel.splash;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import androidx.core.app.TaskStackBuilder;

import co.milavia.bricks.Assert;
import co.milavia.bricks.note.controller.NoteController;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.app.AppOpenSourceController;
import mobi.garlavel.app.Navigator;
import mobi.garlavel.app.controllers.ApplicationController;
import mobi.garlavel.di.scope.ActivityScope;
import mobi.garlavel.gallery.Gallery;
import mobi.garlavel.gallery.MonoGalleryIntentInfo;
import mobi.garlavel.gallery.recommended.RootMenuItemProvider;
import mobi.garlavel.interstitial.InterstitialOnStartManager;
import mobi.garlavel.profile.wizard.WizardActivity;
import mobi.garlavel.profile.wizard.WizardCriterion;
import mobi.garlavel.profile.wizard.WizardEventsTracker;
import mobi.garlavel.util.deeplink.DeepLinkingProcessor;

/**
 * Scoped to a single activity. The held Activity serves both as the Context for every Intent built
 * here and as the activity that gets finished.
 */
@ActivityScope
public class StartIntentHandler {
    private final Activity activity;
    private final DeepLinkingProcessor deepLinkingProcessor;
    private final AppOpenSourceController appOpenSourceController;
    private final ApplicationController applicationController;
    private final WizardCriterion wizardCriterion;
    private final WizardEventsTracker wizardEventsTracker;
    private final InterstitialOnStartManager interstitialOnStartManager;
    private final RootMenuItemProvider rootMenuItemProvider;

    @Inject
    public StartIntentHandler(Activity activity, DeepLinkingProcessor deepLinkingProcessor, AppOpenSourceController appOpenSourceController,
            ApplicationController applicationController, WizardEventsTracker wizardEventsTracker, WizardCriterion wizardCriterion,
            InterstitialOnStartManager interstitialOnStartManager, RootMenuItemProvider rootMenuItemProvider) {
        this.activity = activity;
        this.deepLinkingProcessor = deepLinkingProcessor;
        this.appOpenSourceController = appOpenSourceController;
        this.applicationController = applicationController;
        this.wizardCriterion = wizardCriterion;
        this.wizardEventsTracker = wizardEventsTracker;
        this.interstitialOnStartManager = interstitialOnStartManager;
        this.rootMenuItemProvider = rootMenuItemProvider;
    }

    /**
     * A null action matches neither ACTION_VIEW nor ACTION_SEND, so such an Intent goes to the
     * mono-gallery check and otherwise to the menu.
     */
    public void processIntent(final Intent intent) {
        String action = intent.getAction();

        if (!applicationController.isUISessionInited()) {
            // The copy keeps the action, data and extras, so SplashActivity receives the same
            // launch request. setComponent turns the copy into an explicit Intent for
            // SplashActivity.
            Intent startupIntent = new Intent(intent);
            startupIntent.setComponent(new ComponentName(activity, SplashActivity.class));
            activity.startActivity(startupIntent);
            // If SplashActivity itself is the activity here, it would be redirecting to a new
            // SplashActivity; that case is reported through Assert.fail before finishing.
            if (activity instanceof SplashActivity) {
                Assert.fail("Case has not worked with SplashActivity");
            }
            activity.finish();
            return;
        }

        // This is reached only with an initialised UI session, so the interstitial manager never
        // sees an Intent that is just being redirected to SplashActivity.
        interstitialOnStartManager.onNewIntent(intent);

        if (Intent.ACTION_VIEW.equals(action)) {
            // The activity is finished inside each callback, not after processLink returns, so it
            // stays open until one of the callbacks runs.
            deepLinkingProcessor.processLink(activity, intent, true, new DeepLinkingProcessor.DeepLinkParseCallback() {
                @Override
                public void onSuccess(Intent deepLinkIntent) {
                    // A null result is treated as a malformed link: the user is notified and the
                    // root main menu is used instead. That fallback still goes through the parent
                    // and wizard checks below.
                    if (deepLinkIntent == null) {
                        NoteController.toasts().showNotification(activity, R.string.error_deeplinking_malformed_link);

                        deepLinkIntent = Navigator.navigateToMenu(activity, rootMenuItemProvider.provideRootMainMenuItem());
                    }

                    // When a parent Intent is stored, TaskStackBuilder starts the parent and the
                    // deep link together, placing the parent beneath the link in the task. This
                    // path skips the wizard.
                    if (deepLinkIntent.hasExtra("intent.parent.activity")) {
                        TaskStackBuilder.create(activity)
                                .addNextIntent(deepLinkIntent.<Intent>getParcelableExtra("intent.parent.activity"))
                                .addNextIntent(deepLinkIntent)
                                .startActivities();
                    } else {
                        Intent wizardIntent = wrapWithWizard(deepLinkIntent);

                        activity.startActivity(wizardIntent);
                    }
                    // Runs only when the app was opened by a deep link. It refreshes with the
                    // unwrapped deep-link Intent, even when a wizard Intent was the one started.
                    if (appOpenSourceController.getLaunchType() == AppOpenSourceController.LaunchType.DEEPLINK) {
                        appOpenSourceController.refreshIntent(deepLinkIntent);
                    }
                    activity.finish();
                }

                @Override
                public void onFailure() {
                    // Falls back to a menu derived from the original Intent; the callback can read
                    // that Intent because the parameter is final.
                    Intent menuIntent = Navigator.forwardToMenu(activity, intent, rootMenuItemProvider);
                    menuIntent = wrapWithWizard(menuIntent);
                    activity.startActivity(menuIntent);
                    activity.finish();
                }
            });
        } else {
            Intent new_intent;
            boolean needsWizard = true;
            if (Intent.ACTION_SEND.equals(action)) {
                new_intent = Navigator.forwardSend(activity, intent);
            } else if (intent.getSerializableExtra("intent.gallery.type") == Gallery.NonMenuType.TYPE_MONO) {
                new_intent = Navigator.navigateToMonoGallery(activity, intent.<MonoGalleryIntentInfo>getParcelableExtra("ARG_INTENT_INFO"));
                needsWizard = false;
            } else {
                new_intent = Navigator.forwardToMenu(activity, intent, rootMenuItemProvider);
            }
            if (needsWizard) {
                new_intent = wrapWithWizard(new_intent);
            }

            // A SecurityException from starting the target is reported through Assert.fail and
            // replaced by the root main menu, which is started without the wizard.
            try {
                activity.startActivity(new_intent);
            } catch (SecurityException e) {
                Assert.fail(e);
                activity.startActivity(Navigator.navigateToMenu(activity, rootMenuItemProvider.provideRootMainMenuItem()));
            }
            activity.finish();
        }
    }

    /**
     * Every call that wraps also records a wizard start. For example, when the wizard is needed,
     * an ACTION_SEND target becomes a WizardActivity Intent holding it under
     * WizardActivity.INTENT_EXTRA; otherwise the same Intent object is returned.
     */
    private Intent wrapWithWizard(Intent intent) {
        if (wizardCriterion.isWizardNeedShow()) {
            Intent wizardWrapper = new Intent(activity, WizardActivity.class);
            wizardWrapper.putExtra("WizardActivity.INTENT_EXTRA", intent);
            wizardEventsTracker.trackWizardStarted();
            return wizardWrapper;
        } else {
            return intent;
        }
    }
}
