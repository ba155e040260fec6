/*
 * Builds the item list for the profile social-networks settings screen from an analytics tracker
 * state. invoke wraps buildItems, which joins five sections in a fixed order: social networks,
 * unsafe content, account, filters and notifications. Each builder returns its own run of headers,
 * setting rows and dividers, and some sections shrink or vanish depending on the state and on
 * hideNsfwManager. Most strings and both colors pass once through a create method into a lazyValue
 * field and are read back through a matching get method, while the filter and notification
 * sections call resourcesProvider directly on every build.
 */
package app.profile.socialnets

import adapter.ListItem
import ads.config.DefaultAdSourceFactory
import analytics.AnalyticsTracker
import com.gnext.x.R
import items.DividerItem
import items.FooterItem
import items.HeaderItem
import items.SettingItem
import utils.getValue
import utils.lazyValue
import model.SocialNetsModel
import networks.SocialNetwork
import nsfw.HideNsfwManager
import resources.ResourcesProvider
import settings.SettingKind
import settings.UnsafeContentSetting

/**
 * Acts as a plain function from tracker state to screen content, so it can be passed wherever such
 * a mapper function is expected.
 */
class SocialNetsStateMapper(
    private val resourcesProvider: ResourcesProvider,
    private val hideNsfwManager: HideNsfwManager
) : (AnalyticsTracker.State) -> SocialNetsModel.Content {
    /**
     * Each field wraps one create method below, and the code reads these values only through the
     * get methods, never by calling a create method directly.
     */
    private val facebook = lazyValue { createFacebook() }
    private val twitter = lazyValue { createTwitter() }
    private val google = lazyValue { createGoogle() }
    private val odnoklassniki = lazyValue { createOdnoklassniki() }
    private val vkontakte = lazyValue { createVkontakte() }
    private val appleId = lazyValue { createAppleId() }
    private val connected = lazyValue { createConnected() }

    private val notConnected = lazyValue { createNotConnected() }
    private val white75Color = lazyValue { createWhite75Color() }
    private val white30Color = lazyValue { createWhite30Color() }
    private val socnetHeader = lazyValue { createSocnetHeader() }
    private val socnetDescription = lazyValue { createSocnetDescription() }
    private val accountHeader = lazyValue { createAccountHeader() }

    private val feedbackEmailPlaceholder = lazyValue { createFeedbackEmailPlaceholder() }

    private val resetPassword = lazyValue { createResetPassword() }

    private val phoneNumber = lazyValue { createPhoneNumber() }

    private val contentFilters = lazyValue { createContentFilters() }

    private val unsafeContent = lazyValue { createUnsafeContent() }

    override fun invoke(state: AnalyticsTracker.State): SocialNetsModel.Content {
        return SocialNetsModel.Content(
            items = buildItems(state)
        )
    }

    /**
     * Section order here is the on-screen order, and each builder places its own dividers or
     * footer, so nothing is inserted between sections at this level.
     */
    private fun buildItems(state: AnalyticsTracker.State): List<ListItem<*>> {
        return mutableListOf<ListItem<*>>().apply {
            addAll(buildSocialNetItems(state))
            addAll(buildUnsafeContentItems(state))
            addAll(buildAccountItems(state))
            addAll(buildFilterItems(state))
            addAll(buildNotificationItems(state))
        }
    }

    private fun buildUnsafeContentItems(state: AnalyticsTracker.State): List<ListItem<*>> {
        // The whole section, header included, appears only while hideNsfwManager reports enabled;
        // otherwise the empty list puts the account section right after the social networks.
        return when (hideNsfwManager.isEnabled()) {
            true -> {
                mutableListOf<ListItem<*>>().apply {
                    add(HeaderItem(getContentFilters()))
                    // When the state has no user or the flag is null, the switch shows as checked,
                    // because isChecked falls back to true.
                    add(
                        SettingItem(
                            title = getUnsafeContent(),
                            subtitle = null,
                            titleColor = getWhite75Color(),
                            subtitleColor = getWhite75Color(),
                            settingKind = UnsafeContentSetting,
                            accessoryType = 1,
                            isChecked = state.user?.isUnsafeContentEnabled ?: true,
                        )
                    )
                    add(DividerItem)
                }
            }
            else -> emptyList()
        }
    }

    /**
     * Emits one row per network in state order: header, divider, then each row followed by a
     * divider, and a footer after the last row. Example: two networks give header, divider, row,
     * divider, row, divider, footer, while no networks give an empty list with no header or
     * footer.
     */
    private fun buildSocialNetItems(state: AnalyticsTracker.State): List<ListItem<*>> {
        // Rows are built in a first pass so the second pass knows the last index and can place the
        // footer.
        val source = mutableListOf<ListItem<*>>().apply {
            // Connection state drives the subtitle text and both colors, so title and subtitle
            // share white75 when connected and white30 when not.
            state.networks.forEach { networkState ->
                add(
                    SettingItem(
                        title = networkState.network.getNetworkTitle(),
                        subtitle = networkState.isConnected.getStatusText(),
                        titleColor = networkState.isConnected.getStatusColor(),
                        subtitleColor = networkState.isConnected.getStatusColor(),
                        settingKind = SettingKind.Network(networkState.network),
                        accessoryType = 0
                    )
                )
            }
        }

        return mutableListOf<ListItem<*>>().apply {
            source.forEachIndexed { index, item ->
                if (index == 0) {
                    // Added only before the first row, so it never appears when there are no
                    // networks.
                    add(HeaderItem(getSocnetHeader()))
                    add(DividerItem)
                }

                add(item)
                add(DividerItem)

                // With a single network index 0 is also the last index, so that one row gets both
                // the header and the footer.
                if (index == source.lastIndex) {
                    add(FooterItem(getSocnetDescription()))
                }
            }
        }
    }

    /**
     * Always shows the header, the email row and the reset password row; the phone row is added
     * only for users whose messenger is active.
     */
    private fun buildAccountItems(state: AnalyticsTracker.State): List<ListItem<*>> {
        return mutableListOf<ListItem<*>>().apply {
            add(HeaderItem(getAccountHeader()))

            // Subtitle is the user's email, or null when the state has no user.
            add(
                SettingItem(
                    title = getFeedbackEmailPlaceholder(),
                    titleColor = getWhite75Color(),
                    subtitleColor = getWhite75Color(),
                    subtitle = state.user?.email,
                    settingKind = SettingKind.Main.Account,
                    accessoryType = 0
                )
            )

            add(DividerItem)

            // This row carries SettingKind.Main.Messenger, which SocialNetsEventMapper turns into
            // the Messenger analytics event when it is clicked.
            add(
                SettingItem(
                    title = getResetPassword(),
                    subtitle = null,
                    titleColor = getWhite75Color(),
                    subtitleColor = getWhite75Color(),
                    settingKind = SettingKind.Main.Messenger,
                    accessoryType = -1
                )
            )

            add(DividerItem)

            // A null user or a null flag both fail this check, so the phone row and its divider
            // are left out, and passing it lets state.user be read below without a safe call.
            if (state.user?.messenger_active == true) {
                // A null phone leaves the subtitle null; otherwise it is shown through maskPhone.
                add(
                    SettingItem(
                        title = getPhoneNumber(),
                        subtitle = state.user.phone?.maskPhone(),
                        titleColor = getWhite75Color(),
                        subtitleColor = getWhite75Color(),
                        settingKind = SettingKind.Main.Phone,
                        accessoryType = 0
                    )
                )
                add(DividerItem)
            }
        }
    }

    /**
     * Always yields the header and one toggle row, with no trailing divider since this section
     * closes the list.
     */
    private fun buildNotificationItems(state: AnalyticsTracker.State): List<ListItem<*>> {
        val headerItem = HeaderItem(resourcesProvider.getString(R.string.preferences_notifications))
        val items = mutableListOf<ListItem<*>>(headerItem).apply {
            add(
                SettingItem(
                    title = resourcesProvider.getString(R.string.profile_settings_notifications_title),
                    subtitle = null,
                    titleColor = getWhite75Color(),
                    settingKind = SettingKind.Notifications.Toggle,
                    subtitleColor = getWhite75Color(),
                    accessoryType = -1,
                )
            )
        }

        return items
    }

    /**
     * The Filters and Privacy rows are always present; the privacy policy row follows only when
     * the state holds an ad source factory that passes isApplicable.
     */
    private fun buildFilterItems(state: AnalyticsTracker.State): List<ListItem<*>> {
        val items = mutableListOf<ListItem<*>>()
        items.add(HeaderItem(resourcesProvider.getString(R.string.permission_denied_preferences)))
        items.add(
            SettingItem(
                title = resourcesProvider.getString(R.string.profile_settings_activity_filter_title),
                subtitle = null,
                titleColor = getWhite75Color(),
                settingKind = SettingKind.Filter.Filters,
                subtitleColor = getWhite75Color(),
                accessoryType = -1
            )
        )
        items.add(DividerItem)

        items.add(
            SettingItem(
                title = resourcesProvider.getString(R.string.profile_settings_privacy_title),
                subtitle = null,
                titleColor = getWhite75Color(),
                settingKind = SettingKind.Filter.Privacy,
                subtitleColor = getWhite75Color(),
                accessoryType = -1
            )
        )
        items.add(DividerItem)

        // A null factory, or one for which none of the three checks returns true, skips the row
        // and its divider.
        state.adSourceFactory
            ?.takeIf { it.isApplicable() }
            ?.apply {
                items.add(
                    SettingItem(
                        title = resourcesProvider.getString(R.string.privacy_policy_setting_title),
                        subtitle = null,
                        titleColor = getWhite75Color(),
                        settingKind = SettingKind.Filter.PrivacyPolicy,
                        subtitleColor = getWhite75Color(),
                        accessoryType = -1
                    )
                )
                items.add(DividerItem)
            }
        return items
    }

    /**
     * Any one requirement being true is enough, and each call counts only when it returns exactly
     * true.
     */
    private fun DefaultAdSourceFactory.isApplicable() =
        isConsentRequired() == true || isOptOutRequired() == true || isNoticeRequired() == true

    /**
     * The when covers all six SocialNetwork values, so adding an enum value stops this from
     * compiling until it gets a title.
     */
    private fun SocialNetwork.getNetworkTitle(): String {
        return when (this) {
            SocialNetwork.APPLE -> getAppleId()
            SocialNetwork.TWITTER -> getTwitter()
            SocialNetwork.FACEBOOK -> getFacebook()
            SocialNetwork.VKONTAKTE -> getVkontakte()
            SocialNetwork.ODNOKLASSNIKI -> getOdnoklassniki()
            SocialNetwork.GOOGLE -> getGoogle()
        }
    }

    private fun Boolean.getStatusText(): String =
        if (this) getConnected()
        else getNotConnected()

    private fun Boolean.getStatusColor(): Int =
        if (this) getWhite75Color()
        else getWhite30Color()

    // Replaces the middle digits with '*', leaving the first and the last three symbols visible
    private fun String.maskPhone(): String {
        // Three trailing symbols always stay visible; the leading visible count is three, or four
        // when the cleaned string starts with '+'.
        val symbolsToShow = 3

        // Removes everything except digits and '+', so spaces, brackets and dashes are gone from
        // the result even when nothing gets masked.
        val regex = Regex("[^0-9+]")
        val phoneNumbers = this.replace(regex, "")

        // An empty cleaned string counts as having no plus. When its first symbol is not a digit,
        // one more leading symbol stays visible.
        val hasPlus = phoneNumbers.firstOrNull()?.isDigit() == false
        val notMasked =
            if (hasPlus) symbolsToShow + 1
            else symbolsToShow
        val maskedFrom = notMasked
        // Example: "+7 (912) 345-67-89" cleans to "+79123456789", which has 12 symbols. The first
        // symbol is not a digit, so positions 4 up to 9 become '*', giving "+791*****789".
        val maskedTo = phoneNumbers.length - symbolsToShow

        // Masking needs at least one symbol between the visible head and tail. Example: "12345"
        // gives from 3 and to 2, so it comes back cleaned but unmasked, while "1234567" gives from
        // 3 and to 4 and becomes "123*567".
        if (maskedTo > maskedFrom) {
            val phoneNumbersArray = phoneNumbers.toCharArray()
            // Fills from maskedFrom inclusive up to maskedTo exclusive.
            phoneNumbersArray.fill('*', maskedFrom, maskedTo)
            return phoneNumbersArray.joinToString("")
        }
        // Short numbers come back cleaned of formatting, but every symbol stays visible.
        return phoneNumbers
    }

    /**
     * Each create method makes a single resourcesProvider call and is invoked only through its
     * lazyValue field.
     */
    private fun createFeedbackEmailPlaceholder() =
        resourcesProvider.getString(R.string.feedback_email_placeholder)

    private fun createFacebook() =
        resourcesProvider.getString(R.string.social_nets_facebook)

    private fun createTwitter() =
        resourcesProvider.getString(R.string.social_nets_twitter)

    private fun createGoogle() =
        resourcesProvider.getString(R.string.social_nets_google)

    private fun createOdnoklassniki() =
        resourcesProvider.getString(R.string.social_nets_odnoklassniki)

    private fun createVkontakte() =
        resourcesProvider.getString(R.string.social_nets_vkontakte)

    private fun createAppleId() =
        resourcesProvider.getString(R.string.social_nets_apple_id)

    private fun createConnected() =
        resourcesProvider.getString(R.string.messenger_connection_toast_finish)

    private fun createNotConnected() =
        resourcesProvider.getString(R.string.profile_edit_network_not_connected)

    private fun createWhite75Color() =
        resourcesProvider.getColor(R.color.white_75)

    private fun createWhite30Color() =
        resourcesProvider.getColor(R.color.white_30)

    /**
     * These getters are the only readers of the lazyValue fields, so every cached title and color
     * reaches the rows through them.
     */
    private fun getAppleId() = appleId.getValue()

    private fun getFacebook() = facebook.getValue()

    private fun getTwitter() = twitter.getValue()

    private fun getGoogle() = google.getValue()

    private fun getOdnoklassniki() = odnoklassniki.getValue()

    private fun getVkontakte() = vkontakte.getValue()

    private fun getConnected() = connected.getValue()

    private fun getNotConnected() = notConnected.getValue()

    /**
     * White75 is the color for titles and subtitles in every row except disconnected networks, the
     * only place white30 is used.
     */
    private fun getWhite75Color() = white75Color.getValue()

    private fun getWhite30Color() = white30Color.getValue()

    private fun createSocnetHeader() =
        resourcesProvider.getString(R.string.profile_settings_socnet_header)

    private fun getSocnetHeader() = socnetHeader.getValue()

    private fun createSocnetDescription() =
        resourcesProvider.getString(R.string.profile_settings_socnet_description)

    private fun getSocnetDescription() = socnetDescription.getValue()

    private fun createAccountHeader() =
        resourcesProvider.getString(R.string.profile_settings_account_header)

    private fun getAccountHeader() = accountHeader.getValue()

    private fun getFeedbackEmailPlaceholder() = feedbackEmailPlaceholder.getValue()

    private fun createResetPassword() =
        resourcesProvider.getString(R.string.profile_settings_reset_password)

    private fun getResetPassword() = resetPassword.getValue()

    private fun createPhoneNumber() =
        resourcesProvider.getString(R.string.messenger_registration_phone_number)

    private fun getPhoneNumber() = phoneNumber.getValue()

    private fun createContentFilters() =
        resourcesProvider.getString(R.string.settings_content_filters)

    private fun getContentFilters() = contentFilters.getValue()

    private fun createUnsafeContent() =
        resourcesProvider.getString(R.string.settings_unsafe_content)

    private fun getUnsafeContent() = unsafeContent.getValue()
}
