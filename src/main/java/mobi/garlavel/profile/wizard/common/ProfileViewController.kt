/*
 * Binds the avatar, cover and nickname views of a profile-wizard screen to a ProfileViewModel's
 * live data, and reacts to image-pick results from PickImageResultManager. attach builds the view
 * holder and then subscribes every observer with observeForever, so the observers are not tied to
 * any lifecycle. detach must be called to remove them, hide the progress dialog, cancel Glide
 * loads and unbind the views. Subclasses decide what a picked image does, what cancelling the
 * progress dialog does, and how cover load results are handled.
 */
package mobi.garlavel.profile.wizard.common

import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import butterknife.BindView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import mobi.garlavel.R
import mobi.garlavel.arch.ViewController
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder
import mobi.garlavel.dialog.AlertBuilder
import mobi.garlavel.profile.editor.PickImageResultManager
import mobi.garlavel.profile.editor.PickImageResultManager.PickImageOutcome
import mobi.garlavel.profile.wizard.common.viewmodel.ProfileViewModel
import mobi.garlavel.social.auth.utils.CancelableProgressDialogController
import mobi.garlavel.util.viewholder.safeUnbind

public abstract class ProfileViewController(
    private val context: Context,
    private val fragment: Fragment,
    private val pickImageResultManager: PickImageResultManager,
    private val viewModel: ProfileViewModel,
    childFragmentManager: FragmentManager
) : ViewController {

    /**
     * This is assigned in attach, so an observer callback or a detach before attach would throw
     * UninitializedPropertyAccessException.
     */
    protected lateinit var viewHolder: ViewHolder

    /**
     * Only subclasses assign this; loadAvatar and detach stop it and drop it.
     */
    protected var avatarAnimation: Animatable? = null
    private val pickImageObserver = PickImageObserver();
    private val defaultAvatarDrawable: Drawable by lazy { AppCompatResources.getDrawable(context, R.drawable.profile)!! }
    /**
     * This is created lazily on first use, so the hideProgress call in detach creates it even if
     * progress was never shown.
     */
    protected val progressDialogController: CancelableProgressDialogController by lazy { CancelableProgressDialogController(childFragmentManager) { onProgressDialogCancelled() } }

    @CallSuper
    override fun attach(view: View) {
        // The holder must exist before subscribing, because an observer holding a value may be
        // called at once and then writes into the holder's views.
        viewHolder = ViewHolder(view)
        pickImageResultManager.getPickImageInfoData().observeForever(pickImageObserver);
        viewModel.avatarData.observeForever(avatarObserver)
        viewModel.coverData.observeForever(coverObserver)
        viewModel.nickNameData.observeForever(nicknameObserver)
    }

    @CallSuper
    override fun detach() {
        // Observers added with observeForever stay registered, keeping this controller referenced,
        // until they are removed here.
        viewModel.nickNameData.removeObserver(nicknameObserver)
        viewModel.coverData.removeObserver(coverObserver)
        viewModel.avatarData.removeObserver(avatarObserver)
        pickImageResultManager.getPickImageInfoData().removeObserver(pickImageObserver)
        progressDialogController.hideProgress()
        // Clearing each Glide target cancels its pending request before safeUnbind releases the
        // views.
        Glide.with(fragment).clear(viewHolder.avatar)
        Glide.with(fragment).clear(viewHolder.profileCover)
        avatarAnimation?.stop()
        avatarAnimation = null
        viewHolder.safeUnbind()
    }

    protected abstract fun onProgressDialogCancelled()

    protected fun showError(message: String?) {
        AlertBuilder(fragment.context)
            .setTitle(R.string.profile_wizard_error_dialog_title)
            .setMessage(message)
            .setPositiveButton(R.string.ban_popup_button_got_it) { dialog, _ -> dialog.dismiss() }
            .create().show()
    }

    protected abstract fun onImagePicked(requestCode: Int, source: Int, uri: Uri?)

    private fun loadAvatar(avatarUrl: String) {
        // Any running avatar animation is stopped before a new image replaces it.
        avatarAnimation?.stop()
        avatarAnimation = null
        // The avatar is circle-cropped, and the default profile drawable is shown if the load
        // fails.
        Glide.with(fragment).load(avatarUrl).apply(RequestOptions().circleCrop()
            .error(defaultAvatarDrawable)).into(viewHolder.avatar)
    }

    private fun loadCover(coverUrl: String) {
        // Success and failure of the cover load are reported to the subclass's listener.
        Glide.with(fragment).load(coverUrl).addListener(coverRequestListener).into(viewHolder.profileCover)
    }

    protected abstract val coverRequestListener: RequestListener<Drawable>

    class ViewHolder(view: View) : BaseControllerViewHolder(view) {
        @BindView(com.gnext.x.R.id.profileCover)
        lateinit var profileCover: ImageView

        @BindView(com.gnext.x.R.id.avatar)
        lateinit var avatar: ImageView

        @BindView(R.id.nickname)
        lateinit var nickname: TextView
    }

    /**
     * A null URL is ignored, so the previous image stays rather than being cleared; the cover and
     * nickname observers below behave the same way.
     */
    private val avatarObserver: Observer<String?> = Observer { avatarUrl: String? ->
        if (avatarUrl != null) {
            loadAvatar(avatarUrl)
        }
    }

    private val coverObserver: Observer<String?> = Observer { coverUrl: String? ->
        if (coverUrl != null) {
            loadCover(coverUrl)
        }
    }

    private val nicknameObserver: Observer<String?> = Observer { nickname: String? ->
        if (nickname != null) {
            viewHolder.nickname.text = nickname
        }
    }

    inner class PickImageObserver : Observer<PickImageOutcome> {
        override fun onChanged(outcome: PickImageOutcome?) {
            // A null outcome is skipped without touching the manager.
            if (outcome == null) return

            outcome.handle(object : PickImageOutcome.Callback {
                override fun onError(value: PickImageOutcome.Error) {
                    showError(value.error)
                    // The manager is cleared after the error is shown, as it is after a success
                    // below.
                    pickImageResultManager.clear()
                }

                override fun onImagePicked(value: PickImageOutcome.Success) {
                    this@ProfileViewController.onImagePicked(
                        value.requestCode, value.source, value.uri
                    )
                    pickImageResultManager.clear()
                }

                // A deleted-image outcome does nothing and does not clear the manager.
                override fun onImageDeleted(value: PickImageOutcome.Empty) {}
            })
        }
    }
}
