package co.`milavia`.auth.login

/**
 * Moves an account signed in with a legacy social token ([oldToken]) to the current one ([token]).
 */
data class MigrationCredentials(
    val uid: String?,
    val token: String,
    val oldToken: String
)
