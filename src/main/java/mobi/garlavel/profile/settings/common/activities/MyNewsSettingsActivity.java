/*
 * Opens the news-type settings screen by first fetching the user's disabled news types. Only after
 * that does it add MyNewsSettingsFragment, with that list, into the single-fragment layout. The
 * request is made only on a fresh start; after recreation the fragment manager restores the
 * fragment already added. If the fetch fails the activity closes, so the settings screen never
 * appears without the current list.
 */
package mobi.garlavel.profile.settings.common.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

import mobi.garlavel.app.GarlaVelActivity;
import mobi.garlavel.rest.content.DisabledNewsTypes;
import mobi.garlavel.rest.retrofit.FailoverGarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;
import mobi.garlavel.rest.retrofit.RestResponse;

public class MyNewsSettingsActivity extends GarlaVelActivity {

    /**
     * The callback is static, so it keeps no reference to any activity instance; the activity is
     * passed into each callback method instead.
     */
    private static final GarlaVelRestCallback<DisabledNewsTypes, MyNewsSettingsActivity> disabledTypesCallback = new FailoverGarlaVelRestCallback<DisabledNewsTypes, MyNewsSettingsActivity>() {
        @Override
        public void onError(MyNewsSettingsActivity commonSettingsActivity) {
            super.onError(commonSettingsActivity);
            commonSettingsActivity.finish();
        }

        @Override
        public void onSuccessResponse(MyNewsSettingsActivity commonSettingsActivity, int code, RestResponse<DisabledNewsTypes> response) {
            super.onSuccessResponse(commonSettingsActivity, code, response);

            FragmentManager fragmentManager = commonSettingsActivity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The response set is copied into a new ArrayList for newInstance. The tag names the
            // fragment inside the fragment manager.
            transaction.add(com.gnext.x.R.id.fragment, MyNewsSettingsFragment.newInstance(new ArrayList<>(response.data.disabled_types)), "MY_NEWS_SETTINGS_FRAGMENT");
            transaction.commit();
        }
    }.useToasts();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(com.gnext.x.R.layout.single_fragment_activity);

        // Skipped on recreation, because the fragment added by the earlier success is restored
        // together with the activity.
        if (savedInstanceState == null) {
            GarlaVelRestRequest.Users.getDisabledNewsTypes(this, "GET_DISABLED_NEWS_TYPES_TAG", disabledTypesCallback);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow behaves like back.
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
