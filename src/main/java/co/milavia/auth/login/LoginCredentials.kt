package co.`milavia`.auth.login

/**
 * What the token request sends for a login: email and password for email login; the social
 * token, its secret, the legacy token and the social user id for social logins.
 */
data class LoginCredentials(
    val email: String? = null,
    val password: String? = null,
    val uid: String? = null,
    val token: String? = null,
    val secret: String? = null,
    val oldToken: String? = null
)
