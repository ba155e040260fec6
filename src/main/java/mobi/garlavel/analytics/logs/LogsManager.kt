package mobi.garlavel.analytics.logs

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The manager of the app's log events, handed to AfterFeaturesStartup once the features are
 * applied.
 */
@Singleton
class LogsManager @Inject constructor()
