/*
 * Saves a content item to storage, asking for the storage write permission through a separate
 * activity when it is missing. save either gives the item to the view model straight away
 * (prepare, then savePrepared with the tracking from-value) or starts PermissionActivity for
 * result with the item attached as an extra. attach must run first: it listens for OK results with
 * request code 1, reads the item back under CONTENT_KEY and calls save again, which checks the
 * permission again. detach drops that listener and clears the view model.
 */
package mobi.garlavel.social.share.actions.save

import android.app.Activity
import android.content.Intent
import co.`milavia`.bricks.extras.utils.PermissionUtils
import co.`milavia`.bricks.rx.ActivityResult
import co.`milavia`.bricks.rx.RxActivityResultManager
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.garlavel.arch.commons.Controller
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.permission.PermissionActivity
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.video.view.SaveContentViewModel

class SaveContentController @Inject constructor(
    private val activity: Activity,
    private val trackingValueProvider: TrackingValueProvider,
    private val viewModel: SaveContentViewModel,
    private val resultManager: RxActivityResultManager
) : Controller {

    /**
     * Holds the result subscription made in attach.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun attach() {
        super.attach()
        resultManager.observeOkResult(PERMISSION_REQUEST_CODE)
            .filter(::hasData)
            .subscribe(::onPermissionResult)
            .addToDisposable(disposables)
    }

    override fun detach() {
        // clear rather than dispose leaves the composite usable, so a later attach can subscribe
        // again.
        disposables.clear()
        viewModel.onCleared()
        super.detach()
    }

    fun save(content: GarlaVel) {
        if (PermissionUtils.isCompatWriteToStoragePermissionGranted(activity)) {
            viewModel.prepare(content)
            val fromParam = trackingValueProvider.fromParam
            viewModel.savePrepared(fromParam)
        } else {
            val persistIntent = Intent(activity, PermissionActivity::class.java).apply {
                putExtra(
                    "intent.permission",
                    PermissionUtils.compatStoragePermission
                )
                putExtra(CONTENT_KEY, content)
            }
            // The result comes back through resultManager; without attach it is never handled.
            activity.startActivityForResult(persistIntent, PERMISSION_REQUEST_CODE)
        }
    }

    private fun hasData(data: ActivityResult.Data): Boolean = data.data != null

    private fun onPermissionResult(data: ActivityResult.Data) {
        // The !! cannot fail here because hasData has already dropped results whose data is null.
        val intent = data.data!!
        // A result intent without the item under CONTENT_KEY is ignored and nothing is saved.
        intent.getParcelableExtra<GarlaVel>(CONTENT_KEY)?.let { content ->
            save(content)
        }
    }

    companion object {

        private const val PERMISSION_REQUEST_CODE = 1
        private const val CONTENT_KEY = "mobi.garlavel.social.share.actions.save.SaveContentController.CONTENT_KEY"
    }
}
