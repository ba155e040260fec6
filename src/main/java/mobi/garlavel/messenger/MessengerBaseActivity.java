/*
 * Sets up the messenger host. On create it binds the layout's views, gives the toolbar and the ad
 * frame to their helpers, and lets the navigator put up the first screen. Later lifecycle calls
 * pause, resume and release the banner in step. Results from other activities go to the shared
 * result manager, and the toolbar's home button goes back through the navigator.
 */
package mobi.garlavel.messenger;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import javax.inject.Inject;

import mobi.garlavel.KeyboardController;
import mobi.garlavel.R;
import mobi.garlavel.ads.report.BannerAdReportController;
import mobi.garlavel.app.GarlaVelActivity;
import mobi.garlavel.gallery.items.ActivityResultManager;
import mobi.garlavel.main.ad.BannerAdController;
import mobi.garlavel.messenger.ui.MessengerNavigator;
import mobi.garlavel.messenger.ui.MessengerToolbarHelper;
import mobi.garlavel.messenger.ui.common.ActivityViewModelContainer;
import mobi.garlavel.view.FrameLayoutEx;

/**
 * Hosts one messenger screen (phone registration, country selector) under a toolbar, with a
 * banner below. Which screen it shows comes from its intent (see MessengerNavigator); an intent
 * that names none closes it.
 */
public class MessengerBaseActivity extends GarlaVelActivity {

    @Inject
    ActivityViewModelContainer activityViewModelContainer;
    @Inject
    MessengerToolbarHelper messengerToolbarHelper;
    @Inject
    MessengerNavigator messengerNavigator;
    @Inject
    ActivityResultManager activityResultManager;
    @Inject
    KeyboardController keyboardController;
    @Inject
    BannerAdReportController bannerAdReportController;
    @Inject
    BannerAdController bannerAdController;

    Toolbar mToolbar;
    FrameLayoutEx adFrame;

    @Nullable
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messenger);
        // The binding fills mToolbar and adFrame, so it must run before the helpers below receive
        // them; it is kept so onDestroy can release the views.
        unbinder = new MessengerBaseActivity_ViewBinding(this);

        messengerToolbarHelper.attach(mToolbar);
        bannerAdController.attach(adFrame);
        bannerAdReportController.bind(adFrame);

        // finish() runs after the helpers were attached, so the teardown in onDestroy also covers
        // a start that shows no screen.
        if (!messengerNavigator.handleMessengerActivityCreated(savedInstanceState)) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        bannerAdController.resumeAd();
    }

    @Override
    protected void onPause() {
        bannerAdController.pauseAd();
        // The keyboard is hidden on every pause, using whichever view has focus at that moment.
        keyboardController.hideKeyboard(getCurrentFocus());
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The ad parts are released in the reverse order of their setup in onCreate, before the
        // views they were given are unbound.
        bannerAdReportController.destroy();
        bannerAdController.detach();
        if (unbinder != null) {
            unbinder.unbind();
            // Reset after unbinding so the views are released only once.
            unbinder = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Super comes first so the fragments get the result through the base class; the shared
        // manager then gets the same result.
        activityResultManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes back through the messenger's own navigation and consumes the event;
        // any other item falls through to the default handling.
        if (item.getItemId() == android.R.id.home) {
            messengerNavigator.goBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
