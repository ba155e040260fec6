package co.`milavia`.auth.login

/**
 * Supplies the app's own credentials of a sign-in service (for example its client id as uid).
 */
interface ILoginCredentialsProvider {
    fun getCredentials(): LoginCredentials
}
