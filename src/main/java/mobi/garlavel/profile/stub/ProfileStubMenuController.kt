/*
 * Builds and handles the options menu of the signed-out profile screen: it picks a menu resource
 * by feature flags, opens the support or settings screen from item clicks, and fades toolbar icons
 * by alpha.
 */
package mobi.garlavel.profile.stub

import android.app.Activity
import android.content.Intent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import javax.inject.Inject
import javax.inject.Named
import mobi.garlavel.R
import mobi.garlavel.search.explore.ExploreMainPageCriterion
import mobi.garlavel.settings.SettingsActivity
import mobi.garlavel.support.SupportActivity

class ProfileStubMenuController @Inject constructor(private val activity: Activity,

                                                    @Named("newSectionNamesAuthCriterion")
                                                    private val isSectionOptionMenuEnabled: Boolean,
                                                    private val exploreMainPageCriterion: ExploreMainPageCriterion) {

    private fun startActivity(activityClass: Class<*>) {
        activity.startActivity(Intent(activity, activityClass))
    }

    fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The explore check wins over the injected flag; for example, with both true the more
        // single-button menu is inflated.
        val menuId = when {
            exploreMainPageCriterion.isExploreMainPageEnabled() -> R.menu.profile_stub_more_single_button
            isSectionOptionMenuEnabled -> R.menu.profile_stub_new_single_button
            else -> R.menu.profile_stub_new
        }
        inflater.inflate(menuId, menu)
    }

    /**
     * Returns false for any other id, leaving the click unhandled here.
     */
    fun onOptionsItemSelected(item: MenuItem): Boolean {
        var result = false
        when (item.itemId) {
            R.id.profileSupport -> {
                startActivity(SupportActivity::class.java)
                result = true
            }

            R.id.profileSettings -> {
                startActivity(SettingsActivity::class.java)
                result = true
            }
        }
        return result
    }

    /**
     * Each item is looked up by id and skipped when it is absent from the inflated menu or has no
     * icon; alpha is a Drawable alpha from 0 to 255.
     */
    fun setMenuItemsAlpha(menu: Menu, alpha: Int) {
        menu.findItem(R.id.profileMainSettings)?.icon?.alpha = alpha
        menu.findItem(R.id.profileMore)?.icon?.alpha = alpha
    }
}
