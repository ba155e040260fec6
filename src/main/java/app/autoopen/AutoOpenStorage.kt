package app.autoopen

import prefs.Preferences

/**
 * Keeps, per ad network, what its last ad did: started, failed to load, shown (with the tier),
 * failed to show, or loaded. [save] writes the current record to the preferences.
 */
class AutoOpenStorage(
    private val preferences: Preferences,
) {
    private val states = LinkedHashMap<String, String>()

    @Synchronized
    fun onStart(adNet: String) {
        states[adNet] = STATE_START
    }

    @Synchronized
    fun onFail(adNet: String) {
        states[adNet] = STATE_FAIL
    }

    @Synchronized
    fun onShown(adNet: String, tier: String?) {
        states[adNet] = "$STATE_SHOWN:${tier.orEmpty()}"
    }

    @Synchronized
    fun onFailShow(adNet: String) {
        states[adNet] = STATE_FAIL_SHOW
    }

    @Synchronized
    fun onSuccess(adNet: String, tier: String?) {
        states[adNet] = "$STATE_SUCCESS:${tier.orEmpty()}"
    }

    @Synchronized
    fun getState(adNet: String): String? = states[adNet]

    @Synchronized
    fun save() {
        preferences.putStringSet(KEY, states.map { (adNet, state) -> "$adNet=$state" }.toSet())
    }

    private companion object {
        const val KEY = "prefs.auto_open.last_ads"
        const val STATE_START = "start"
        const val STATE_FAIL = "fail"
        const val STATE_SHOWN = "shown"
        const val STATE_FAIL_SHOW = "fail_show"
        const val STATE_SUCCESS = "success"
    }
}
