/*
 * Holds the bound views of the notification settings screen: list, progress bar, requestable
 * layout and save button. It routes back and save clicks to lambdas that the owning controller
 * assigns. Resource ids come from both mobi.garlavel.R and com.gnext.x.R.
 */
package mobi.garlavel.profile.settings.notifications

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.gnext.x.R
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder
import mobi.garlavel.view.progress.DelayedProgressBar

class NotificationsSettingsViewHolder(view: View) : BaseControllerViewHolder(view) {

    @BindView(mobi.garlavel.R.id.settingsRecyclerView)
    lateinit var settingsRecyclerView: RecyclerView

    @BindView(R.id.progressView)
    lateinit var progressView: DelayedProgressBar

    @BindView(R.id.requestableLayout)
    lateinit var requestableLayout: View

    @BindView(mobi.garlavel.R.id.saveView)
    lateinit var saveView: View

    /**
     * Both callbacks stay null until assigned, and a click that arrives while its callback is null
     * does nothing.
     */
    var back: (() -> Unit)? = null
    var save: (() -> Unit)? = null

    @OnClick(R.id.backView)
    fun onBackClicked() {
        back?.invoke()
    }

    @OnClick(R.id.saveView)
    fun onSaveClicked() {
        save?.invoke()
    }
}
