package mobi.garlavel.analytics.threads

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The sender of the app's thread information, handed to AfterFeaturesStartup beside
 * ThreadPoolTrimResultSender.
 */
@Singleton
class ThreadsInfoSender @Inject constructor()
