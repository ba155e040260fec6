package prebid

import javax.inject.Inject

/**
 * Pre-bid fraud filtering of full-screen and native ad requests, shared by their loaders.
 */
class PixalatePrebidController @Inject constructor()
