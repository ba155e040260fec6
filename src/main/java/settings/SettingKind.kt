package settings

import networks.SocialNetwork

/**
 * What a row of the settings list stands for, so a click on it can be told apart.
 */
sealed interface SettingKind {

    /**
     * The row of one social network, connected or not.
     */
    data class Network(val network: SocialNetwork) : SettingKind

    /**
     * The account rows.
     */
    sealed interface Main : SettingKind {
        object Account : Main
        object Messenger : Main
        object Phone : Main
    }

    sealed interface Notifications : SettingKind {
        object Toggle : Notifications
    }

    sealed interface Filter : SettingKind {
        object Filters : Filter
        object Privacy : Filter
        object PrivacyPolicy : Filter
    }
}
