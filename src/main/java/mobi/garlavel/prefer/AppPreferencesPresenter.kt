/*
 * Runs a preferences-selection onboarding screen: on attach it styles the subtitle, wires the
 * buttons and a centered flexbox list, then either restores saved preferences or fetches them from
 * the repository. Screen state moves through AppPreferencesViewModel's LiveData, and handleState
 * turns each state into loading, list data or completion. Applying fires the selected items to the
 * repository in the background and completes the screen at once, without waiting for the request.
 * The apply button is enabled only while at least three items are checked.
 */
package mobi.garlavel.prefer

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.rx.exSubscribe
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import dagger.Lazy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.controllers.VersionManager
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.helpers.ReportHelper
import mobi.garlavel.onboarding.main.OnboardingScreenInteractions
import mobi.garlavel.prefer.list.AppPreferencesAdapter
import mobi.garlavel.prefer.list.AppPreferencesData
import mobi.garlavel.prefer.model.AppPreference
import mobi.garlavel.prefer.model.AppPreferencesHolder
import mobi.garlavel.prefer.repository.AppPreferencesRepository
import mobi.garlavel.rest.RequestErrorConsumer
import mobi.garlavel.util.rx.widget.throttleClicks
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@FragmentScope
class AppPreferencesPresenter @Inject constructor(
        private val fragment: Fragment,
        private val appPreferencesViewModelLazy: Lazy<AppPreferencesViewModel>,
        private val onboardingScreenInteractor: OnboardingScreenInteractions,
        private val reportHelper: ReportHelper,
        private val prefs: Prefs,
        private val requestErrorConsumer: RequestErrorConsumer,
        private val appPreferencesRepository: AppPreferencesRepository,
        private val innerEventsTracker: InnerEventsTracker,
        private val versionManager: VersionManager
) : SimpleViewPresenter() {

    /**
     * The adapter reports the checked count on each change; for example, 2 gives a disabled button
     * and 3 enables it. It reaches the view through getViewHolder, so it needs an attached view.
     */
    private val preferAdapter = AppPreferencesAdapter { selectedPreferencesCount ->
        getViewHolder().containerView!!.findViewById<Button>(R.id.btAppPreferencesButton)!!.isEnabled = selectedPreferencesCount >= 3
    }
    /**
     * Read in attachInternal before setupButtons, which uses it to pick the button label and
     * whether the cross is shown.
     */
    private var isUpdatedVersion = false

    /**
     * Fetched from the Lazy on every access, so the ViewModel is created only when first used.
     */
    private val viewModel: AppPreferencesViewModel
        get() = appPreferencesViewModelLazy.get()

    private fun requireContext(): Context = fragment.requireContext()

    private fun setupButtons() {
        getViewHolder().containerView!!.findViewById<Button>(R.id.btAppPreferencesButton)!!.text =
                if (isUpdatedVersion) requireContext().getText(R.string.general_done) else requireContext().getText(R.string.general_next)

        if (isUpdatedVersion) {
            getViewHolder().containerView!!.findViewById<ImageView>(R.id.ivAppPreferenceCross)!!.apply {
                visibility = View.VISIBLE
                // The cross completes the screen without sending any preferences.
                addDisposable(throttleClicks().subscribe { completeScreen() })
            }
        } else {
            getViewHolder().containerView!!.findViewById<ImageView>(R.id.ivAppPreferenceCross)!!.visibility = View.GONE
        }

        val applyButton = getViewHolder().containerView!!.findViewById<Button>(R.id.btAppPreferencesButton)!!
        // The label is capitalized after it is set, whether it came from the Done or Next string.
        applyButton.text = applyButton.text.toString().capitalize()
        addDisposable(applyButton.throttleClicks().subscribe {
            // Sends only the checked items, unwrapped to their AppPreference.
            applyPreferences(preferAdapter.preferences
                    .filter { it.checked }
                    .map { it.preference })
        })
    }

    /**
     * Tracks first, then starts the request on the io scheduler with errors discarded, and sets
     * NewAppPreferencesSent immediately, so completion does not depend on the request succeeding.
     */
    private fun applyPreferences(preferences: List<AppPreference>) {
        trackPreferencesUpdated(preferences)
        val observer = appPreferencesRepository.applyAppPreferences(AppPreferencesHolder(preferences))
                .subscribeOn(Schedulers.io())
        observer.exSubscribe(onError = ::ignoreError)
        viewModel.setNewState(NewAppPreferencesSent)
    }

    private fun trackPreferencesUpdated(preferences: List<AppPreference>) {
        // For example, "Sci Fi" and "Drama" become "sci_fi, drama".
        val selectedPreferencesNames = preferences
                .joinToString(", ") { it.name.lowercase().trim().replace(" ", "_") }
        innerEventsTracker.trackPreferenceUpdated("onboarding", "category", selectedPreferencesNames, null)
    }

    private fun setupPreferencesList() {
        getViewHolder().containerView!!.findViewById<RecyclerView>(R.id.rvAppPreferencesList)!!.apply {
            layoutManager = FlexboxLayoutManager(context).apply {
                justifyContent = JustifyContent.CENTER
            }
            adapter = preferAdapter
        }
    }

    // Colors and bolds the subtitle from its start up to and including the first '3'.
    private fun styleSubtitle() {
        val subtitleTextView = getViewHolder().containerView!!.findViewById<TextView>(R.id.tvAppPreferenceSubtitle)!!
        val text = subtitleTextView.text
        // If the text has no '3', this is -1, so both spans run from 0 to 0 and cover nothing; for
        // "Pick 3 topics" it is 5 and characters 0 to 5 are styled.
        val spannableText = text.indexOf('3', 0)
        val spannable: Spannable = SpannableString.valueOf(text)
        spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_button_primary_background)), 0, spannableText + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(StyleSpan(Typeface.BOLD), 0, spannableText + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        subtitleTextView.text = spannable
    }

    private fun observeState() {
        // Bound to the fragment's lifecycle, so LiveData delivers the current state again when the
        // observer becomes active.
        viewModel.appPreferencesState.observe(fragment) { handleState(it) }
    }

    private fun handleState(state: AppPreferencesState) {
        when (state) {
            is AppPreferencesLoading -> reportHelper.showLoading()
            is PreferencesDataLoaded -> {
                preferAdapter.preferences = state.preferences
                reportHelper.hideLoading()
            }
            is NewAppPreferencesSent -> completeScreen()
            is GeneralErrorReceived -> completeScreen()
        }
    }

    private fun completeScreen() {
        // The flag is written before the interactor is told, so it is stored by the time the
        // screen moves on.
        prefs.putBoolean("mobi.garlavel.app.Prefs.USER_INTERESTS_WAS_SHOWN", true)
        onboardingScreenInteractor.screenCompleted()
    }

    private fun initState() {
        // handleGeneralError is registered on requestErrorConsumer, the same object used as the
        // fetch's error handler, so general errors lead to GeneralErrorReceived and complete the
        // screen.
        requestErrorConsumer.setGeneralErrorConsumer(::handleGeneralError)
        // Data kept in the saved state handle is republished, which also makes isFirstLaunch false
        // and skips the fetch below; this order matters.
        viewModel.appPreferencesData?.let {
            viewModel.setNewState(PreferencesDataLoaded(it))
        }

        // True only while the LiveData holds no state, so a reattach with an existing state does
        // not fetch again.
        if (viewModel.isFirstLaunch()) {
            loadPreferences()
        }
    }

    private fun handleGeneralError(throwable: Throwable) {
        viewModel.setNewState(GeneralErrorReceived)
    }

    private fun loadPreferences() {
        viewModel.setNewState(AppPreferencesLoading)
        // The fetch fails if it takes longer than FETCH_PREFERENCES_TIMEOUT_SEC seconds, and
        // results are delivered on the main thread.
        val preferencesDisposable = appPreferencesRepository
                .fetchAppPreferences()
                .timeout(FETCH_PREFERENCES_TIMEOUT_SEC, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onPreferencesLoaded, requestErrorConsumer)
        addDisposable(preferencesDisposable)
    }

    private fun onPreferencesLoaded(appPreferencesHolder: AppPreferencesHolder) {
        val preferences = appPreferencesHolder.preferences.map { AppPreferencesData(it) }
        viewModel.setNewState(PreferencesDataLoaded(preferences))
        // Stored so the list can be restored by initState after the state handle is recreated.
        viewModel.appPreferencesData = preferences
    }

    /**
     * Order matters: the version flag before setupButtons, the state observer before initState
     * sets any state, and the adapter attached before data arrives.
     */
    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        isUpdatedVersion = versionManager.isUpdatedVersion()
        innerEventsTracker.trackPreferencesViewed()
        bindReport(view)
        observeState()
        styleSubtitle()
        setupButtons()
        setupPreferencesList()
        initState()
    }

    private fun bindReport(view: View) {
        reportHelper.bind(view)
        // Retry runs a full reload, which shows loading again.
        reportHelper.retryListener = ReportHelper.RetryListener { retryLoad() }
    }

    private fun retryLoad() {
        loadPreferences()
    }

    /**
     * Discards errors from applying preferences.
     */
    private fun ignoreError(throwable: Throwable) {}

    override fun NewBaseControllerViewHolder.detachInternal() {
        reportHelper.unbind()
    }

    companion object {
        /**
         * In seconds; loadPreferences uses TimeUnit.SECONDS.
         */
        const val FETCH_PREFERENCES_TIMEOUT_SEC = 5L
    }
}
