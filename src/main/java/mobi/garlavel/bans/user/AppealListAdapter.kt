/*
 * Displays a user's ban appeals in a RecyclerView and lets pending ones be cancelled. setList
 * diffs the new list against the current one, dispatches the changes, then copies the new appeals
 * into the adapter's own list, which the item count and binding read. Each ViewHolder binds its
 * views with ButterKnife and fills status, date and reason from an AppealInfo. It also keeps that
 * appeal, so a tap on cancel reports it to the listener.
 */
package mobi.garlavel.bans.user

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import co.`milavia`.bricks.extras.utils.ViewUtils

import mobi.garlavel.R
import mobi.garlavel.util.GarlaVelUtils

class AppealListAdapter(val activity: Activity, val onItemClickListener: BanAppealsViewController.OnItemClickListener) : RecyclerView.Adapter<AppealListAdapter.ViewHolder>() {
    /**
     * One AppealList instance is kept for the adapter's whole life; setList replaces its contents,
     * not the reference.
     */
    private val appealList: AppealList = AppealList(arrayListOf())

    override fun getItemCount() = appealList.appeals.size

    fun setList(newAppealList: AppealList) {
        // The diff is calculated while appealList still holds the old appeals, so it has to run
        // before the clear and addAll.
        DiffUtil.calculateDiff(AppealsListDiffCallback(newAppealList, appealList)).dispatchUpdatesTo(this)
        appealList.appeals.clear()
        appealList.appeals.addAll(newAppealList.appeals)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(appealList.appeals[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.appeal_item, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        @BindView(R.id.status)
        protected lateinit var status: TextView

        @BindView(R.id.date)
        protected lateinit var date: TextView

        @BindView(R.id.reason)
        protected lateinit var reason: TextView

        @BindView(R.id.cancel)
        protected lateinit var cancel: Button

        /**
         * dateText and reasonText are format strings; bind fills them with the formatted creation
         * day and the localized ban reason.
         */
        @BindString(R.string.appeal_screen_appeal_date)
        protected lateinit var dateText: String

        @BindString(R.string.appeal_screen_ban_reason_android)
        protected lateinit var reasonText: String

        private lateinit var appeal: AppealInfo

        init {
            ButterKnife.bind(this, view)
        }

        fun bind(appealInfo: AppealInfo) {
            this.appeal = appealInfo

            status.setText(appealInfo.appealStatus.text)
            status.setTextColor(activity.getColor(appealInfo.appealStatus.color))
            date.setText(String.format(dateText, GarlaVelUtils.getDayAndShortMonthString(appealInfo.creationDateInMillis)))
            reason.setText(String.format(reasonText, activity.getString(appealInfo.banReason.resourceId)))
            // The cancel button is shown only for PENDING appeals, so only those rows can trigger
            // cancel.
            ViewUtils.setViewVisibility(cancel, appealInfo.appealStatus == AppealStatus.PENDING)
        }

        @OnClick(R.id.cancel)
        protected fun cancel() {
            this@AppealListAdapter.onItemClickListener.onItemClicked(appeal)
        }
    }
}
