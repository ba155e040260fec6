/*
 * Binds the sound button to the mute view model, with the selected state shown only when sound is
 * on. It also acts as an editing-mode presenter that does not handle back.
 */
package mobi.garlavel.studio.v2.editing.presenter

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.jakewharton.rxbinding3.view.clicks
import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.studio.v2.editing.viewmodel.StudioMuteViewModel

class StudioMutePresenter @Inject constructor(private val studioMuteViewModel: Lazy<StudioMuteViewModel>) : SimpleViewPresenter(),
    StudioEditingModePresenter {

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        // The icon changes only through this stream, not straight from the click below; repeated
        // equal states are skipped.
        addDisposable(studioMuteViewModel.get().muteStateChanges
            .distinctUntilChanged()
            .subscribe { mute: Boolean ->
                getViewHolder().containerView!!.findViewById<ImageView>(R.id.ivSound)!!.isSelected = !mute
            })
        val ivSound: View = containerView!!.findViewById(R.id.ivSound)!!
        addDisposable(
            ivSound.clicks()
                .subscribe { studioMuteViewModel.get().isMuted = !studioMuteViewModel.get().isMuted })
    }

    /**
     * Returning false leaves the back press to the next handler.
     */
    override fun back(): Boolean {
        return false
    }
}
