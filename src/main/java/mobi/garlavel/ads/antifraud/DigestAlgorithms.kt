package mobi.garlavel.ads.antifraud

import javax.inject.Inject

/**
 * The digests the ad-protection requests are made with. The protection service is not rebuilt
 * here (see ProtectiveAdControllerImpl), so no digest is asked for.
 */
class DigestAlgorithms @Inject constructor()
