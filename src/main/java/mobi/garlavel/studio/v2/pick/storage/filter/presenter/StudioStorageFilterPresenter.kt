/*
 * Shows and wires the storage screen's media-type filter row (all, pictures, videos, GIFs) when
 * the library criterion is enabled. Otherwise it hides the row until the storage-permission
 * request returns RESULT_OK, and then binds it. Clicks on the four labels are merged into one
 * stream that sets the filter on the lazily obtained storage view model. The view model's
 * filter-index changes then drive the highlighting, so the row reflects the model's state rather
 * than the click itself. Every subscription is registered through addDisposable.
 */
package mobi.garlavel.studio.v2.pick.storage.filter.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.rx.RxActivityResultManager
import com.jakewharton.rxbinding3.view.clicks
import dagger.Lazy
import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.studio.ab.StudioCriterion
import mobi.garlavel.studio.v2.pick.storage.filter.model.StorageFilter
import mobi.garlavel.studio.v2.pick.storage.main.viewmodel.StudioStorageViewModel

class StudioStorageFilterPresenter @Inject constructor(
    private val studioCriterion: StudioCriterion,
    private val rxActivityResultManager: RxActivityResultManager,
    private val studioStorageViewModel: Lazy<StudioStorageViewModel>
) : SimpleViewPresenter() {

    /**
     * Runs on each attach; the criterion decides whether the row is bound right away or deferred
     * until permission is granted.
     */
    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        if (studioCriterion.isLibraryEnabled()) {
            bindFilterChoice()
        } else {
            hideFilter()
        }
    }

    private fun bindFilterChoice() {
        ViewUtils.setVisibility(
            arrayOf<View?>(getViewHolder().containerView?.findViewById(R.id.llFilter)),
            true
        )
        // The !! throws if containerView or the label is missing, instead of yielding an empty
        // stream. Each click maps to one fixed StorageFilter constant.
        val filterAllChoice =
            getViewHolder().containerView?.findViewById<View>(R.id.tvFilterAll)!!.clicks().map {
                StorageFilter.ALL
            }
        val filterPictureChoice =
            getViewHolder().containerView?.findViewById<View>(R.id.tvFilterPictures)!!.clicks()
                .map {
                    StorageFilter.PICTURE
                }
        val filterVideosChoice =
            getViewHolder().containerView?.findViewById<View>(R.id.tvFilterVideos)!!.clicks().map {
                StorageFilter.VIDEO
            }
        val filterGifsChoice =
            getViewHolder().containerView?.findViewById<View>(R.id.tvFilterGifs)!!.clicks().map {
                StorageFilter.GIF
            }
        // Any of the four labels feeds this single subscriber, which only updates the view model.
        // Highlighting waits for currentFilterChanges.
        Observable.mergeArray(
            filterAllChoice,
            filterPictureChoice,
            filterVideosChoice,
            filterGifsChoice
        )
            .subscribe { storageFilter ->
                getStorageViewModel().setFilter(storageFilter)
            }
            .addDisposable()

        getStorageViewModel().currentFilterChanges
            .subscribe { index ->
                val storageFilter = StorageFilter.values()[index]
                activateFilter(storageFilter)
            }
            .addDisposable()
    }

    private fun hideFilter() {
        ViewUtils.setVisibility(
            arrayOf<View?>(getViewHolder().containerView?.findViewById(R.id.llFilter)),
            false
        )
        // 8372 is the request code of the storage permission request
        rxActivityResultManager.observeResult(8372)
            .filter { it.resultCode == Activity.RESULT_OK }
            .subscribe {
                bindFilterChoice()
            }.addDisposable()
    }

    /**
     * Dagger's Lazy defers creating the view model until a click or binding first needs it. get()
     * then returns the same instance.
     */
    private fun getStorageViewModel() = studioStorageViewModel.get()

    /**
     * Highlights the chosen label and resets the other three. The filter compares against the
     * exact view found, so only that view keeps the yellow underline.
     */
    private fun activateFilter(storageFilter: StorageFilter) {
        val highlightedFilterView = findFilterView(storageFilter)
        highlightedFilterView.setBackgroundResource(R.drawable.yellow_underline_background)
        highlightedFilterView.setTextAppearance(R.style.TextAppearance_GarlaVel_14_16_b_y)
        arrayOf<TextView?>(
            getViewHolder().containerView?.findViewById(R.id.tvFilterAll),
            getViewHolder().containerView?.findViewById(R.id.tvFilterPictures),
            getViewHolder().containerView?.findViewById(R.id.tvFilterVideos),
            getViewHolder().containerView?.findViewById(R.id.tvFilterGifs)
        ).filter { it != highlightedFilterView }
            .forEach {
                // Throws if any of the four labels is absent from the layout.
                it!!.background = null
                it.setTextAppearance(R.style.TextAppearance_GarlaVel_14_16_b_white_40)
            }
    }

    private fun findFilterView(storageFilter: StorageFilter): TextView {
        // The when covers all four constants with no else, so a new StorageFilter value needs its
        // own branch here.
        return when (storageFilter) {
            StorageFilter.ALL -> getViewHolder().containerView?.findViewById<TextView>(R.id.tvFilterAll)!!
            StorageFilter.PICTURE -> getViewHolder().containerView?.findViewById<TextView>(R.id.tvFilterPictures)!!
            StorageFilter.VIDEO -> getViewHolder().containerView?.findViewById<TextView>(R.id.tvFilterVideos)!!
            StorageFilter.GIF -> getViewHolder().containerView?.findViewById<TextView>(R.id.tvFilterGifs)!!
        }
    }
}
