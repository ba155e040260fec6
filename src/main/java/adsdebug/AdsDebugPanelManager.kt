package adsdebug

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The manager behind the ads debug panel launcher.
 */
@Singleton
class AdsDebugPanelManager @Inject constructor()
