package mobi.garlavel.rest.protective

/**
 * The REST service of the ad protection. The protection service is not rebuilt here (see
 * ProtectiveAdControllerImpl and ProtectiveNetworkModule, which provides no instance), so it
 * declares no call.
 */
interface ProtectiveMediaServiceInterface
