/*
 * Shows a debug list of stored pushes. Each row shows a formatted timestamp and a nested list of
 * the payload's key-value pairs, and has a button that passes the row's NotificationData to the
 * tap callback given at construction. Each outer view holder creates its own nested payload
 * adapter once, at creation, and refills it with the current row's payload on every bind.
 */
package mobi.garlavel.notifications.handlers.debug

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.properties.Delegates
import mobi.garlavel.R
import mobi.garlavel.util.ui.inflateView

class DebugNotificationDataListAdapter(
    private val notificationDataTap: (NotificationData) -> Unit
) : RecyclerView.Adapter<DebugNotificationDataListAdapter.PayloadViewHolder>() {

    /**
     * Assigning a new list redraws every row through notifyDataSetChanged; there is no per-item
     * diffing.
     */
    var notificationDataList: List<NotificationData> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    /**
     * The fixed pattern shows time first, then day.month.year, and Locale.US keeps the digits and
     * separators the same on every device locale.
     */
    private val timestampFormat: DateFormat = SimpleDateFormat("HH:mm:ss dd.MM.yyyy", Locale.US)

    private fun onNotificationClick(data: NotificationData, view: View) {
        notificationDataTap.invoke(data)
    }

    override fun getItemCount(): Int = notificationDataList.size

    override fun onBindViewHolder(holder: PayloadViewHolder, position: Int) {
        val notificationData = notificationDataList[position]

        holder.containerView.requireViewById<TextView>(R.id.tvDebugNotificationTimestamp).run {
            // The timestamp is read as milliseconds since the epoch, because that is what the
            // Date(Long) constructor expects.
            val date = Date(notificationData.timestamp)
            text = timestampFormat.format(date)
        }

        holder.adapter.setPayload(notificationData.notificationPayload)

        holder.containerView.requireViewById<Button>(R.id.btnDebugNotificationShow).run {
            // The listener is replaced on every bind, so a recycled row always reports the data it
            // currently shows, not the data it was first bound with.
            setOnClickListener { onNotificationClick(notificationData, this) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayloadViewHolder =
        PayloadViewHolder(parent.inflateView(R.layout.item_debug_notificaiton_data))

    /**
     * Holds one outer row and owns the nested payload adapter for that row, attached to its
     * RecyclerView once in init.
     */
    class PayloadViewHolder(view: View) : ViewHolder(view) {

        private val payloadAdapter = DebugNotificationPayloadAdapter()

        val adapter: DebugNotificationPayloadAdapter
            get() = payloadAdapter

        init {
            view.requireViewById<RecyclerView>(R.id.rvDebugNotificationPayload).adapter = payloadAdapter
        }
    }

    class DebugNotificationPayloadAdapter : RecyclerView.Adapter<ViewHolder>() {

        private var payload: List<Map.Entry<String, String>> = emptyList()

        override fun getItemCount(): Int = payload.size

        fun setPayload(notificationPayload: Map<String, String>) {
            // Sorting by key gives a stable, alphabetical order whatever the map's own iteration
            // order is.
            payload = notificationPayload.entries.sortedBy { it.key }
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val element = payload[position]

            holder.containerView.requireViewById<TextView>(R.id.tvDebugPayloadItemText).run {
                text = SpannableStringBuilder().apply {
                    append(element.key)
                    // The span covers only characters 0 until key.length, so just the key is bold.
                    // For example, with key "type" the span covers the four characters of "type",
                    // while ": " and the value stay normal weight.
                    setSpan(StyleSpan(Typeface.BOLD), 0, element.key.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    append(": ")
                    append(element.value)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(parent.inflateView(R.layout.item_debug_notificaiton_payload))
    }
}
