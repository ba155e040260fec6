/*
 * Shared base for profile screens: it keeps the profile's view references, binds a User into them,
 * and tracks whether the profile is forbidden or missing. onCreate reads uid and nick from the
 * arguments or saved state and decides isSelf. onViewCreated finds the views and creates the Glide
 * avatar target and the REST callback. onViewStateRestored restores a saved profile into the
 * ProfileViewModel and observes it once, then either binds the cached User or calls
 * requestProfile. Subclasses implement fetchProfile; its callback routes success to
 * onProfileLoaded and 403/404 to onProfileError, and the hooks onProfileStateChanged,
 * onProfileBound and onRestFinished report the outcome.
 */
package mobi.garlavel.profile

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import animations.fadeIn
import toolbar.NavigationType
import colors.ColorParser
import colors.NicknameColors
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.gnext.x.R
import helpers.AvatarUrlResolvers
import app.content.MessageHelper
import logging.AppLogger
import mobi.garlavel.main.MenuFragment
import mobi.garlavel.main.toolbar.ToolbarViewFlipperHelper
import mobi.garlavel.main.toolbar.ToolbarConfig.ToolbarBuilder
import mobi.garlavel.rest.content.FunCorpRestError
import mobi.garlavel.rest.content.User
import mobi.garlavel.rest.retrofit.FailoverGarlaVelRestCallback
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback
import mobi.garlavel.rest.retrofit.RestResponse
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.util.SnackHelper
import mobi.garlavel.util.SysInfo
import nicknames.NicknameColorManager
import resources.ResourceOptions
import resources.ViewStubs
import safemode.StoreSafeModeCriterion
import app.profile.AvatarUrlResolver
import userprofile.ProfileDataSource
import app.profile.ProfileViewModel
import javax.inject.Inject

abstract class ProfileBaseFragment : MenuFragment() {
    private var toolbarHelper: ToolbarViewFlipperHelper? = null
    protected var nickNameView: TextView? = null
        private set
    protected var badgeAnimationView: LottieAnimationView? = null
        private set
    protected var coverView: ImageView? = null
        private set
    protected var avatarView: ImageView? = null
        private set
    private var avatarTarget: Target<Drawable>? = null
    protected var uid: String? = null
        private set
    protected var nick: String? = null

    lateinit var profileViewModel: ProfileViewModel
    @Inject
    lateinit var authSessionManager: AuthSessionManager
    @Inject
    lateinit var snackHelper: MessageHelper
    @Inject
    lateinit var storeSafeModeCriterion: StoreSafeModeCriterion
    @Inject
    lateinit var avatarUrlProvider: AvatarUrlResolver
    @Inject
    lateinit var nicknameColorManager: NicknameColorManager

    // Written by ProfileBaseFragment_MembersInjector.
    @Inject
    lateinit var mSysInfo: SysInfo
    @Inject
    lateinit var mProfileStorage: ProfileStorage
    @Inject
    lateinit var mSnackHelper: SnackHelper

    protected var forbidden = false
        private set
    protected var notFound = false
        private set
    protected var nicknameVisible = false
    protected var isSelf = false
        private set
    protected var restCallback: GarlaVelRestCallback<User, ProfileBaseFragment>? = null
        private set
    /**
     * Created with the fragment, before onCreate sets profileViewModel, so reading its profile
     * that early fails on the uninitialized lateinit.
     */
    val profileProvider: ProfileDataSource = ProfileProvider()
    /**
     * Only 403 and 404 reach this method from ProfileRestCallback. The matching flag is set and
     * subclasses are notified so they can show the blocked or missing state.
     */
    private fun onProfileError(status: Int, error: FunCorpRestError?) {
        when (status) {
            403 -> forbidden = true
            404 -> notFound = true
            else -> {
            }
        }
        onProfileStateChanged()
    }

    /**
     * The profile is stored in the ViewModel and ProfileStorage first. Then uid and nick are
     * refreshed from the server data, so bindProfile shows the loaded nickname rather than the one
     * from the arguments.
     */
    private fun onProfileLoaded(profile: User) {
        setProfile(profile)
        uid = profile.id
        nick = profile.getNick()
        bindProfile(profile, false)
    }

    /**
     * A null or empty URL falls back to the bundled profile drawable. Otherwise the parsed
     * background colour is the placeholder while loading and the same drawable serves as the error
     * image. This needs avatarTarget, which exists only after onViewCreated.
     */
    private fun loadAvatar(avatarUrl: String?, placeHolderColor: Int) {
        if (!TextUtils.isEmpty(avatarUrl)) {
            val placeholder: Drawable = ColorDrawable(placeHolderColor)
            Glide.with(this)
                    .load(avatarUrl)
                    .apply(RequestOptions()
                            .error(R.drawable.profile)
                            .placeholder(placeholder)
                            .format(DecodeFormat.PREFER_ARGB_8888))
                    .into(avatarTarget!!)
        } else {
            setDefaultAvatar()
        }
    }

