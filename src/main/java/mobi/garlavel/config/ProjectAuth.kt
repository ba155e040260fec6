package mobi.garlavel.config

/**
 * Auth setup of the current project; the projects share one setup.
 */
object ProjectAuth
