/*
 * Drives the studio pick-screen toolbar: the back button, taps on the toolbar body and the title
 * with its arrow icon. Attaching binds both click streams and then either a live title or a fixed
 * legacy title, chosen by the library criterion. Folder choice mode lives in the storage view
 * model; the toolbar tap and back() both flip it there. Lazy view models are fetched with get() at
 * use time. Every subscription is registered through addDisposable.
 */
package mobi.garlavel.studio.v2.pick.main.presenter

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.rx.RxActivityResultManager
import com.jakewharton.rxbinding3.view.clicks
import dagger.Lazy
import io.reactivex.Observable
import java.util.Locale
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.studio.ab.StudioCriterion
import mobi.garlavel.studio.v2.main.interactions.StudioBackInteractions
import mobi.garlavel.studio.v2.pick.network.viewmodel.StudioUrlViewModel
import mobi.garlavel.studio.v2.pick.storage.main.viewmodel.StudioStorageViewModel

class StudioContentChoiceToolbarPresenter @Inject constructor(
    context: Context,
    private val rxActivityResultManager: RxActivityResultManager,
    private val studioCriterion: StudioCriterion,
    private val studioStorageViewModel: Lazy<StudioStorageViewModel>,
    private val studioUrlViewModel: Lazy<StudioUrlViewModel>,
    private val studioBackInteractions: StudioBackInteractions
) : SimpleViewPresenter() {

    private val defaultTitle = context.getString(R.string.studio_evranor_title)

    /**
     * Clicks are bound in both branches. In legacy mode the title stays fixed until a successful
     * activity result switches it to live binding.
     */
    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        bindBackClick()
        bindToolbarClick()
        if (studioCriterion.isLibraryEnabled()) {
            bindTitle()
        } else {
            bindLegacyMode()
        }
    }

    private fun bindToolbarClick() {
        // The `!!` makes attach throw if the layout has no clPickToolbar view.
        getViewHolder().containerView?.findViewById<View>(R.id.clPickToolbar)!!
            .clicks()
            .filter { studioStorageViewModel.get().hasContent() && !studioUrlViewModel.get().isInUrlInputMode }
            .subscribe { toggleFolderChoiceMode() }
            .addDisposable()
    }

    /**
     * combineLatest emits only after both streams have emitted once, then again on every change of
     * either one.
     */
    private fun bindTitle() {
        Observable.combineLatest(
            studioStorageViewModel.get().currentFolderNameChanges,
            studioUrlViewModel.get().isInUrlModeChanges,
            { folderName, isInUrlInputMode ->
                ViewUtils.setViewVisibility(
                    getViewHolder().containerView?.findViewById<View>(R.id.ivArrow),
                    !isInUrlInputMode
                )
                // URL input mode hides the arrow and shows the default title. Otherwise the
                // current folder name is shown with the arrow visible.
                if (isInUrlInputMode) defaultTitle else folderName
            }
        ).subscribe { titleChoices ->
            getViewHolder().containerView?.findViewById<TextView>(R.id.tvTitle)!!.apply {
                // Locale.ROOT keeps the lowercasing the same whatever the device locale is.
                text = titleChoices.lowercase(Locale.ROOT)
            }
        }.addDisposable()
    }

    private fun bindLegacyMode() {
        // The arrow is hidden because there is nothing to toggle until the live title is bound.
        ViewUtils.setViewVisibility(getViewHolder().containerView?.findViewById<View>(R.id.ivArrow), false)
        getViewHolder().containerView?.findViewById<TextView>(R.id.tvTitle)!!.apply {
            text = defaultTitle
        }
        // 8372 is the storage permission request code
        rxActivityResultManager.observeResult(8372)
            .doOnNext { doOnNext ->
                if (doOnNext.resultCode == Activity.RESULT_OK) {
                    // Only RESULT_OK switches to live binding. Any other result code leaves the
                    // default title in place.
                    bindTitle()
                }
            }
            .subscribe()
            .addDisposable()
    }

    private fun bindBackClick() {
        getViewHolder().containerView?.findViewById<View>(R.id.ivBack)!!.clicks()
            .subscribe {
                // A back tap first tries to close folder choice mode. Only when that mode is off
                // does the studio-level back run.
                if (!back()) {
                    studioBackInteractions.back()
                }
            }.addDisposable()
    }

    /**
     * Returns true when the press was used up by leaving folder choice mode. It never enters that
     * mode.
     */
    fun back(): Boolean {
        with(studioStorageViewModel.get()) {
            return if (isInFolderChoiceMode()) {
                toggleFolderChoiceMode()
                true
            } else {
                false
            }
        }
    }

    /**
     * Reads the current flag and writes its inverse, so two calls in a row restore the original
     * state.
     */
    private fun toggleFolderChoiceMode() {
        studioStorageViewModel.get().run {
            setInFolderChoiceMode(!isInFolderChoiceMode())
        }
    }

}
