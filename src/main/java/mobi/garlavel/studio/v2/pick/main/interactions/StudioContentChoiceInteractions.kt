/*
 * Bridges the content picker to the editing screen. copyContentForEditing copies the chosen media
 * into the app cache and emits the content pointing at that copy. goToEditing records an analytics
 * event for the chosen content and then opens the editing fragment, either on top of the back
 * stack or as a new root.
 */
package mobi.garlavel.studio.v2.pick.main.interactions

import android.app.Activity
import android.net.Uri
import co.`milavia`.bricks.extras.utils.UriUtils.copyFile
import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.arch.intent.Interactions
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.studio.StudioAnalyticsManager
import mobi.garlavel.studio.v2.editing.StudioEditingFragment
import mobi.garlavel.studio.v2.main.model.StudioMediaContent

class StudioContentChoiceInteractions @Inject constructor(
    private val activity: Activity,
    private val studioAnalyticsManager: StudioAnalyticsManager,
    private val rootNavigationController: RootNavigationController
): Interactions {

    /**
     * Produces the same content with its uri replaced by the given one.
     */
    private fun copyContentWithUri(
        studioContent: StudioMediaContent,
        uri: Uri
    ) = studioContent.copy(uri = uri)

    /**
     * Copies from the content's current uri into activity.cacheDir under a fixed name, so every
     * call targets the same file name; each Uri the copy emits becomes the content with that uri.
     */
    fun copyContentForEditing(studioContent: StudioMediaContent): Observable<StudioMediaContent> =
        copyFile(
            studioContent.uri,
            activity,
            activity.cacheDir,
            "editing_tempfile"
        ).map { copyContentWithUri(studioContent, it) }

    /**
     * The analytics event is sent before navigating. With backStack left at true the editor is
     * pushed through navigateTo; with false it is opened through newRoot instead.
     */
    fun goToEditing(studioContent: StudioMediaContent, backStack: Boolean = true) {
        studioAnalyticsManager.trackStudioContentChoosed(
            StudioAnalyticsManager.mapTypeForAnalytics(studioContent.mimeType),
            studioContent.id,
            studioContent.source
        )
        if (backStack) {
            rootNavigationController.navigateTo(
                "StudioEditingFragment", StudioEditingFragment.fillArgs(studioContent)
            )
        } else {
            rootNavigationController.newRoot(
                "StudioEditingFragment", StudioEditingFragment.fillArgs(studioContent)
            )
        }
    }

}
