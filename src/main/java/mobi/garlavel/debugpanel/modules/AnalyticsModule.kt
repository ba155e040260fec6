/*
 * Builds two switches and a button. Both switches are set from their controller before the
 * listener is attached, so the initial state triggers no call; after that every toggle calls the
 * controller's turn-on or turn-off method at once, with no save step. The button opens a fresh
 * filter dialog on each click. onClosed detaches all three listeners and drops the views.
 */
package mobi.garlavel.debugpanel.modules

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Switch
import androidx.fragment.app.FragmentManager
import io.palaima.debugdrawer.base.DebugModuleAdapter
import mobi.garlavel.R
import mobi.garlavel.debugpanel.EventFilterController
import mobi.garlavel.debugpanel.EventsNotificationController
import mobi.garlavel.debugpanel.view.EventsFilterDialogFragment

/**
 * Analytics events: whether each sent event shows a notification, whether the event filter is
 * on, and the dialog that edits the filter.
 */
class AnalyticsModule(
    private val fragmentManager: FragmentManager,
    private val eventFilterController: EventFilterController,
    private val eventsNotificationController: EventsNotificationController
) : DebugModuleAdapter() {

    private var notificationSwitch: Switch? = null
    private var filterSwitch: Switch? = null
    private var filterButton: Button? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.dp_analytics_module, parent, false)
        notificationSwitch = view.findViewById<Switch>(R.id.events_notification_switch)!!.apply {
            // Set before the listener below, so showing the stored value does not call the
            // controller again.
            isChecked = eventsNotificationController.isNotificationEnable
            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    eventsNotificationController.turnOnNotification()
                } else {
                    eventsNotificationController.turnOffNotification()
                }
            }
        }
        filterSwitch = view.findViewById<Switch>(R.id.events_filter_switch)!!.apply {
            isChecked = eventFilterController.isFilterEnable
            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) eventFilterController.turnOnFilter() else eventFilterController.turnOffFilter()
            }
        }
        filterButton = view.findViewById<Button>(R.id.events_filter_button)!!.apply {
            // Each click creates a new dialog instance and shows it under a fixed tag through the
            // given FragmentManager.
            setOnClickListener { EventsFilterDialogFragment().show(fragmentManager, EVENTS_FILTER_DIALOG_TAG) }
        }
        return view
    }

    /**
     * Removing the listeners keeps a toggle on a still-attached view from reaching the controllers
     * after close.
     */
    override fun onClosed() {
        notificationSwitch?.setOnCheckedChangeListener(null)
        filterSwitch?.setOnCheckedChangeListener(null)
        filterButton?.setOnClickListener(null)
        notificationSwitch = null
        filterSwitch = null
        filterButton = null
        super.onClosed()
    }

    private companion object {
        const val EVENTS_FILTER_DIALOG_TAG = "EVENTS_FILTER_DIALOG"
    }
}