    /**
     * Inflates the custom toolbar layout at index 0 so it comes before the other toolbar children.
     * It then builds a flipper helper for its secondaryView, using the duration from the
     * animation_duration_200 resource.
     */
    private fun createToolbarHelper(toolbar: Toolbar): ToolbarViewFlipperHelper {
        val toolbarView = LayoutInflater.from(context).inflate(R.layout.other_profile_toolbar_layout, toolbar, false)
        toolbar.addView(toolbarView, 0)
        val duration = resources.getInteger(R.integer.animation_duration_200)
        val toolbarSecondView = toolbar.findViewById<View>(R.id.secondaryView)
        return ToolbarViewFlipperHelper.create().setToolbar(toolbar).setSecondaryView(toolbarSecondView).setAnimationDuration(duration).build()
    }

    private fun createAvatarTarget(): Target<Drawable> {
        return AvatarTarget(avatarView!!)
    }

    private fun createRestCallback(): GarlaVelRestCallback<User, ProfileBaseFragment> {
        return ProfileRestCallback(snackHelper)
    }

    /**
     * True until the ViewModel holds a profile; subclasses may widen this to force a reload.
     */
    protected open val needsProfile: Boolean
        protected get() = currentProfile == null
    protected val currentProfile: User?
        protected get() = profileViewModel.currentProfile()

    protected open fun onProfileStateChanged() {}
    protected open fun onRestFinished() {}
    /**
     * Nickname text and colour are set only for the user's own profile or when nicknameVisible is
     * false; an empty nick keeps the existing text but still applies the colour. In safe mode the
     * cover is left untouched and the avatar comes straight from the resolver. Otherwise the cover
     * is loaded and a context-aware resolver picks the avatar.
     */
    protected open fun bindProfile(profile: User, fromRestore: Boolean) {
        requireActivity().invalidateOptionsMenu()
        if (isSelf || !nicknameVisible) {
            if (!TextUtils.isEmpty(nick)) {
                nickNameView!!.text = nick
            }
            nickNameView!!.setTextColor(NicknameColors.toColor(nicknameColorManager.getNicknameColor(profile)))
        }
        val avatarModel: String?
        if (storeSafeModeCriterion.isSafeModeEnabled()) {
            avatarModel = avatarUrlProvider.resolveUserAvatar(profile)
        } else {
            setCover(profile.cover_url)
            avatarModel = AvatarUrlResolvers.forContext(requireContext(), avatarUrlProvider).resolve(profile)
        }
        setAvatar(avatarModel, profile.getBgColor())
        // A banned user is treated like a 403 and a deleted one like a 404, each with a snackbar
        // message. onProfileBound runs only for profiles that are neither banned nor deleted.
        if (profile.is_banned) {
            forbidden = true
            onProfileStateChanged()
            snackHelper.showMessage(requireView(), R.string.error_api_user_banned, 0L)
        } else if (profile.is_deleted) {
            notFound = true
            onProfileStateChanged()
            snackHelper.showMessage(requireView(), R.string.error_api_user_deleted, 0L)
        } else {
            onProfileBound()
        }
    }

    protected open fun onProfileBound() {}
    /**
     * The same "profile" tag is checked here and passed to fetchProfile, so calling this while
     * that request is running does nothing.
     */
    protected fun requestProfile() {
        if (!taskManager.isRunning("profile")) {
            fetchProfile("profile", restCallback)
        }
    }

    protected abstract fun fetchProfile(tag: String, restCallback: GarlaVelRestCallback<User, ProfileBaseFragment>?)
    /**
     * Registers this fragment's helper with the shared menuController again on every visibility
     * change. When hasToolbar is true, setupToolbar must already have created the helper, or the
     * !! throws.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        if (hasToolbar()) {
            menuController.setCustomToolbarFlipperHelper(toolbarHelper!!)
        }
    }

    /**
     * The colour string is turned into an int by ColorParser and used as the avatar placeholder.
     */
    protected open fun setAvatar(avatarUrl: String?, placeHolderColorString: String?) {
        val placeHolderColor = ColorParser.parseColor(placeHolderColorString)
        loadAvatar(avatarUrl, placeHolderColor)
    }

    /**
     * The cover is cleared when there is no URL or safe mode is on, so an earlier cover does not
     * stay visible.
     */
    protected open fun setCover(coverUrl: String?) {
        if (TextUtils.isEmpty(coverUrl) || storeSafeModeCriterion.isSafeModeEnabled()) {
            coverView!!.setImageDrawable(null)
        } else {
            Glide.with(this)
                    .load(coverUrl)
                    .into(coverView!!)
        }
    }

    protected fun setDefaultAvatar() {
        avatarView!!.setImageResource(R.drawable.profile)
    }

    /**
     * The ViewModel and ProfileStorage both receive the same reference, including null.
     */
    protected open fun setProfile(profile: User?) {
        profileViewModel.updateProfile(profile)
        mProfileStorage.profile = profile
    }

    /**
     * Subclasses return false to skip creating and registering the flipper helper.
     */
    protected open fun hasToolbar(): Boolean {
        return true
    }

