package mobi.garlavel.config

/**
 * Object that implements ProjectLogoutInteractors and overrides nothing, so it uses every member
 * exactly as the interface declares it.
 */
internal object ProjectLogoutInteractorsImpl : ProjectLogoutInteractors
