package mobi.garlavel.prefer

/**
 * State of the app preferences screen.
 */
sealed class AppPreferencesState

object AppPreferencesLoading : AppPreferencesState()

object NewAppPreferencesSent : AppPreferencesState()

object GeneralErrorReceived : AppPreferencesState()
