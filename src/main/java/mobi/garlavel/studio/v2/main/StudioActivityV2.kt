/*
 * Opens the studio screen and decides what it starts with. On create, a logged-out user is sent to
 * the auth screen, and the view model's isInAuthMode flag stops a second launch while the flag
 * stays true. Content is routed only after a successful auth result, or on a fresh start when the
 * user is already logged in. Routing opens a scheduled post for editing, imports shared text or
 * stream content, or else starts an empty studio. The navigation controller follows resume and
 * pause, and a successful publish result closes the activity.
 */
package mobi.garlavel.studio.v2.main

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.app.GarlaVelActivity
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.profile.schedule.ScheduleContentInfo
import mobi.garlavel.social.auth.AuthActivity
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.social.share.ShareUtils
import mobi.garlavel.studio.ab.StudioCriterion
import mobi.garlavel.studio.v2.main.interactions.StudioOpenInteractions
import mobi.garlavel.studio.v2.main.model.StudioMediaContent
import mobi.garlavel.studio.v2.main.viewmodel.StudioAuthViewModel

class StudioActivityV2 : GarlaVelActivity() {

    companion object {
        const val SCHEDULED_POST_INFO_KEY = "scheduled_post_info_key"
        const val REQUEST_PUBLISH = 9235
    }

    @Inject
    lateinit var authSessionManager: AuthSessionManager

    @Inject
    lateinit var studioAuthViewModel: Lazy<StudioAuthViewModel>
    /**
     * Dagger Lazy builds the view model on first access and returns that same instance on later
     * calls.
     */
    private val authViewModel get() = studioAuthViewModel.get()

    @Inject
    lateinit var studioOpenInteractions: StudioOpenInteractions

    @Inject
    lateinit var rootNavigationController: RootNavigationController

    @Inject
    lateinit var studioCriterion: StudioCriterion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_studio_v2)
        // A logged-out user never reaches handleIntentContent here; routing waits for the auth
        // result in onActivityResult.
        if (!authSessionManager.isUserLoggedIn) {
            if (!authViewModel.isInAuthMode) {
                authViewModel.isInAuthMode = true
                // 9234 is the request code of the authorization screen
                startActivityForResult(AuthActivity.createAuthIntent(this, "add_meme"), 9234)
            }
        } else if (savedInstanceState == null) {
            // Skipped when state is restored, so a recreated activity does not import or open the
            // same content a second time.
            handleIntentContent()
        }
    }

    override fun onResume() {
        super.onResume()
        rootNavigationController.resume()
    }

    override fun onPause() {
        rootNavigationController.pause()
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The flag is cleared for any auth result. Only RESULT_OK continues to routing, and a
        // cancel or failure closes the studio. The return keeps this request code from reaching
        // super.
        if (requestCode == 9234) {
            authViewModel.isInAuthMode = false
            if (resultCode == Activity.RESULT_OK) {
                handleIntentContent()
            } else {
                finish()
            }
            return
        }
        // Only a successful publish closes the studio; other publish results fall through to
        // super.
        if (requestCode == REQUEST_PUBLISH && resultCode == Activity.RESULT_OK) {
            finish()
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun handleIntentContent() {
        // A scheduled post extra takes precedence over any shared text or stream extras in the
        // same intent.
        val scheduleContentInfo = intent.getParcelableExtra<ScheduleContentInfo>(SCHEDULED_POST_INFO_KEY)
        when {
            scheduleContentInfo != null -> {
                studioOpenInteractions.goToScheduledContentEdit(scheduleContentInfo)
            }
            else -> {
                val studioMediaContent = createContentFromIntent()
                if (studioMediaContent != null) {
                    studioOpenInteractions.importContent(studioMediaContent)
                } else {
                    studioOpenInteractions.startStudio()
                }
            }
        }
    }

    private fun createContentFromIntent(): StudioMediaContent? {
        // Shared text wins over a stream: when text is present, its extracted URL replaces the
        // stream URI. If no URL comes out of the text, the result is null even when a stream was
        // attached.
        val textField = intent.getStringExtra(Intent.EXTRA_TEXT)
        var contentUri: Uri? = intent.getParcelableExtra(Intent.EXTRA_STREAM)
        if (!textField.isNullOrEmpty()) {
            val text = ShareUtils.getUrlFromShareString(textField)
            contentUri = if (text.isNullOrEmpty()) {
                null
            } else {
                Uri.parse(text)
            }
        } else if (contentUri == null) {
            return null
        }
        contentUri?.let { uri ->
            val uid = intent.getStringExtra(Intent.EXTRA_UID) ?: uri.toString()
            // An intent with no type is treated as text/plain.
            val mimeType = intent.type ?: "text/plain"
            return StudioMediaContent(
                uid,
                uri,
                mimeType,
                "share"
            )
        }
        return null
    }
}
