/*
 * Shows the user's ban appeals in a list and lets each row cancel its appeal. attach builds the
 * view holder, observes the view model's appeals LiveData and then starts a load. Every posted
 * resource goes through onAppealsChanged, which switches between progress, list, empty report and
 * error. Ban ids from cancels are handed to BanUpdateHelper. detach drops the view holder and view
 * model, and the methods that use viewHolder!! rely on it being set.
 */
package mobi.garlavel.bans.user

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.gnext.x.R
import javax.inject.Inject
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder
import mobi.garlavel.helpers.ReportHelper
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.messenger.ui.SimpleViewController
import mobi.garlavel.messenger.ui.ViewModelContainer
import mobi.garlavel.util.SnackHelper
import mobi.garlavel.util.viewholder.safeUnbind

@Suppress("UNCHECKED_CAST")
class BanAppealsViewController @Inject constructor(
    activity: Activity,
    private val banUpdateHelper: BanUpdateHelper,
    private val snackHelper: SnackHelper
) : SimpleViewController<BanAppealsViewModel>() {

    private var viewModel: BanAppealsViewModel? = null
    private var viewHolder: ViewHolder? = null

    /**
     * A row click cancels at once through the view model's loader. No progress is shown; the list
     * changes when the loader posts the shortened result.
     */
    private val clickListener: OnItemClickListener = object : OnItemClickListener {
        override fun onItemClicked(appeal: AppealInfo) {
            cancelAppeal(appeal)
        }
    }

    private val adapter = AppealListAdapter(activity, clickListener)

    /**
     * Progress is hidden for any finished state; a loading resource leaves it as loadAppeals set
     * it.
     */
    private fun onAppealsChanged(resource: Resource<AppealList>?) = with(viewHolder!!) {
        if (Resource.isSuccessWithData(resource) || Resource.isEmpty(resource) || Resource.isError(resource)) {
            showProgress(false)
        }

        if (Resource.isSuccessWithData(resource)) {
            showContent(true)

            adapter.setList(resource!!.data!!)

            markCanceledAppeal(resource)
        }

        if (Resource.isEmpty(resource)) {
            showEmpty()

            markCanceledAppeal(resource!!)
        }

        if (Resource.isError(resource) && resource != null) {
            val message = (resource.extra[AppealsLoader.MESSAGE] as? String).orEmpty()
            // An error without data replaces the screen with the error report. An error that still
            // carries the earlier list keeps that list visible and shows a snack instead. Without
            // a MESSAGE extra, the text is empty.
            if (resource.data == null) showError(message) else showErrorSnack(message)
        }
    }

    private fun cancelAppeal(info: AppealInfo) {
        viewModel?.appealsLoader?.cancelAppeal(info)
    }

    /**
     * Also serves as the retry action of the error report, so it hides that report before showing
     * progress.
     */
    private fun loadAppeals() {
        with(viewHolder!!) {
            hideReport()
            showProgress(true)
        }

        viewModel?.appealsLoader?.loadAppeals()
    }

    /**
     * Adds the id only when the resource carries the cancel key, as the ones cancelAppeal posts
     * do.
     */
    private fun markCanceledAppeal(resource: Resource<AppealList>) {
        if (resource.extra.containsKey(AppealsLoader.CANCELED_APPEAL_BAN_ID)) {
            banUpdateHelper.canceledAppealsBanId.add(resource.extra[AppealsLoader.CANCELED_APPEAL_BAN_ID] as String)
        }
    }

    override fun attach(container: ViewModelContainer<BanAppealsViewModel>) {
        viewHolder =
            ViewHolder(
                container.view
            ).apply {
                recyclerView!!.adapter = adapter
            }

        // The observer is registered before loadAppeals runs, and viewHolder is set before both,
        // because onAppealsChanged dereferences viewHolder.
        viewModel = container.viewModel.apply {
            appeals.observe(container) {
                this@BanAppealsViewController.onAppealsChanged(it)
            }
        }

        loadAppeals()
    }

    override fun detach() {
        viewHolder.safeUnbind()
        viewHolder = null
        viewModel = null
    }

    interface OnItemClickListener {
        fun onItemClicked(appeal: AppealInfo)
    }

    inner class ViewHolder(view: View) : BaseControllerViewHolder(view) {

        private val reportHelper = ReportHelper()

        @BindView(mobi.garlavel.R.id.recyclerView)
        var recyclerView: RecyclerView? = null

        @BindView(R.id.progressView)
        var progress: View? = null

        init {
            reportHelper.bind(view)
            // Retry from the report reruns the full load, progress included.
            reportHelper.retryListener = ReportHelper.RetryListener { this@BanAppealsViewController.loadAppeals() }
        }

        fun hideReport() {
            reportHelper.hideReport()
        }

        fun showContent(state: Boolean) {
            ViewUtils.setViewVisibility(recyclerView!!, state)
            hideReport()
        }

        fun showEmpty() {
            showContent(false)
            reportHelper.setReportText(
                "\ud83d\ude42",
                mobi.garlavel.R.string.appeal_screen_no_appeals
            )
            reportHelper.showReport()
        }

        fun showError(message: String) {
            showContent(false)
            reportHelper.setReportText(null, message)
            reportHelper.showError()
        }

        fun showErrorSnack(message: String) {
            snackHelper.showNotification(view, message)
        }

        fun showProgress(state: Boolean) {
            ViewUtils.setViewVisibility(progress!!, state)
        }

        /**
         * Releases the report helper before the base unbind runs.
         */
        override fun unbind() {
            reportHelper.unbind()
            super.unbind()
        }
    }
}
