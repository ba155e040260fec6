/*
 * Shows the category picker for publishing a meme and keeps each row's selection state in step
 * with the saved selection. On attach the presenter seeds the selected IDs from the launching
 * intent when none are saved yet, then loads categories from the repository and rebinds the
 * adapter whenever the categories or the selection change. Errors from a load are logged to
 * analytics and shown in an error panel, and the stream keeps running so a "try again" click can
 * start a new load. The companion writes and reads the selected IDs as an intent extra under one
 * key.
 */
package mobi.garlavel.studio.publish.categories

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.`milavia`.bricks.extras.utils.ViewUtils

import com.jakewharton.rxbinding3.view.clicks

import dagger.Lazy

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.studio.StudioAnalyticsManager
import mobi.garlavel.studio.publish.categories.entity.ContentCategory
import mobi.garlavel.studio.v2.main.exceptions.StudioErrorConsumer

class PublishMemeCategoriesPresenter @Inject constructor(
    adapterFactory: PublishMemeCategoriesAdapter.Factory,
    private val activity: Activity,
    private val studioAnalyticsManager: StudioAnalyticsManager,
    private val keyboardController: KeyboardController,
    private val criterion: PublishMemeCriterion,
    private val repository: PublishMemeCategoriesRepository,
    private val categoriesViewModel: Lazy<PublishMemeCategoriesViewModel>
) : SimpleViewPresenter() {

    /**
     * Created once per presenter, so the same adapter is attached again and keeps its items across
     * reattaches.
     */
    private val adapter = adapterFactory.createAdapter()
    /**
     * Last loaded categories, kept so a selection change can rebind rows without fetching again;
     * empty until the first successful load.
     */
    private var categories: List<ContentCategory> = listOf()

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        keyboardController.hideKeyboard(view)
        containerView?.findViewById<RecyclerView>(R.id.rvPublishMemeCategories)!!.adapter = adapter

        // Only seeds from the intent when nothing is saved, so a selection restored from saved
        // state is not overwritten on reattach.
        if (viewModel.selectedCategoriesIds.isEmpty()) {
            viewModel.selectedCategoriesIds = getCategoriesIds(activity.intent)
        }

        // Any new list of selected IDs rebuilds the rows, which re-enables or disables unselected
        // rows as the selection limit is reached or left.
        viewModel.selectedCategoriesIdsChanges
            .subscribe { bindCategoriesToAdapter() }
            .addTo()

        // Initial load, then a reload on every "try again" click
        val reloadClicks = containerView!!.findViewById<View>(R.id.tryAgain)!!.clicks()
        // The leading Unit starts the first load right away, and each click adds another.
        Observable.merge(Observable.just(Unit), reloadClicks)
            .switchMap {
                // switchMap drops an in-flight load when a new click arrives; errors are shown
                // here and replaced by an empty stream, so the outer stream never fails and later
                // clicks still reload.
                repository.categories.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError { throwable -> showCategoriesError(throwable) }
                    .onErrorResumeNext(Observable.empty())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showProgress() }
            .subscribe({ response ->
                categories = response.categories
                // Binds rows before making the list visible so it never appears with stale items.
                bindCategoriesToAdapter()
                showContent()
            }, { throwable: Throwable ->
                showCategoriesError(throwable)
            }).addTo()
    }

    private fun showCategoriesError(throwable: Throwable) {
        // The generic connection message is always the one shown to the user; the throwable's own
        // message only goes to analytics, falling back to the generic one when it is null.
        val errorMessage = getViewHolder().context.getString(R.string.error_connection_general)
        studioAnalyticsManager.trackStudioErrorViewed(
            contentType = null,
            screen = "categories",
            errorType = "categories_load_error",
            text = throwable.message ?: errorMessage,
            code = StudioErrorConsumer.getCode(throwable),
            url = StudioErrorConsumer.getUrl(throwable)
        )
        showError(errorMessage)
    }

    /**
     * The third value is true for selected rows and, otherwise, only while fewer than the maximum
     * are chosen. Example: with 5 IDs selected, a selected row gets true, true and an unselected
     * row gets false, false.
     */
    private fun bindCategoriesToAdapter() {
        val items = categories.map { category ->
            val isSelected = viewModel.selectedCategoriesIds.contains(category.id)
            PublishMemeCategoriesAdapter.Item(category, isSelected, isSelected || criterion.canSelectMoreCategories())
        }
        adapter.updateItems(items)
    }

    /**
     * Resolved through the Lazy on every access.
     */
    private val viewModel: PublishMemeCategoriesViewModel
        get() = categoriesViewModel.get()

    private fun showContent() {
        ViewUtils.setViewVisibility(getViewHolder().containerView?.findViewById<View>(R.id.rvPublishMemeCategories), true)
        ViewUtils.setViewVisibility(getViewHolder().containerView?.findViewById<View>(R.id.requestableLayout), false)
    }

    /**
     * The error panel lives inside requestableLayout, so that layout is shown with the progress
     * hidden and the report visible.
     */
    private fun showError(errorMessage: CharSequence) {
        ViewUtils.setViewVisibility(getViewHolder().containerView?.findViewById<View>(R.id.rvPublishMemeCategories), false)
        ViewUtils.setViewVisibility(getViewHolder().containerView?.findViewById<View>(R.id.requestableLayout), true)
        ViewUtils.setViewVisibility(getViewHolder().containerView?.findViewById<View>(R.id.progressView), false)
        ViewUtils.setViewVisibility(getViewHolder().containerView?.findViewById<View>(R.id.reportLayout), true)
        getViewHolder().containerView?.findViewById<TextView>(R.id.reportText)!!.setText(errorMessage)
    }

    /**
     * Shares requestableLayout with the error panel, showing progress inside it in place of the
     * report.
     */
    private fun showProgress() {
        ViewUtils.setViewsVisibility(
            false,
            getViewHolder().containerView?.findViewById<View>(R.id.rvPublishMemeCategories),
            getViewHolder().containerView?.findViewById<View>(R.id.reportLayout)
        )
        ViewUtils.setViewsVisibility(
            true,
            getViewHolder().containerView?.findViewById<View>(R.id.requestableLayout),
            getViewHolder().containerView?.findViewById<View>(R.id.progressView)
        )
    }

    companion object {

        /**
         * Writes under the same key that getCategoriesIds reads; without an intent argument a new
         * empty Intent is filled and returned.
         */
        fun fillCategoriesIds(categories: ArrayList<String>, intent: Intent = Intent()): Intent {
            return intent.putExtra(CATEGORIES_KEY, categories)
        }

        /**
         * Returns an empty list when the extra is absent, so a caller never gets null.
         */
        fun getCategoriesIds(intent: Intent): ArrayList<String> {
            return intent.getStringArrayListExtra(CATEGORIES_KEY) ?: arrayListOf()
        }

        private const val CATEGORIES_KEY =
            "mobi.garlavel.studio.publish.categories.PublishMemeCategoriesPresenter.RESULT_CATEGORIES_KEY"
    }
}
