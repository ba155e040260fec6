/*
 * Shows a settings screen with one switch per group of news event types, where a switch is on
 * while its types are absent from the disabled list passed in through the fragment arguments. The
 * list is copied from the arguments in onCreate and again in onViewCreated, and updateSwitchStates
 * then maps it onto the switches. Each switch click goes through a companion handler that flips
 * the switch and sends its new state to the analytics tracker. The save action rebuilds a disabled
 * list from the current switch states and sends it in a REST request. The shared callback then
 * flags the profile for update and finishes the activity. View references exist only between
 * onViewCreated and onDestroyView, and every `!!` in the class depends on that window.
 */
package mobi.garlavel.profile.settings.common.activities

import co.`milavia`.bricks.extras.activity.ActionBarHolder
import settingsanalytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.gnext.x.R
import javax.inject.Inject
import mobi.garlavel.main.toolbar.ToolbarFragment
import mobi.garlavel.rest.retrofit.FailoverGarlaVelRestCallback
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.rest.retrofit.RestResponse
import mobi.garlavel.view.settings.SettingsItemLayout
import mobi.garlavel.profile.ProfileUpdateHelper
import mobi.garlavel.util.ToolbarUtils

/**
 * analytics and profileUpdateHelper are lateinit, so the click handlers and the save callback need
 * injection to have happened before they run; reading either earlier throws
 * UninitializedPropertyAccessException.
 */
