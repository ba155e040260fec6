/*
 * Drives the cover part of the profile wizard page on top of ProfileViewController. Tapping the
 * cover opens an image picker whose result comes back through onImagePicked. That method uploads
 * the chosen image off the main thread, shows progress meanwhile and writes the uploaded cover to
 * WizardProfileStorage. When a cover image loads, a pulsing scale animation starts on the first
 * load and is stopped on later ones. detach releases the click listener, any running upload and
 * the animator.
 */
package mobi.garlavel.profile.wizard.cover

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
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
import mobi.garlavel.rest.content.UploadedCover
import mobi.garlavel.util.glide.SimpleRequestListener

class CoverProfileViewController @Inject constructor(
    private val fragment: Fragment,
    private val uploader: CoverUploader,
    private val profileStorage: WizardProfileStorage,
    context: Context,
    pickImageResultManager: PickImageResultManager,
    userViewModel: ProfileViewModel,
    fragmentManager: FragmentManager
) : ProfileViewController(context, fragment, pickImageResultManager, userViewModel, fragmentManager) {

    /**
     * Holds only the latest upload; a new pick, a cancelled progress dialog or detach disposes it.
     */
    private var uploadDisposable: Disposable? = null

    /**
     * Null until the first cover image loads. It stays set after being cancelled, which marks that
     * later loads should stop the pulse rather than restart it.
     */
    private var animator: ObjectAnimator? = null

    override fun attach(view: View) {
        super.attach(view)

        viewHolder.profileCover.setOnClickListener {
            onProfileCoverClicked(it)
        }
    }

    override fun detach() {
        viewHolder.profileCover.setOnClickListener(null)

        uploadDisposable.safeDispose()
        uploadDisposable = null

        animator?.cancel()
        animator = null

        super.detach()
    }

    private fun onProfileCoverClicked(view: View) {
        showPickImageDialog()
    }

    override val coverRequestListener: RequestListener<Drawable>
        get() = object : SimpleRequestListener<Drawable>() {

            override fun onResourceReady(resource: Drawable) {
                // With a 310 ms duration and REVERSE repeat, the cover grows to 1.2 times its size
                // in 310 ms, shrinks back in 310 ms, and repeats until cancelled.
                if (animator == null) {
                    animator = ObjectAnimator.ofPropertyValuesHolder(
                        viewHolder.profileCover,
                        PropertyValuesHolder.ofFloat(View.SCALE_X.name, COVER_ANIMATION_SCALE),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y.name, COVER_ANIMATION_SCALE)
                    ).apply {
                        duration = COVER_ANIMATION_DURATION
                        repeatCount = ValueAnimator.INFINITE
                        repeatMode = ValueAnimator.REVERSE
                        start()
                    }
                } else {
                    // Cancelling leaves the view at whatever scale it had reached, so the scale is
                    // reset to 1 by hand.
                    animator?.cancel()
                    viewHolder.profileCover.run {
                        scaleX = 1F
                        scaleY = 1F
                    }
                }
            }
        }

    fun onAppearedChanged(visible: Boolean) {
        animator?.let {
            when {
                // A cancelled animator is neither paused nor running, so once the pulse has been
                // stopped, visibility changes do nothing.
                visible -> if (it.isPaused) it.resume()
                else -> if (it.isRunning) it.pause()
            }
        }
    }

    override fun onImagePicked(requestCode: Int, result: Int, uri: Uri?) {
        when (requestCode) {
            REQUEST_CODE_UPLOAD_COVER -> {

                uploadDisposable.safeDispose()
                // The boolean tells the uploader whether the picker returned the COVERS source.
                // Results are delivered on the main thread, and doFinally hides the progress after
                // success, error or disposal.
                uploadDisposable = uploader.upload(uri, result == PickImageDialogFragment.COVERS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        showUploadProgress(it)
                    }
                    .doFinally {
                        hideUploadProgress()
                    }
                    .exSubscribe({
                        saveUploadedCover(it)
                    }, {
                        showUploadError(it)
                    })
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Disposing also triggers the doFinally in onImagePicked, which hides the progress.
     */
    override fun onProgressDialogCancelled() {
        uploadDisposable.safeDispose()
        uploadDisposable = null
    }

    private fun showPickImageDialog() {
        // image sources offered in the picker
        PickImageDialogFragment.instance(
            arrayListOf(PickImageDialogFragment.FILES, PickImageDialogFragment.COVERS), 0, R.string.profile_edit_cover_source_title
        ).apply {
            // The target fragment and request code route the picker's result back to
            // onImagePicked, which ignores any other code.
            setTargetFragment(fragment, REQUEST_CODE_UPLOAD_COVER)
            show(fragment.requireFragmentManager(), "dialog.pick_cover")
        }
    }

    private fun showUploadProgress(disposable: Disposable) {
        progressDialogController.showProgress()
    }

    private fun hideUploadProgress() {
        progressDialogController.hideProgress()
    }

    private fun saveUploadedCover(uploadedCover: UploadedCover) {
        profileStorage.updateCover(uploadedCover)
    }

    private fun showUploadError(throwable: Throwable) {
        showError(throwable.message)
    }

    companion object {
        private const val REQUEST_CODE_UPLOAD_COVER = 0

        private const val COVER_ANIMATION_DURATION = 310L
        private const val COVER_ANIMATION_SCALE = 1.2F
    }
}
