/*
 * Keeps the onboarding gender and birth date as strings in Prefs under fixed keys, through a
 * delegate that reads with a null default and writes straight through. Both has checks treat null
 * and empty values as absent.
 */
package mobi.garlavel.onboarding.user

import mobi.garlavel.app.prefs.Prefs
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class OnboardingUserDataStorage @Inject constructor(private val prefs: Prefs) {

    var gender by stringPreference(GENDER_KEY)
    var birthDate by stringPreference(AGE_KEY)

    /**
     * Each property gets its own delegate bound to its key. Reads are not cached, so they always
     * reflect what Prefs holds.
     */
    private fun stringPreference(key: String): ReadWriteProperty<OnboardingUserDataStorage, String?> =
            object : ReadWriteProperty<OnboardingUserDataStorage, String?> {
                override fun getValue(thisRef: OnboardingUserDataStorage, property: KProperty<*>) =
                        thisRef.prefs.getString(key, null)

                override fun setValue(thisRef: OnboardingUserDataStorage, property: KProperty<*>, value: String?) {
                    thisRef.prefs.putString(key, value)
                }
            }

    fun hasBirthDate(): Boolean = birthDate.isNullOrEmpty().not()
    fun hasGender(): Boolean = gender.isNullOrEmpty().not()

    companion object {
        private const val GENDER_KEY = "mobi.garlavel.onboarding.user.OnboardingUserDataStorage.GENDER_KEY"
        private const val AGE_KEY = "mobi.garlavel.onboarding.user.OnboardingUserDataStorage.AGE_KEY"
    }
}
