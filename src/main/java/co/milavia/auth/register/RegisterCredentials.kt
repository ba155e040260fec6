/*
 * Carries one register request's fields. Nick, email and the mailing flag are required, while the
 * social and password values default to null.
 */
package co.`milavia`.auth.register

data class RegisterCredentials(val nick: String,
                               val email: String,
                               val uid: String? = null,
                               val token: String? = null,
                               val isMailingAccepted: Boolean,
                               val secret: String? = null,
                               val password: String? = null)
