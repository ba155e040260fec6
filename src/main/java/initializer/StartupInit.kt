package initializer

import co.`milavia`.start.commons.LazyStartup

/**
 * The work of a lazily built startup.
 */
typealias StartupInit = LazyStartup.Initialization
