/*
 * Holds the known tags and priorities and the subsets enabled, all empty by default.
 */
package mobi.garlavel.debugpanel.logs.model.entities

data class Filters(
    val allTags: Collection<String> = ArrayList(),
    val enabledTags: Collection<String> = ArrayList(),
    val allPriorities: Collection<Int> = ArrayList(),
    val enabledPriorities: Collection<Int> = ArrayList()
)
