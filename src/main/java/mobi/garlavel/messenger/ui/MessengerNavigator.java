/*
 * Drives screen changes inside MessengerBaseActivity and returns results to whatever started it.
 * Static intent builders store a fragment tag under the key from getFragmentKey. When the activity
 * is created, handleMessengerActivityCreated reads that tag, has MessengerFragmentCreator build
 * the fragment, merges arguments and adds it through FragmentNavigator under the same tag;
 * getFragment later looks it up by that tag. The goBackAfter methods set RESULT_OK with extras
 * under the public constant keys and then finish the activity.
 */
package mobi.garlavel.messenger.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.mopub.common.VisibleForTesting;

import javax.inject.Inject;

import mobi.garlavel.app.Navigator;
import mobi.garlavel.di.scope.ActivityScope;
import mobi.garlavel.messenger.MessengerBaseActivity;
import mobi.garlavel.messenger.ui.base.FragmentNavigator;
import mobi.garlavel.messenger.ui.registration.confirm.MessengerConfirmScreenFragment;
import mobi.garlavel.messenger.ui.registration.phone.navigator.MessengerRegistrationNavigator;
import mobi.garlavel.model.UserInfo;

@ActivityScope
public class MessengerNavigator implements MessengerRegistrationNavigator {

    /**
     * Public request codes and extra keys; the request codes are not used in this class, while the
     * three string keys name the extras put into result intents below.
     */
    public static final int REGISTRATION_CODE = 1001;
    public static final int COUNTRY_CODE = 1002;
    public static final String COUNTRY_CODE_DATA = "country_code";
    public static final String COUNTRY_NAME_DATA = "country_name";
    public static final String CHANGED_PHONE = "changed_phone";
    private final AppCompatActivity activity;
    private final FragmentNavigator fragmentNavigator;
    private final MessengerFragmentCreator fragmentCreator;

    @Inject
    public MessengerNavigator(AppCompatActivity activity, FragmentNavigator fragmentNavigator,
                              MessengerFragmentCreator fragmentCreator) {
        this.activity = activity;
        this.fragmentNavigator = fragmentNavigator;
        this.fragmentCreator = fragmentCreator;
    }

    /**
     * The same key writes the tag in the intent builders and reads it in
     * handleMessengerActivityCreated and getFragment, so changing it affects all three.
     */
    @VisibleForTesting
    public static String getFragmentKey() {
        return "messenger_fragment";
    }

    public static Intent getRegistrationIntent(Context context) {
        Intent intent = new Intent(context, MessengerBaseActivity.class);
        intent.putExtra(getFragmentKey(), "FRAGMENT_KEY_REGISTRATION");
        return intent;
    }

    public static Intent getCountrySelectorIntent(Context context) {
        Intent intent = new Intent(context, MessengerBaseActivity.class);
        intent.putExtra(getFragmentKey(), "FRAGMENT_KEY_COUNTRY_SELECTOR");
        return intent;
    }

    /**
     * Looks up the fragment by the tag stored in the launching intent, which is the tag
     * handleMessengerActivityCreated used when adding it.
     */
    @VisibleForTesting
    public static Fragment getFragment(MessengerBaseActivity activity) {
        Intent intent = activity.getIntent();
        String fragmentKey = intent.getStringExtra(getFragmentKey());
        return activity.getSupportFragmentManager().findFragmentByTag(fragmentKey);
    }

    @Override
    public void openConfirmScreen(String phone) {
        // The confirm screen receives the number under the argument key phoneNumber.
        Bundle bundle = new Bundle();
        bundle.putString("phoneNumber", phone);
        Fragment fragment = new MessengerConfirmScreenFragment();
        fragment.setArguments(bundle);
        fragmentNavigator.addFragment(fragment, true, true);
    }

    public void goBack() {
        activity.onBackPressed();
    }

    public void goBackAfterChoosingCountry(String countryName, String countryCode) {
        Intent orderIntent = new Intent();
        orderIntent.putExtra(COUNTRY_CODE_DATA, countryCode);
        orderIntent.putExtra(COUNTRY_NAME_DATA, countryName);
        activity.setResult(Activity.RESULT_OK, orderIntent);

        finishCurrentActivity();
    }

    public void finishCurrentActivity() {
        activity.finish();
    }

    @Override
    public void goBackAfterPhoneConfirmation(@Nullable String phoneNumber) {
        Intent orderIntent = new Intent();
        orderIntent.putExtra(CHANGED_PHONE, phoneNumber);
        activity.setResult(Activity.RESULT_OK, orderIntent);

        finishCurrentActivity();
    }

    /**
     * Returns true when the screen is in place. On recreation the fragment manager restores
     * fragments, so nothing is added again and a duplicate is avoided. Returns false when the
     * intent has no tag or the creator knows no fragment for it, leaving the caller to decide what
     * to do.
     */
    public boolean handleMessengerActivityCreated(Bundle savedInstanceState) {
        //not to handle anything if activity recreates
        if (savedInstanceState != null) {
            return true;
        }
        Intent intent = activity.getIntent();
        if (intent.hasExtra(getFragmentKey())) {
            String fragmentTag = intent.getStringExtra(getFragmentKey());
            Fragment fragment = fragmentCreator.createFragmentByTag(fragmentTag);
            if (fragment == null) {
                return false;
            }
            handleIntentData(intent, fragment);
            fragmentNavigator.addFragment(fragment, false, true, fragmentTag);
            return true;
        }
        return false;
    }

    private void handleIntentData(Intent intent, Fragment fragment) {
        // Extras under data are copied first and the creator's own arguments second, so on a
        // duplicate key the creator's value wins. Example: data has phone=A, creator args have
        // phone=B, the fragment ends up with phone=B.
        Bundle dataFromIntent = intent.getBundleExtra("data");
        Bundle argsFromFragmentCreator = fragment.getArguments();
        Bundle argsWrapper = new Bundle();
        if (dataFromIntent != null) {
            argsWrapper.putAll(dataFromIntent);
        }
        if (argsFromFragmentCreator != null) {
            argsWrapper.putAll(argsFromFragmentCreator);
        }
        fragment.setArguments(argsWrapper);
    }

    public void openProfile(String uid) {
        // Only uid is filled in; every other profile field keeps the default of a new UserInfo.
        UserInfo userInfo = new UserInfo();
        userInfo.uid = uid;
        Intent intent = Navigator.navigateToProfile(activity, userInfo);
        activity.startActivity(intent);
    }
}