class MyNewsSettingsFragment : ToolbarFragment() {
    /**
     * The toolbar action view that starts a save; it is nullable so onDestroyView can drop it
     * along with the rest of the view.
     */
    private var saveActionView: TextView? = null

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var profileUpdateHelper: ProfileUpdateHelper
    /**
     * Each layout below is looked up by id in onViewCreated and is tied to one or more server type
     * names in both saveDisabledNewsTypes and updateSwitchStates, so adding a switch means editing
     * both methods and onDestroyView.
     */
    private var smilesWorksLayout: SettingsItemLayout? = null
    private var smilesRepubsLayout: SettingsItemLayout? = null
    private var smilesCommentsLayout: SettingsItemLayout? = null
    private var repubsOriginalLayout: SettingsItemLayout? = null
    private var repubsRepubsLayout: SettingsItemLayout? = null
    private var commentsWorksLayout: SettingsItemLayout? = null
    private var commentsRepubsLayout: SettingsItemLayout? = null
    private var mentionsContentLayout: SettingsItemLayout? = null
    private var mentionUsersLayout: SettingsItemLayout? = null
    private var repliesLayout: SettingsItemLayout? = null
    private var subscribersLayout: SettingsItemLayout? = null
    private var smileTrackerLayout: SettingsItemLayout? = null
    private var reportsLayout: SettingsItemLayout? = null
    /**
     * The type names that arrived as disabled; only updateSwitchStates reads this list, because
     * saving builds its own list from the switches.
     */
    private val disabledTypes: MutableList<String> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // requireArguments throws IllegalStateException if the fragment was made without
        // arguments, which newInstance always sets; a null list leaves disabledTypes empty, so
        // every switch starts on.
        val arguments = requireArguments()
        val types = arguments.getStringArrayList(ARG_DISABLED_TYPES)
        if (types != null) {
            disabledTypes.addAll(types)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.my_news_settings, container, false)
    }

    /**
     * Listeners are removed while the references are still set, then the references are nulled.
     * Each `!!` here assumes onViewCreated found every id, otherwise this throws
     * NullPointerException.
     */
    override fun onDestroyView() {
        saveActionView!!.setOnClickListener(null)
        smilesWorksLayout!!.setOnClickListener(null)
        smilesRepubsLayout!!.setOnClickListener(null)
        smilesCommentsLayout!!.setOnClickListener(null)
        repubsOriginalLayout!!.setOnClickListener(null)
        repubsRepubsLayout!!.setOnClickListener(null)
        commentsWorksLayout!!.setOnClickListener(null)
        commentsRepubsLayout!!.setOnClickListener(null)
        mentionsContentLayout!!.setOnClickListener(null)
        repliesLayout!!.setOnClickListener(null)
        subscribersLayout!!.setOnClickListener(null)
        smileTrackerLayout!!.setOnClickListener(null)
        mentionUsersLayout!!.setOnClickListener(null)
        reportsLayout!!.setOnClickListener(null)
        saveActionView = null
        smilesWorksLayout = null
        smilesRepubsLayout = null
        smilesCommentsLayout = null
        repubsOriginalLayout = null
        repubsRepubsLayout = null
        commentsWorksLayout = null
        commentsRepubsLayout = null
        mentionsContentLayout = null
        mentionUsersLayout = null
        repliesLayout = null
        subscribersLayout = null
        smileTrackerLayout = null
        reportsLayout = null
        // Clearing is harmless because onViewCreated reloads the list from the arguments when a
        // new view is built.
        disabledTypes.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The action view comes from the inflated layout and is handed to ToolbarUtils with the
        // save label; the cast throws ClassCastException if the host activity is not an
        // ActionBarHolder.
        saveActionView = view.findViewById(R.id.action_view)
        ToolbarUtils.setToolbarWithActionView(
            context, requireActivity() as ActionBarHolder, toolbar, saveActionView, getString(R.string.general_save)
        )
        smilesWorksLayout = view.findViewById(R.id.settingsSmilesWorks)
        smilesRepubsLayout = view.findViewById(R.id.settingsSmilesRepubs)
        smilesCommentsLayout = view.findViewById(R.id.settingsSmilesComments)
        repubsOriginalLayout = view.findViewById(R.id.settingsRepubsOriginal)
        repubsRepubsLayout = view.findViewById(R.id.settingsRepubsRepubs)
        commentsWorksLayout = view.findViewById(R.id.settingsCommentsWorks)
        commentsRepubsLayout = view.findViewById(R.id.settingsCommentsRepubs)
        mentionsContentLayout = view.findViewById(R.id.settingsMentionsContent)
        mentionUsersLayout = view.findViewById(R.id.settingsMentionUsers)
        repliesLayout = view.findViewById(R.id.settingsReplies)
        subscribersLayout = view.findViewById(R.id.settingsSubscribers)
        smileTrackerLayout = view.findViewById(R.id.settingsSmileTracker)
        reportsLayout = view.findViewById(R.id.settingsReports)
        // Each listener passes the fragment and its own layout to a static companion handler. The
        // handler reads switchState after toggling, so analytics gets the new value.
        saveActionView!!.setOnClickListener { v -> handleSaveClick(this, v) }
        smilesWorksLayout?.let { switcher ->
            switcher.setOnClickListener { v ->
                handleSmileMemesClick(
                    this, switcher, v
                )
            }
        }

        smilesRepubsLayout?.let { switcher ->
            switcher.setOnClickListener { v ->
                handleSmileRepubsClick(
                    this, switcher, v
                )
            }
        }

        smilesCommentsLayout?.let { switcher ->
            switcher.setOnClickListener { v ->
                handleSmileCommentsClick(
                    this, switcher, v
                )
            }
        }

        repubsOriginalLayout?.let { switcher ->
            switcher.setOnClickListener { v ->
                handleOriginalMemesClick(
                    this, switcher, v
                )
            }
        }

        repubsRepubsLayout?.let { switcher ->
            switcher.setOnClickListener { v ->
                handleRepubsClick(
                    this, switcher, v
                )
            }
        }

        commentsWorksLayout?.let { switcher ->
            switcher.setOnClickListener { v ->
                handleCommentsMemesClick(
                    this, switcher, v
                )
            }
        }

        commentsRepubsLayout?.let { switcher ->
            switcher.setOnClickListener { v ->
                handleCommentsRepubsClick(
                    this, switcher, v
                )
            }
        }

        mentionsContentLayout?.let { switcher ->
            switcher.setOnClickListener { v ->
                handleSharedCommentsClick(
                    this, switcher, v
                )
            }
        }

        repliesLayout?.let { switcher ->
            switcher.setOnClickListener { v ->
                handleCommentsRepliesClick(
                    this, switcher, v
                )
            }
        }

        subscribersLayout?.let { switcher ->
            switcher.setOnClickListener { v ->
                handleNewSubscribersClick(
                    this, switcher, v
                )
            }
        }

        smileTrackerLayout?.let { switcher ->
            switcher.setOnClickListener { v ->
                handleSmileTrackerClick(
                    this, switcher, v
                )
            }
        }

        mentionUsersLayout?.let { switcher ->
            switcher.setOnClickListener { v ->
                handleMentionsCommentsClick(
                    this, switcher, v
                )
            }
        }

        reportsLayout?.let { switcher ->
            switcher.setOnClickListener { v ->
                handleReportsClick(
                    this, switcher, v
                )
            }
        }

        // Clearing before addAll keeps entries from doubling when the view is rebuilt for the same
        // fragment instance, for example on return from the back stack; updateSwitchStates must
        // come after every layout is assigned because it dereferences them with `!!`.
        disabledTypes.clear()
        requireArguments().getStringArrayList(ARG_DISABLED_TYPES)?.let { disabledTypes.addAll(it) }
        updateSwitchStates()
    }

    /**
     * The local list shadows the field, so what is saved depends only on the current switch states
     * and not on what came in the arguments. Some switches stand for several types. For example,
     * if only the subscribers and reports switches are off, the list sent is subscribe,
     * reported_user_banned, reported_content_banned, reported_comment_banned, in the order of the
     * checks below.
     */
    private fun saveDisabledNewsTypes() {
        val disabledTypes = ArrayList<String>()
        if (!smilesWorksLayout!!.switchState) {
            disabledTypes.add("smile")
        }
        if (!smilesRepubsLayout!!.switchState) {
            disabledTypes.add("smile_for_repub")
        }
        if (!smilesCommentsLayout!!.switchState) {
            // Turning off the smile comments switch disables two types at once.
            disabledTypes.add("smile_for_comment")
            disabledTypes.add("smile_for_reply")
        }
        if (!repubsOriginalLayout!!.switchState) {
            disabledTypes.add("repub")
        }
        if (!repubsRepubsLayout!!.switchState) {
            disabledTypes.add("repub_of_repub")
        }
        if (!commentsWorksLayout!!.switchState) {
            disabledTypes.add("comment")
        }
        if (!commentsRepubsLayout!!.switchState) {
            disabledTypes.add("comment_for_repub")
        }
        if (!mentionsContentLayout!!.switchState) {
            disabledTypes.add("mention_content")
        }
        if (!mentionUsersLayout!!.switchState) {
            disabledTypes.add("mention_user")
        }
        if (!repliesLayout!!.switchState) {
            disabledTypes.add("reply_for_comment")
        }
        if (!subscribersLayout!!.switchState) {
            disabledTypes.add("subscribe")
        }
        if (!smileTrackerLayout!!.switchState) {
            disabledTypes.add("smile_tracker")
        }
        if (!reportsLayout!!.switchState) {
            disabledTypes.add("reported_user_banned")
            disabledTypes.add("reported_content_banned")
            disabledTypes.add("reported_comment_banned")
        }
        // The request is tagged with DISABLE_NEWS_TYPES_TAG and passes this fragment, which the
        // companion callback receives back as its first argument on success.
        GarlaVelRestRequest.Users.disableNewsTypes(
            this, DISABLE_NEWS_TYPES_TAG, disabledTypes, disableNewsTypesCallback
        )
    }

    /**
     * Each switch is set to the negation of membership: a type name in disabledTypes turns its
     * switch off. The smile comments switch is decided by smile_for_comment alone, while saving
     * writes both smile_for_comment and smile_for_reply.
     */
    private fun updateSwitchStates() {
        smilesWorksLayout!!.setSwitcherState(
            !disabledTypes.contains("smile")
        )
        smilesRepubsLayout!!.setSwitcherState(
            !disabledTypes.contains("smile_for_repub")
        )
        smilesCommentsLayout!!.setSwitcherState(
            !disabledTypes.contains("smile_for_comment")
        )
        repubsOriginalLayout!!.setSwitcherState(
            !disabledTypes.contains("repub")
        )
        repubsRepubsLayout!!.setSwitcherState(
            !disabledTypes.contains("repub_of_repub")
        )
        commentsWorksLayout!!.setSwitcherState(
            !disabledTypes.contains("comment")
        )
        commentsRepubsLayout!!.setSwitcherState(
            !disabledTypes.contains("comment_for_repub")
        )
        mentionsContentLayout!!.setSwitcherState(
            !disabledTypes.contains("mention_content")
        )
        mentionUsersLayout!!.setSwitcherState(
            !disabledTypes.contains("mention_user")
        )
        repliesLayout!!.setSwitcherState(
            !disabledTypes.contains("reply_for_comment")
        )
        subscribersLayout!!.setSwitcherState(
            !disabledTypes.contains("subscribe")
        )
        smileTrackerLayout!!.setSwitcherState(
            !disabledTypes.contains("smile_tracker")
        )
        // The reports switch is on only while none of the report types is disabled
        var isReportCount = 0
        if (disabledTypes.contains("reported_user_banned")) {
            isReportCount++
        }
        if (disabledTypes.contains("reported_content_banned")) {
            isReportCount++
        }
        if (disabledTypes.contains("reported_comment_banned")) {
            isReportCount++
        }
        // For example, a list holding only reported_content_banned gives a count of 1, so the
        // switch shows off; saving with it still off then sends all three report types.
        reportsLayout!!.setSwitcherState(
            isReportCount == 0
        )
    }

    /**
     * Anything that is not a SettingsItemLayout, including a null view, is ignored, so the click
     * has no effect on the switch.
     */
    private fun toggleSwitcher(view: View?) {
        if (view is SettingsItemLayout) {
            view.changeSwitcherState()
        }
    }

    /**
     * Holds the argument keys, the factory, the shared REST callback and the click handlers; none
     * of these keep a reference to a fragment, which is always passed in per call.
     */
    companion object {
        private const val ARG_DISABLED_TYPES = "ARG_DISABLED_TYPES"
        private const val DISABLE_NEWS_TYPES_TAG = "DISABLE_NEWS_TYPES_TAG"
        /**
         * A single callback object serves every instance of the fragment, and the responding
         * fragment arrives as a parameter rather than being captured.
         */
        private val disableNewsTypesCallback: GarlaVelRestCallback<Void, MyNewsSettingsFragment> =
            object : FailoverGarlaVelRestCallback<Void, MyNewsSettingsFragment>() {
                override fun onSuccessResponse(
                    myNewsSettingsFragment: MyNewsSettingsFragment,
                    code: Int,
                    response: RestResponse<Void>
                ) {
                    super.onSuccessResponse(myNewsSettingsFragment, code, response)
                    // The profile is flagged for update only after the server accepted the change,
                    // and finishing the host activity then closes the screen. Only the success
                    // path is overridden here.
                    myNewsSettingsFragment.profileUpdateHelper.setUpdateNeeded(true)
                    myNewsSettingsFragment.requireActivity().finish()
                }
            }

        /**
         * A null list is stored as null, which onCreate and onViewCreated both treat as no
         * disabled types, so all switches start on.
         */
        @JvmStatic
        fun newInstance(disabledTypes: ArrayList<String>?): MyNewsSettingsFragment {
            val arguments = Bundle()
            arguments.putStringArrayList(ARG_DISABLED_TYPES, disabledTypes)
            val fragment = MyNewsSettingsFragment()
            fragment.arguments = arguments
            return fragment
        }

        /**
         * Each handler below toggles the clicked view and then reports the layout's new
         * switchState under an analytics key; these keys are separate strings from the server type
         * names used when saving.
         */
        private fun handleSmileMemesClick(
            fragment: MyNewsSettingsFragment,
            smilesWorksLayout: SettingsItemLayout,
            view: View?
        ) {
            fragment.toggleSwitcher(view)
            fragment.analytics.trackSettingChanged("smile_memes", smilesWorksLayout.switchState)
        }

        private fun handleSmileRepubsClick(
            fragment: MyNewsSettingsFragment,
            smilesRepubsLayout: SettingsItemLayout,
            view: View?
        ) {
            fragment.toggleSwitcher(view)
            fragment.analytics.trackSettingChanged("smile_repubs", smilesRepubsLayout.switchState)
        }

        private fun handleSmileCommentsClick(
            fragment: MyNewsSettingsFragment,
            smilesCommentsLayout: SettingsItemLayout,
            view: View?
        ) {
            fragment.toggleSwitcher(view)
            fragment.analytics.trackSettingChanged("smile_comments", smilesCommentsLayout.switchState)
        }

        private fun handleOriginalMemesClick(
            fragment: MyNewsSettingsFragment,
            repubsOriginalLayout: SettingsItemLayout,
            view: View?
        ) {
            fragment.toggleSwitcher(view)
            fragment.analytics.trackSettingChanged("original_memes", repubsOriginalLayout.switchState)
        }

        private fun handleRepubsClick(
            fragment: MyNewsSettingsFragment,
            repubsRepubsLayout: SettingsItemLayout,
            view: View?
        ) {
            fragment.toggleSwitcher(view)
            fragment.analytics.trackSettingChanged("repubs", repubsRepubsLayout.switchState)
        }

        private fun handleCommentsMemesClick(
            fragment: MyNewsSettingsFragment,
            commentsWorksLayout: SettingsItemLayout,
            view: View?
        ) {
            fragment.toggleSwitcher(view)
            fragment.analytics.trackSettingChanged("comments_memes", commentsWorksLayout.switchState)
        }

        private fun handleCommentsRepubsClick(
            fragment: MyNewsSettingsFragment,
            commentsRepubsLayout: SettingsItemLayout,
            view: View?
        ) {
            fragment.toggleSwitcher(view)
            fragment.analytics.trackSettingChanged("comments_repubs", commentsRepubsLayout.switchState)
        }

        private fun handleSharedCommentsClick(
            fragment: MyNewsSettingsFragment,
            mentionsContentLayout: SettingsItemLayout,
            view: View?
        ) {
            fragment.toggleSwitcher(view)
            // The mentions content switch is reported under this key, while saving uses
            // mention_content for it.
            fragment.analytics.trackSettingChanged("content_shared_comments", mentionsContentLayout.switchState)
        }

        private fun handleCommentsRepliesClick(
            fragment: MyNewsSettingsFragment,
            repliesLayout: SettingsItemLayout,
            view: View?
        ) {
            fragment.toggleSwitcher(view)
            fragment.analytics.trackSettingChanged("comments_replies", repliesLayout.switchState)
        }

        private fun handleNewSubscribersClick(
            fragment: MyNewsSettingsFragment,
            subscribersLayout: SettingsItemLayout,
            view: View?
        ) {
            fragment.toggleSwitcher(view)
            fragment.analytics.trackSettingChanged("new_subscribers", subscribersLayout.switchState)
        }

        private fun handleSmileTrackerClick(
            fragment: MyNewsSettingsFragment,
            smileTrackerLayout: SettingsItemLayout,
            view: View?
        ) {
            fragment.toggleSwitcher(view)
            fragment.analytics.trackSettingChanged("smile_tracker", smileTrackerLayout.switchState)
        }

        private fun handleMentionsCommentsClick(
            fragment: MyNewsSettingsFragment,
            mentionUsersLayout: SettingsItemLayout,
            view: View?
        ) {
            fragment.toggleSwitcher(view)
            // The mention users switch is reported under this key, while saving uses mention_user
            // for it.
            fragment.analytics.trackSettingChanged("mentions_comments", mentionUsersLayout.switchState)
        }

        private fun handleReportsClick(
            fragment: MyNewsSettingsFragment,
            reportsLayout: SettingsItemLayout,
            view: View?
        ) {
            fragment.toggleSwitcher(view)
            // Reported once for the single reports switch, although saving with it off disables
            // three server types.
            fragment.analytics.trackSettingChanged("reports", reportsLayout.switchState)
        }

        /**
         * The clicked view is not used; saving reads every switch, so a save at any time sends the
         * full current state.
         */
        private fun handleSaveClick(fragment: MyNewsSettingsFragment, view: View?) {
            fragment.saveDisabledNewsTypes()
        }
    }
}
