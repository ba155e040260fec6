/*
 * Stores a PrivacyState in Prefs as booleans, one group of keys per PrivacyType. The bare flag key
 * marks whether a flag exists, and three suffixed keys hold its fields. restoreState gives null
 * for a type whose presence key is false or was never written.
 */
package mobi.garlavel.privacy

import mobi.garlavel.app.prefs.Prefs

/** Holds information about the privacy. */
class PrivacyPrefsCache(private val prefs: Prefs) {

    @Suppress("MemberVisibilityCanBePrivate")
    companion object {

        /**
         * Renaming these keys orphans stored values. For GDPR, accepted is stored under
         * "mobi.garlavel.app.Prefs.PRIVACY_FLAG.<cacheKey>.accepted".
         */
        private const val PRIVACY_FLAG = "mobi.garlavel.app.Prefs.PRIVACY_FLAG"
        private const val PRIVACY_FLAG_ACCEPTED = ".accepted"
        private const val PRIVACY_FLAG_APPLICABLE = ".applicable"
        private const val PRIVACY_FLAG_SYNCED = ".synced"

        private fun flagKey(type: PrivacyType) =
                "$PRIVACY_FLAG.${type.cacheKey}"

        private fun acceptedKey(type: PrivacyType) =
                "${flagKey(type)}${PRIVACY_FLAG_ACCEPTED}"

        private fun applicableKey(type: PrivacyType) =
                "${flagKey(type)}${PRIVACY_FLAG_APPLICABLE}"

        private fun syncedKey(type: PrivacyType) =
                "${flagKey(type)}${PRIVACY_FLAG_SYNCED}"
    }

    private fun loadFlag(type: PrivacyType): PrivacyFlag? {
        // A missing presence key reads as false, so fresh installs load null rather than an
        // all-false flag.
        if (!prefs.getBoolean(flagKey(type), false)) {
            return null
        }

        return PrivacyFlag(
                accepted = prefs.getBoolean(acceptedKey(type), false),
                applicable = prefs.getBoolean(applicableKey(type), false),
                synced = prefs.getBoolean(syncedKey(type), false)
        )
    }

    private fun saveFlag(type: PrivacyType, flag: PrivacyFlag?) {
        // Clearing writes only the presence key, and the old field values stay stored. loadFlag
        // ignores them until a later save overwrites all three.
        if (flag == null) {
            prefs.putBoolean(flagKey(type), false)
            return
        }

        prefs.run {
            // The presence key is set together with every field, so a loaded flag never mixes
            // fields from different saves unless a write is cut short.
            putBoolean(flagKey(type), true)
            putBoolean(acceptedKey(type), flag.accepted)
            putBoolean(applicableKey(type), flag.applicable)
            putBoolean(syncedKey(type), flag.synced)
        }
    }

    /**
     * Each type is loaded on its own, so any mix of null and present flags can come back.
     */
    fun restoreState() = PrivacyState(
            gdpr = loadFlag(PrivacyType.GDPR),
            ccpa = loadFlag(PrivacyType.CCPA),
            privacy = loadFlag(PrivacyType.PRIVACY)
    )

    /**
     * Each type is saved on its own, and a null field clears only that type.
     */
    fun saveState(state: PrivacyState) {
        saveFlag(PrivacyType.PRIVACY, state.privacy)
        saveFlag(PrivacyType.GDPR, state.gdpr)
        saveFlag(PrivacyType.CCPA, state.ccpa)
    }
}
