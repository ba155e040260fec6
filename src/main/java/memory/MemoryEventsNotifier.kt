package memory

import mobi.garlavel.analytics.system.memory.IMemoryEventsNotifier

/**
 * The application's memory events go to the notifier of the analytics memory module.
 */
typealias MemoryEventsNotifier = IMemoryEventsNotifier
