/*
 * Drives the scheduled-post switch and date row. The chosen time lives in
 * StudioPublishViewModel.scheduledPostDateTimeSec as epoch seconds, with -1 meaning nothing is
 * scheduled. On attach the presenter seeds that value from the bundle, subscribes to its change
 * stream to update the switch, date text and divider, and binds the click handlers. Tapping the
 * switch while a date is set clears the date. Otherwise, and on any tap of the label or date text,
 * it gets a Calendar on the io scheduler, then opens a date picker and a time picker on the main
 * thread, and the chosen time is written back to the view model.
 */
package mobi.garlavel.studio.v2.publish.presenter

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.jakewharton.rxbinding3.view.clicks
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.studio.publish.schedule.view.CustomDatePickerDialog
import mobi.garlavel.studio.v2.publish.viewmodel.StudioPublishViewModel
import mobi.garlavel.util.DateUtils

class StudioPublishScheduledPostPresenter @Inject constructor(
    private val activity: Activity,
    private val studioPublishViewModel: Lazy<StudioPublishViewModel>
) : SimpleViewPresenter() {

    /**
     * Resolves the Dagger Lazy on every access, which returns the same view model instance after
     * the first get.
     */
    private val viewModel get() = studioPublishViewModel.get()

    @WorkerThread
    private fun getCalendar(): Observable<Calendar> {
        // A single-item stream, so the click chains can create the Calendar on a background
        // scheduler via subscribeOn.
        return Observable.just(Calendar.getInstance())
    }

    @MainThread
    private fun showDatePicker(calendar: Calendar, banDateTimeMillis: Long?) {
        val millis = TimeUnit.SECONDS.toMillis(viewModel.scheduledPostDateTimeSec)
        // The picker starts at the stored date, or at the current time when the value is -1. For
        // example, a stored 1_700_000_000 s becomes 1_700_000_000_000 ms.
        calendar.timeInMillis = if (viewModel.scheduledPostDateTimeSec == -1L) System.currentTimeMillis() else millis

        val dialog: DatePickerDialog = CustomDatePickerDialog(
            activity,
            { _, year, month, dayOfMonth ->
                calendar.set(year, month, dayOfMonth)
                // Choosing a date goes straight to the time picker with the same Calendar.
                // Cancelling the date picker leaves the view model unchanged.
                showTimePicker(calendar)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        // Dates before the ban time are disabled. When no ban time was passed, dates before now
        // are disabled instead.
        dialog.datePicker.minDate = banDateTimeMillis ?: System.currentTimeMillis()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    @MainThread
    private fun showTimePicker(calendar: Calendar) {
        // The final false argument selects a 12-hour clock display.
        val dialog = TimePickerDialog(
            activity,
            { _, hourOfDay, minute ->
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                calendar.set(Calendar.MINUTE, minute)
                // Only confirming the time picker commits a schedule. toSeconds truncates, so any
                // leftover milliseconds in the Calendar are dropped.
                viewModel.scheduledPostDateTimeSec = TimeUnit.MILLISECONDS.toSeconds(calendar.timeInMillis)
            },
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            false
        )
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun subscribeToDateTimeChanges() {
        // This subscriber sets the switch's checked state and the date text. When the value is -1,
        // it hides the date text and divider and clears the text.
        val disposable = viewModel.scheduledPostDateTimeSecChanges
            .subscribe { dateSec ->
                val isPostScheduled = dateSec != -1L
                ViewUtils.setViewsVisibility(
                    isPostScheduled,
                    getViewHolder().containerView?.findViewById<View>(R.id.tvSchedulePostDate),
                    getViewHolder().containerView?.findViewById<View>(R.id.vScheduledPostDivider)
                )
                getViewHolder().containerView?.findViewById<Switch>(R.id.sScheduledPost)!!.isChecked = isPostScheduled
                getViewHolder().containerView?.findViewById<TextView>(R.id.tvSchedulePostDate)!!.text =
                    if (isPostScheduled) DateUtils.formatDateForSchedule(TimeUnit.SECONDS.toMillis(dateSec)) else null
            }
        addDisposable(disposable)
    }

    private fun bindScheduledPostClicks(banDateTimeMillis: Long?) {
        // On a switch tap, the stored value decides the branch. If a date exists it is reset to -1
        // and the filter ends the chain, so no picker opens. If no date exists, the chain fetches
        // a Calendar and shows the date picker.
        val sScheduledPostClicksDisposable = getViewHolder().containerView?.findViewById<View>(R.id.sScheduledPost)!!.clicks()
            // the checked state is driven by scheduled date changes
            .doOnNext { getViewHolder().containerView?.findViewById<Switch>(R.id.sScheduledPost)!!.isChecked = false }
            .map { viewModel.scheduledPostDateTimeSec != -1L }
            .doOnNext { isScheduledPostActive ->
                if (isScheduledPostActive) {
                    viewModel.scheduledPostDateTimeSec = -1L
                }
            }
            .filter { isScheduledPostActive -> !isScheduledPostActive }
            .switchMap { getCalendar().subscribeOn(Schedulers.io()) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { calendar ->
                showDatePicker(calendar, banDateTimeMillis)
            }
        addDisposable(sScheduledPostClicksDisposable)

        // The label and the date text always open the picker, whether or not a date is set.
        // switchMap drops a pending Calendar fetch when a newer tap arrives. Results are delivered
        // on the main thread, which the dialogs require.
        val datePickerClicksDisposable = Observable.merge(
            getViewHolder().containerView?.findViewById<View>(R.id.tvScheduledPost)!!.clicks(),
            getViewHolder().containerView?.findViewById<View>(R.id.tvSchedulePostDate)!!.clicks()
        )
            .switchMap { getCalendar().subscribeOn(Schedulers.io()) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { calendar ->
                showDatePicker(calendar, banDateTimeMillis)
            }
        addDisposable(datePickerClicksDisposable)
    }

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        // Both values are optional. The bundle date only seeds the view model while nothing is
        // scheduled, so a date already chosen there is kept when the view re-attaches.
        val scheduledContentDateTimeSec = args.get(SCHEDULED_CONTENT_DATE_TIME) as? Long
        val banDateTimeMillis = args.get(CONTENT_CREATION_BAN_DATE_TIME_KEY) as? Long

        if (scheduledContentDateTimeSec != null &&
            viewModel.scheduledPostDateTimeSec == -1L) {

            viewModel.scheduledPostDateTimeSec = scheduledContentDateTimeSec
        }
        subscribeToDateTimeChanges()
        bindScheduledPostClicks(banDateTimeMillis)
    }

    companion object {
        /**
         * Bundle keys for the initial schedule in seconds and the earliest allowed date in
         * milliseconds, as read in attachInternal.
         */
        const val SCHEDULED_CONTENT_DATE_TIME = "scheduled_content_date_time"
        const val CONTENT_CREATION_BAN_DATE_TIME_KEY = "content_creation_ban_date_time_key"
    }
}
