package mobi.garlavel.rate

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import appinfo.AppInfo
import javax.inject.Inject
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.dialog.AlertBuilder

/**
 * Asks the user to rate the app in the store. The positive answer opens the app's store page and
 * remembers the version rated; the neutral one (when given) stops the reminders; the negative one
 * only remembers when it was asked.
 */
class RateFragment : DialogFragment() {

    @Inject
    lateinit var prefs: Prefs

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val builder = AlertBuilder(requireActivity())
            .setMessage(args.getString(ARG_MESSAGE))
            .setPositiveButton(args.getString(ARG_POSITIVE)) { _, _ -> onRateClicked() }
            .setNegativeButton(args.getString(ARG_NEGATIVE)) { _, _ -> onLaterClicked() }
        args.getString(ARG_TITLE)?.let { builder.setTitle(it) }
        args.getString(ARG_NEUTRAL)?.let { neutral ->
            builder.setNeutralButton(neutral) { _, _ -> onDontRemindClicked() }
        }
        return builder.create()
    }

    private fun onRateClicked() {
        prefs.putString(Prefs.RATE_LAST_RATED_VERSION, AppInfo.getVersionName())
        openStorePage()
    }

    private fun onLaterClicked() {
        prefs.putLong(Prefs.RATE_LAST_CHECK, System.currentTimeMillis())
    }

    private fun onDontRemindClicked() {
        prefs.putBoolean(Prefs.RATE_DONT_REMIND, true)
    }

    private fun openStorePage() {
        val packageName = requireContext().packageName
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_URL + packageName)))
        } catch (e: ActivityNotFoundException) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(WEB_STORE_URL + packageName)))
            } catch (e: ActivityNotFoundException) {
                // No store and no browser.
            }
        }
    }

    companion object {
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_MESSAGE = "ARG_MESSAGE"
        private const val ARG_POSITIVE = "ARG_POSITIVE"
        private const val ARG_NEUTRAL = "ARG_NEUTRAL"
        private const val ARG_NEGATIVE = "ARG_NEGATIVE"
        private const val MARKET_URL = "market://details?id="
        private const val WEB_STORE_URL = "https://play.google.com/store/apps/details?id="

        /**
         * A null title shows none; a null neutral text shows no "don't remind" button.
         */
        @JvmStatic
        fun newInstance(
            title: String?,
            message: String,
            positive: String,
            neutral: String?,
            negative: String
        ): RateFragment = RateFragment().apply {
            arguments = bundleOf(
                ARG_TITLE to title,
                ARG_MESSAGE to message,
                ARG_POSITIVE to positive,
                ARG_NEUTRAL to neutral,
                ARG_NEGATIVE to negative
            )
        }
    }
}
