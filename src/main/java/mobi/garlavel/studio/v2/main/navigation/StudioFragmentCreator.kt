/*
 * Builds studio screen fragments for a navigation layer that asks by screen key. supports reports
 * whether a key is in the table. getFragment creates a new fragment for a known key and sets its
 * arguments from whatever came with the navigation call. An unknown key gives null.
 */
package mobi.garlavel.studio.v2.main.navigation

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import javax.inject.Inject
import mobi.garlavel.main.menu.navigation.fragments.FragmentCreator
import mobi.garlavel.studio.v2.categories.StudioCategoriesFragment
import mobi.garlavel.studio.v2.editing.StudioEditingFragment
import mobi.garlavel.studio.v2.importing.StudioImportFragment
import mobi.garlavel.studio.v2.pick.main.StudioContentChoiceFragment
import mobi.garlavel.studio.v2.preview.StudioPreviewFragment
import mobi.garlavel.studio.v2.publish.StudioPublishFragment
import mobi.garlavel.studio.v2.publish.StudioScheduledPostEditFragment

/**
 * Makes the studio screens the studio interactions open by screen key. The Bundle the screen is
 * opened with becomes the fragment's arguments.
 */
class StudioFragmentCreator @Inject constructor() : FragmentCreator {

    /**
     * Constructor references, so each lookup creates a new fragment instance rather than reusing
     * one; a key listed twice keeps only its last entry.
     */
    private val creators: Map<String, () -> Fragment> = mapOf(
        StudioContentChoiceFragment.TAG to ::StudioContentChoiceFragment,
        StudioEditingFragment.TAG to ::StudioEditingFragment,
        StudioPreviewFragment.TAG to ::StudioPreviewFragment,
        StudioPublishFragment.TAG to ::StudioPublishFragment,
        StudioCategoriesFragment.TAG to ::StudioCategoriesFragment,
        StudioScheduledPostEditFragment.TAG to ::StudioScheduledPostEditFragment,
        StudioImportFragment.TAG to ::StudioImportFragment
    )

    override fun supports(key: String): Boolean = creators.containsKey(key)

    override fun getFragment(screenKey: String, args: Any?, intent: Intent?): Fragment? {
        val fragment = creators[screenKey]?.invoke() ?: return null
        // A Bundle is copied, so later changes to the caller's Bundle don't reach the fragment. An
        // Intent gives its extras, or an empty Bundle when it has none. Anything else, null
        // included, gives an empty Bundle, so arguments are never null.
        fragment.arguments = when (args) {
            is Bundle -> Bundle(args)
            is Intent -> args.extras ?: Bundle()
            else -> Bundle()
        }
        return fragment
    }
}
