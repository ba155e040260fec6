/*
 * A state that carries the preference list to be shown in the adapter.
 */
package mobi.garlavel.prefer

import mobi.garlavel.prefer.list.AppPreferencesData

data class PreferencesDataLoaded(val preferences: List<AppPreferencesData>) : AppPreferencesState()
