/*
 * Fills one log row from a DebugLog: the tag, time and message text, all coloured by priority. The
 * message starts clipped to three lines, and a click on the row toggles it to full length. A long
 * click on the root view copies the formatted log line to the clipboard and then shows a
 * notification. All click subscriptions go into one CompositeDisposable, which unbindData clears.
 */
package mobi.garlavel.debugpanel.logs.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import co.`milavia`.bricks.note.controller.NoteController
import co.`milavia`.bricks.utils.addToDisposable
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.longClicks
import io.reactivex.disposables.CompositeDisposable
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.binder.ViewBinder
import mobi.garlavel.debugpanel.logs.model.entities.DebugLog
import mobi.garlavel.debugpanel.logs.utils.DebugLogFormats

class DebugLogViewBinder : ViewBinder<NewBaseControllerViewHolder, DebugLog> {

    /**
     * Shared by every bind of this binder. clear() disposes the held subscriptions but leaves the
     * container usable for the next bind.
     */
    private val disposables = CompositeDisposable()

    override fun bindData(viewHolder: NewBaseControllerViewHolder, data: DebugLog) {
        val formats = DebugLogFormats.instance

        viewHolder.view.findViewById<TextView>(R.id.tvDebugLogTag)!!.text = formats.formatTag(data.tag.orEmpty(), data.priority)
        viewHolder.view.findViewById<TextView>(R.id.tvDebugLogTime)!!.text = DebugLogFormats.instance.formatTime(data.timestamp)
        viewHolder.view.findViewById<TextView>(R.id.tvDebugLogMessage)!!.text = data.message

        bindExpand(viewHolder)
        applyLevelColors(viewHolder, data)

        // Returning true consumes the long click. Because doOnNext runs before the subscriber, the
        // copy happens before the toast.
        viewHolder.view.findViewById<View>(R.id.tvDebugLogRoot)!!.longClicks { true }
                .doOnNext { copyLogToClipboard(viewHolder, data) }
                .subscribe { showCopySuccessToast(viewHolder) }
                .addToDisposable(disposables)
    }

    private fun applyLevelColors(holder: NewBaseControllerViewHolder, log: DebugLog) {
        holder.view.findViewById<TextView>(R.id.tvDebugLogTag)!!.setTextColor(priorityColor(log))
        holder.view.findViewById<TextView>(R.id.tvDebugLogTime)!!.setTextColor(priorityColor(log))
        holder.view.findViewById<TextView>(R.id.tvDebugLogMessage)!!.setTextColor(priorityColor(log))
    }

    private fun copyLogToClipboard(holder: NewBaseControllerViewHolder, log: DebugLog) {
        // If the service is not a ClipboardManager, the safe cast yields null and nothing is
        // copied. The toast in bindData still follows.
        val clipboard = holder.context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        clipboard?.setPrimaryClip(ClipData.newPlainText("", DebugLogFormats.instance.formatLog(log)))
    }

    private fun showCopySuccessToast(holder: NewBaseControllerViewHolder) {
        NoteController.toasts().showNotification(holder.context, R.string.feed_action_copy_link_success_notification)
    }

    @ColorInt
    private fun priorityColor(log: DebugLog): Int {
        return when (log.priority) {
            Log.VERBOSE, Log.DEBUG -> Color.WHITE
            Log.INFO -> Color.GREEN
            Log.WARN -> Color.YELLOW
            Log.ERROR, Log.ASSERT -> Color.RED
            else -> Color.BLUE
        }
    }

    override fun unbindData(viewHolder: NewBaseControllerViewHolder) {
        disposables.clear()
    }

    /**
     * The expanded state is not stored anywhere. It is read back from the message's maxLines,
     * where Integer.MAX_VALUE means expanded and 3 means collapsed.
     */
    private fun bindExpand(holder: NewBaseControllerViewHolder) {
        fun isExpanded(): Boolean {
            return holder.view.findViewById<TextView>(R.id.tvDebugLogMessage)!!.maxLines == Integer.MAX_VALUE
        }

        fun bindExpandToView(value: Boolean) {
            holder.view.findViewById<TextView>(R.id.tvDebugLogMessage)!!.maxLines = if (value) Integer.MAX_VALUE else 3
        }

        // Resets to collapsed on every bind, so a recycled row does not keep the previous log's
        // expansion.
        bindExpandToView(false)
        // Listens on the whole row view rather than only the message. Each click flips the state:
        // 3 lines become unlimited, and unlimited becomes 3.
        holder.view.clicks()
                .subscribe { bindExpandToView(!isExpanded()) }
                .addToDisposable(disposables)
    }
}
