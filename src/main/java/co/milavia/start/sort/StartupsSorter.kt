package co.`milavia`.start.sort

import co.`milavia`.start.Startup

/**
 * Puts startups in the order they are to run: every startup after the ones it depends on.
 */
interface StartupsSorter {
    fun sort(startups: Collection<Startup>): Collection<Startup>
}
