/*
 * Catches each date change before the base dialog handles it. A chosen day earlier than the
 * picker's minimum date is replaced by the minimum date's day; any other day passes through
 * unchanged.
 */
package mobi.garlavel.studio.publish.schedule.view

import android.app.DatePickerDialog
import android.content.Context
import android.widget.DatePicker
import java.util.Calendar

/**
 * Implementation of [DatePickerDialog] which disables setting date for the past
 */
class CustomDatePickerDialog @JvmOverloads constructor(context: Context
                                                       , listener: OnDateSetListener? = null
                                                       , year: Int
                                                       , month: Int
                                                       , dayOfMonth: Int
) : DatePickerDialog(context, listener, year, month, dayOfMonth) {

    /**
     * Both calendars are created lazily and reused on every change, so the fields used in the
     * comparison are reset each time.
     */
    private val minSetDateCalendar by lazy { Calendar.getInstance() }
    private val mCurrentDateCalendar by lazy { Calendar.getInstance() }

    override fun onDateChanged(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // Only the minutes and seconds are zeroed, so the minimum keeps its hour. For example,
        // minDate today at 09:30 becomes 09:00, which is after today at 00:00, so the same day is
        // passed on and the result does not change.
        minSetDateCalendar.run {
            timeInMillis = view.minDate
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }
        mCurrentDateCalendar.set(year, month, dayOfMonth, 0, 0, 0)
        if (minSetDateCalendar.after(mCurrentDateCalendar)) {
            super.onDateChanged(view, minSetDateCalendar[Calendar.YEAR], minSetDateCalendar[Calendar.MONTH], minSetDateCalendar[Calendar.DAY_OF_MONTH])
        } else {
            super.onDateChanged(view, year, month, dayOfMonth)
        }
    }
}
