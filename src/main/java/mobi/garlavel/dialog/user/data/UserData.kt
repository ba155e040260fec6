/*
 * Gson model for the user's gender and birth date, both nullable and read from the "gender" and
 * "birth_date" keys.
 */
package mobi.garlavel.dialog.user.data

import co.`milavia`.bricks.DontObfuscate
import com.google.gson.annotations.SerializedName

@DontObfuscate
class UserData(@SerializedName("gender") val gender: String?,
               @SerializedName("birth_date") val birthDate: String?) {
    companion object {
        /**
         * Shared value with both fields null.
         */
        val EMPTY = UserData(null, null)
    }
}
