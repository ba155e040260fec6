/*
 * Shows the current region in a debug-drawer row and lets the tester pick another from a dialog
 * listing the regions of the current config. Picking a different region re-identifies it through
 * the region manager, starts the splash reset intent and finishes the hosting activity. Picking
 * the same region or cancelling changes nothing. The ButterKnife binding made in onCreateView is
 * released and nulled in onClosed.
 */
package mobi.garlavel.debugpanel.modules

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import io.palaima.debugdrawer.base.DebugModuleAdapter
import mobi.garlavel.R
import mobi.garlavel.app.Navigator
import mobi.garlavel.config.ConfigProvider
import mobi.garlavel.international.chooser.RegionChooseDialogFragment
import mobi.garlavel.international.chooser.RegionChooseListener
import mobi.garlavel.international.manager.RegionManager
import mobi.garlavel.rest.content.Region
import mobi.garlavel.view.settings.SettingsItemLayout

class RegionChooseModule(
    private val activity: AppCompatActivity,
    private val regionManager: RegionManager
) : DebugModuleAdapter() {

    private var unbinder: Unbinder? = null

    @BindView(R.id.countrySettings)
    protected lateinit var countrySettings: SettingsItemLayout

    private val regionChooseListener = object : RegionChooseListener {

        override fun onRegionChosen(country: Region) {
            // Re-selecting the region already in use skips the restart entirely.
            if (country != regionManager.currentRegion) {
                regionManager.identifyRegion(country)
                // The splash intent is started before finish, so the host activity closes only
                // after the restart has been requested.
                activity.startActivity(Navigator.resetToSplash(activity))
                activity.finish()
            }
        }

        override fun onRegionChooserCanceled() {
            // no op
        }
    }

    @OnClick(R.id.countrySettings)
    fun onChooseRegionClick() {
        val dialogFragment = RegionChooseDialogFragment
            .instance(ConfigProvider.currentConfig.regions)
        dialogFragment.setRegionChooseListener(regionChooseListener)
        dialogFragment.show(activity.supportFragmentManager, "DIALOG_CHOOSER")
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.dp_region_choose_module, parent, false)
        unbinder = ButterKnife.bind(this, view)
        // With no current region, the row keeps the bottom text from its layout.
        regionManager.currentRegion?.let { nonNullCountry ->
            countrySettings.setBottomText(nonNullCountry.getRegionName(activity))
        }
        return view
    }

    override fun onClosed() {
        // The ?. call and the nulling let onClosed run twice, or before onCreateView, without
        // throwing.
        unbinder?.unbind()
        unbinder = null
        super.onClosed()
    }

    companion object
}
