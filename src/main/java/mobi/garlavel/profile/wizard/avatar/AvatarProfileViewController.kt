/*
 * Drives the wizard's avatar step on top of ProfileViewController. Tapping the avatar opens a
 * pick-image dialog, and the chosen image comes back through onImagePicked. AvatarUploader then
 * validates, crops and uploads it, and the returned photo is stored in WizardProfileStorage. At
 * most one upload is tracked, in uploadDisposable. A new pick, cancelling the progress dialog, or
 * detach disposes it. The progress dialog is shown on subscribe and hidden in doFinally, so it
 * closes on success, error or disposal.
 */
package mobi.garlavel.profile.wizard.avatar

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import co.`milavia`.bricks.rx.exSubscribe
import co.`milavia`.bricks.utils.safeDispose
import com.bumptech.glide.request.RequestListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.fragment.PickImageDialogFragment
import mobi.garlavel.profile.editor.PickImageResultManager
import mobi.garlavel.profile.wizard.WizardProfileStorage
import mobi.garlavel.profile.wizard.common.ProfileViewController
import mobi.garlavel.profile.wizard.common.viewmodel.ProfileViewModel
import mobi.garlavel.rest.content.UploadedPhoto
import mobi.garlavel.util.glide.SimpleRequestListener

class AvatarProfileViewController @Inject constructor(
    private val context: Context,
    private val fragment: Fragment,
    private val avatarUploader: AvatarUploader,
    private val wizardProfileStorage: WizardProfileStorage,
    pickImageResultManager: PickImageResultManager,
    viewModel: ProfileViewModel,
    childFragmentManager: FragmentManager
) : ProfileViewController(context, fragment, pickImageResultManager, viewModel, childFragmentManager) {

    /**
     * Null whenever no upload is being tracked.
     */
    private var uploadDisposable: Disposable? = null

    /**
     * Declared on Disposable only so it can be called from doOnSubscribe; the receiver itself is
     * not used.
     */
    private fun Disposable.showUploadProgress() {
        progressDialogController.showProgress()
    }

    private fun hideUploadProgress() {
        progressDialogController.hideProgress()
    }

    private fun UploadedPhoto.applyUploadedPhoto() {
        wizardProfileStorage.updatePhoto(photo)
    }

    private fun Throwable.showUploadError() {
        // An error without a message is dropped silently.
        message?.also {
            showError(it)
        }
    }

    private fun showPickImageDialog() {
        // 0 = pick from gallery, 2 = take a photo (only when a camera is present)
        val sources = arrayListOf(0)
        // Example: on a device with no camera, sources is [0], so only the gallery is offered.
        if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            sources.add(2)
        }
        // Request code 1 given here is the only code onImagePicked acts on; the hosting fragment
        // is set as the dialog's target with request code 0.
        PickImageDialogFragment
            .instance(sources, 1, R.string.profile_edit_photo_source_title)
            .apply { setTargetFragment(fragment, 0) }
            .show(fragment.requireFragmentManager(), "dialog.pick_avatar")
    }

    private fun onAvatarClick(view: View) {
        showPickImageDialog()
    }

    //region Lifecycle
    override fun attach(view: View) {
        super.attach(view)
        viewHolder.avatar.setOnClickListener(::onAvatarClick)
        // If the drawable is not Animatable, the safe cast gives null and no animation starts.
        avatarAnimation = viewHolder.avatar.drawable as? Animatable
        avatarAnimation?.start()
    }

    override fun detach() {
        // The click listener is cleared and the upload disposed before the parent tears down the
        // view holder.
        viewHolder.avatar.setOnClickListener(null)
        uploadDisposable?.safeDispose()
        uploadDisposable = null
        super.detach()
    }
    //endregion

    //region ImagePicked, Upload
    override fun onImagePicked(requestCode: Int, resultCode: Int, result: Uri?) {
        // Results for any request code other than 1 are ignored.
        when (requestCode) {
            1 -> {
                // A previous upload is cancelled first, so only the latest picked image is
                // uploaded.
                uploadDisposable?.safeDispose()

                uploadDisposable = avatarUploader.upload(result)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { it.showUploadProgress() }
                    .doFinally { hideUploadProgress() }
                    .exSubscribe({
                        // This runs on the main thread because of observeOn, and it pushes the new
                        // photo into the shared wizard storage.
                        it.applyUploadedPhoto()
                    }, {
                        it.showUploadError()
                    })
            }
        }
    }
    //endregion

    override fun onProgressDialogCancelled() {
        // Cancelling the dialog disposes the chain, which also runs doFinally and hides the
        // progress.
        uploadDisposable?.safeDispose()
        uploadDisposable = null
    }

    /**
     * A fresh SimpleRequestListener is created on every read.
     */
    override val coverRequestListener: RequestListener<Drawable>
        get() = SimpleRequestListener()
}
