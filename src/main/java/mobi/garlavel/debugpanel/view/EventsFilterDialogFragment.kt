/*
 * Shows a debug dialog that lists events through EventsAdapter and lets the user change the
 * injected EventsFilter with two buttons. onCreateDialog builds the view and wires the clicks.
 * Each click handler changes the filter and then calls notifyDataSetChanged, so the adapter, which
 * holds the same EventsFilter, redraws from the new state. onDestroyView removes the listeners and
 * drops the view references.
 */
package mobi.garlavel.debugpanel.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gnext.x.R
import debugevents.EventsAdapter
import app.debugpanel.EventsFilter
import javax.inject.Inject

class EventsFilterDialogFragment : DialogFragment() {

    private var recyclerView: RecyclerView? = null
    private var adEventsView: View? = null
    private var selectAllView: View? = null

    private var adapter: EventsAdapter? = null

    /**
     * Must be set, for example through FragmentComponent.injectEventsFilterDialogFragment, before
     * onCreateDialog runs; reading a lateinit property earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var eventFilterController: EventsFilter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with a null parent because AlertDialog.setView supplies the container. The
        // adapter gets the same EventsFilter as the click handlers, so their changes show after a
        // notify.
        val contentView = LayoutInflater.from(context).inflate(R.layout.dp_events_filter_dialog, null)
        adapter = EventsAdapter(eventFilterController)
        recyclerView = contentView.findViewById<RecyclerView>(R.id.eventsRecycler)!!.also {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }

        adEventsView = contentView.findViewById(R.id.ad_events)!!
        selectAllView = contentView.findViewById(R.id.select_all)!!

        adEventsView!!.setOnClickListener { handleAdEventsClick(it) }
        selectAllView!!.setOnClickListener { handleSelectAllClick(it) }

        return AlertDialog.Builder(requireActivity())
            .setView(contentView)
            .create()
    }

    private fun handleSelectAllClick(view: View) {
        toggleSelectAll()
    }

    private fun handleAdEventsClick(view: View) {
        toggleAdEvents()
    }

    /**
     * When hasFilters() is true, a select_all tap calls addAllEvents; otherwise it calls
     * removeDefaultEvents. The whole list is then redrawn because any row may have changed.
     */
    private fun toggleSelectAll() {
        if (eventFilterController.hasFilters()) {
            eventFilterController.addAllEvents()
        } else {
            eventFilterController.removeDefaultEvents()
        }
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Same pattern keyed on isAnyFilterActive(): true calls clearEvents, false calls
     * addDefaultEvents, and the list is redrawn afterwards.
     */
    private fun toggleAdEvents() {
        if (eventFilterController.isAnyFilterActive()) {
            eventFilterController.clearEvents()
        } else {
            eventFilterController.addDefaultEvents()
        }
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Listeners are cleared before the fields are nulled, because the !! reads would throw once
     * the fields are null.
     */
    override fun onDestroyView() {
        adEventsView!!.setOnClickListener(null)
        selectAllView!!.setOnClickListener(null)
        recyclerView = null
        adEventsView = null
        selectAllView = null
        super.onDestroyView()
    }
}
