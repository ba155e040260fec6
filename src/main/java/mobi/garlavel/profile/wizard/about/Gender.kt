/*
 * Genders offered by the picker, each pairing the string sent to the backend with its display
 * title.
 */
package mobi.garlavel.profile.wizard.about

import androidx.annotation.StringRes
import mobi.garlavel.R

enum class Gender(val backendValue: String, @StringRes val titleRes: Int) {
    MALE("male", R.string.profile_edit_gender_male),
    FEMALE("female", R.string.profile_edit_gender_female),
    OTHER("other", R.string.feedback_type_of_claim_item_other);
}
