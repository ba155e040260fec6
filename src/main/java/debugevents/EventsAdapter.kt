/*
 * Binds each name from the filter's availableEvents to a full-width check box whose state mirrors
 * isFiltered. Toggling a box adds the event to the filter or removes it. The event list is read
 * once, when the adapter is created.
 */
package debugevents

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.debugpanel.EventsFilter

/**
 * Lists the known analytics events with a check box each: a checked event is filtered out.
 */
class EventsAdapter(private val eventsFilter: EventsFilter) : RecyclerView.Adapter<EventsAdapter.EventViewHolder>() {

    private val events: List<String> = eventsFilter.availableEvents

    override fun getItemCount(): Int = events.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder =
        EventViewHolder(CheckBox(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        })

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        val event = events[position]
        // The old listener is removed before isChecked is set. Otherwise a reused holder would
        // write the new state into the filter under its previous event.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.text = event
        holder.checkBox.isChecked = eventsFilter.isFiltered(event)
        holder.checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) eventsFilter.addEvent(event) else eventsFilter.removeEvent(event)
        }
    }

    class EventViewHolder(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox)
}
