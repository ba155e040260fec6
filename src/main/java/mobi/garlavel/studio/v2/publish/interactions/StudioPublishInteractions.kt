package mobi.garlavel.studio.v2.publish.interactions

import javax.inject.Inject
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.studio.v2.categories.StudioCategoriesFragment
import mobi.garlavel.studio.v2.main.model.StudioPublishContent

/**
 * The publish info filled in on the publish screen goes on to the categories screen, which starts
 * the upload.
 */
class StudioPublishInteractions @Inject constructor(
    private val rootNavigationController: RootNavigationController
) {

    fun processPublishInfo(studioPublishContent: StudioPublishContent) {
        rootNavigationController.navigateTo(
            StudioCategoriesFragment.TAG,
            StudioCategoriesFragment.fillArgs(studioPublishContent)
        )
    }
}