    override fun buildToolbarConfig(): ToolbarBuilder {
        return super.buildToolbarConfig()
                .setNavigationIcon(R.drawable.arrow_back)
                .setTitleVisible(false)
                .setNavigationType(NavigationType.BACK)
    }

    override fun setupToolbar() {
        super.setupToolbar()
        if (hasToolbar()) {
            toolbarHelper = createToolbarHelper(toolbar!!)
            menuController.setCustomToolbarFlipperHelper(toolbarHelper!!)
        }
    }

    /**
     * A first creation reads "uid" and "nick" from the arguments; a recreation uses the "intent."
     * keys written in onSaveInstanceState. isSelf stays false when uid is null or empty.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        profileViewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
        if (savedInstanceState == null) {
            uid = requireArguments().getString("uid")
            nick = requireArguments().getString("nick")
        } else {
            uid = savedInstanceState.getString("intent.uid")
            nick = savedInstanceState.getString("intent.nick")
        }
        val isNotValidUid = TextUtils.isEmpty(uid)
        val isNotValidNick = TextUtils.isEmpty(nick)
        if (!isNotValidUid) {
            isSelf = authSessionManager.isCurrentUser(uid!!)
        }
    }

    /**
     * Drops the view references so the fragment does not hold the destroyed hierarchy;
     * restCallback is kept.
     */
    override fun onDestroyView() {
        avatarTarget = null
        nickNameView = null
        badgeAnimationView = null
        coverView = null
        avatarView = null
        super.onDestroyView()
    }

    /**
     * When uid is null, uid.toString() yields the string "null", and that string is the key handed
     * to saveProfile.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val userId = uid.toString()
        profileViewModel.saveProfile(userId)
        outState.putString("intent.uid", uid)
        outState.putString("intent.nick", nick)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        nickNameView = view.findViewById(R.id.profileNickName)
        badgeAnimationView = view.findViewById(R.id.userBadgeAnimation)
        coverView = view.findViewById(R.id.profileCover)
        avatarView = view.findViewById(R.id.avatarProfile)
        avatarTarget = createAvatarTarget()
        restCallback = createRestCallback()
        // Applies the shared view stubs, with toolbar spacing, to the root view.
        ViewStubs.Shared.create().withOptions(ResourceOptions.create(toolbarSpace = true)).applyTo(view)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Only a recreated fragment whose ViewModel holds no profile restores the one saved under
        // the uid string.
        if (savedInstanceState != null && needsProfile) {
            val userId = uid.toString()
            profileViewModel.restoreProfile(userId)
        }
        // The observer removes itself on the first value, so later ViewModel updates do not
        // rebind. A forbidden or notFound flag takes priority over any cached user.
        val profileObserver: Observer<User?> = object : Observer<User?> {
            override fun onChanged(user: User?) {
                profileViewModel.profileUpdates().removeObserver(this)
                val canShowProfile = !forbidden && !notFound
                if (user == null && canShowProfile) {
                    requestProfile()
                } else if (canShowProfile) {
                    // user is non-null here, because the first branch handled null whenever
                    // canShowProfile was true.
                    bindProfile(user!!, true)
                } else {
                    onProfileStateChanged()
                }
            }
        }
        profileViewModel.profileUpdates().observe(this, profileObserver)
    }

    /**
     * Holds no reference to the fragment; each callback receives it as a parameter.
     */
    private class ProfileRestCallback(snackHelper: MessageHelper) : FailoverGarlaVelRestCallback<User, ProfileBaseFragment>(snackHelper) {
        /**
         * The superclass handles the response first, and then the user is bound. A null num is
         * only reported through the logger assertion and is not rejected.
         */
        override fun onSuccessResponse(profileFragment: ProfileBaseFragment, status: Int, response: RestResponse<User>) {
            super.onSuccessResponse(profileFragment, status, response)
            profileFragment.onProfileLoaded(response.data)
            AppLogger.assertNotNull("The user's num field is null", response.data.num)
        }

        override fun onErrorResponse(profileFragment: ProfileBaseFragment, status: Int, error: FunCorpRestError?) {
            when (status) {
                // Only 403 and 404 are handled locally; everything else gets the default failover
                // handling.
                403, 404 -> profileFragment.onProfileError(status, error)
                else -> super.onErrorResponse(profileFragment, status, error)
            }
        }

        /**
         * Forwards completion to the onRestFinished hook without calling the superclass.
         */
        override fun onFinish(profileFragment: ProfileBaseFragment) {
            profileFragment.onRestFinished()
        }
    }

    /**
     * Inner class, so each read of profile goes to the fragment's current ViewModel value.
     */
    private inner class ProfileProvider : ProfileDataSource {
        override val profile: User?
            get() = currentProfile

    }

    /**
     * Glide target that fades the avatar view in once the drawable has been set.
     */
    private class AvatarTarget(view: ImageView) : DrawableImageViewTarget(view) {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            super.onResourceReady(resource, transition)
            fadeIn(getView())
        }
    }

    companion object
}
