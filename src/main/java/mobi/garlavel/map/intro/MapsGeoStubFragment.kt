/*
 * Shows a stub screen that asks the user to turn on location before the map opens, and leaves it
 * on resume when the geo criterion says the stub is not needed. The continue button first enables
 * location sending in MapsPrefsCache. It then starts a geo check and opens the map, launches
 * PermissionActivity for fine location, or opens the system location settings. The permission
 * result comes back through handleActivityResult, which logs the outcome and opens the map only on
 * RESULT_OK. View references are bound in onViewCreated and cleared in onDestroyView.
 */
package mobi.garlavel.map.intro

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.gnext.x.R
import mobi.garlavel.map.GeoAnalyticsManager
import mobi.garlavel.map.GeoCriterion
import mobi.garlavel.map.GeoSender
import mobi.garlavel.map.MapUtils
import mobi.garlavel.permission.PermissionActivity
import javax.inject.Inject
import mobi.garlavel.legal.LegalInfoInteractor
import mobi.garlavel.main.NewMenuFragment
import co.milavia.bricks.extras.os.IntentsMonitor
import mobi.garlavel.app.Navigator
import mobi.garlavel.map.cache.MapsPrefsCache
import resources.ResourceOptions
import resources.ViewStubs

class MapsGeoStubFragment : NewMenuFragment() {
    @Inject
    lateinit var geoSender: GeoSender

    @Inject
    lateinit var geoCriterion: GeoCriterion

    @Inject
    lateinit var mapsPrefsCache: MapsPrefsCache

    @Inject
    lateinit var geoAnalyticsManager: GeoAnalyticsManager

    @Inject
    lateinit var legalInfoInteractor: LegalInfoInteractor

    /**
     * Set in onViewCreated and nulled in onDestroyView, so the fragment holds no views between
     * view lifetimes; the null checks below rely on this.
     */
    private var toolbar: Toolbar? = null
    private var continueButton: Button? = null
    private var termsView: TextView? = null

    private fun onPrivacyClick() {
        legalInfoInteractor.openPrivacyPolicy()
    }

    private fun onTosClick() {
        legalInfoInteractor.openTermsOfService()
    }

    private fun navigateToMap() {
        // Shared by the resume skip, the button's ready path and the permission-granted result, so
        // all three reach the map the same way.
        navigationControllerProxy.processStartIntent(Navigator.navigateToMaps(requireContext(), true))
    }

    private fun createLocationSettingsIntent(): Intent {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // NO_HISTORY keeps the settings screen out of the back stack once the user leaves it.
        // NEW_DOCUMENT opens it as its own document.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_NO_HISTORY)
        return intent
    }

    private fun requestLocationPermission() {
        geoAnalyticsManager.trackPermissionRequested()
        // The request code ties the PermissionActivity result back to handleActivityResult below.
        startActivityForResult(
            Intent(activity, PermissionActivity::class.java)
                .putExtra("intent.permission", Manifest.permission.ACCESS_FINE_LOCATION),
            REQUEST_CODE_ANDROID_LOCATION_PERMISSION
        )
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK for this request code counts as a grant. Any other result code for it is
        // logged as a denial, and other request codes go to the superclass.
        if (requestCode == REQUEST_CODE_ANDROID_LOCATION_PERMISSION && resultCode == Activity.RESULT_OK) {
            geoAnalyticsManager.trackPermissionGranted()
            navigateToMap()
        } else if (requestCode == REQUEST_CODE_ANDROID_LOCATION_PERMISSION) {
            geoAnalyticsManager.trackPermissionDenied()
        } else {
            super.handleActivityResult(requestCode, resultCode, data)
        }
    }

    override fun getToolbar(): Toolbar? {
        return toolbar
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.map_permission_stub, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        toolbar = null
        continueButton = null
        termsView = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so coming back from settings or the permission screen can move
        // straight on to the map once the criterion no longer asks for the stub.
        if (!geoCriterion.shouldShowRequestGeoStub(requireActivity())) {
            geoSender.tryToStartGeoCheck()
            navigateToMap()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        toolbar = view.findViewById(R.id.toolbar)
        continueButton = view.findViewById(R.id.btnGoToMaps)
        termsView = view.findViewById(R.id.geoTerms)
        // getToolbar() returns this field, so the toolbar is bound before super.onViewCreated
        // runs.
        super.onViewCreated(view, savedInstanceState)
        geoAnalyticsManager.trackScreen("map_geo_stub_screen")
        if (continueButton != null) {
            continueButton!!.setOnClickListener {
                // Stored before the checks, so sending stays enabled on all three branches, even
                // if the permission is later denied.
                mapsPrefsCache.setLocationSendingEnabled(true)
                // Branches run in order. With location on and permission held, the map opens.
                // Otherwise, if a permission prompt can be shown, it is requested. Failing both,
                // the system location settings open.
                if (geoCriterion.isLocationEnabledOnPhone &&
                    geoCriterion.hasGeoPermission()
                ) {
                    geoSender.tryToStartGeoCheck()
                    navigateToMap()
                } else if (geoCriterion.canShowGeoPermission(requireActivity())) {
                    requestLocationPermission()
                } else {
                    val intent = createLocationSettingsIntent()
                    IntentsMonitor.trackIntent(intent)
                    startActivity(intent)
                }
            }
        }
        if (termsView != null) {
            termsView!!.movementMethod = LinkMovementMethod.getInstance()
            termsView!!.text = MapUtils.createSpannedTermsString(
                requireContext(),
                ::onTosClick,
                ::onPrivacyClick
            )
        }
        ViewStubs.Shared.create()
            .withOptions(ResourceOptions.create(toolbarSpace = true)).applyTo(view)
    }

    companion object {
        /**
         * Same value as MapsIntroFragment's request code; each fragment receives only its own
         * results.
         */
        private const val REQUEST_CODE_ANDROID_LOCATION_PERMISSION = 18892
    }
}
