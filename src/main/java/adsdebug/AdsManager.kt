package adsdebug

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The ads manager shown by the ads manager debug panel.
 */
@Singleton
class AdsManager @Inject constructor()
