/*
 * Orders startups so each runs after its declared dependencies. buildGraph turns dependency lists
 * into edges from each dependency to its dependents. DfsVisitor walks those edges depth first,
 * rejects cycles, and records both a reverse post-order and each startup's longest chain depth.
 * LevelComparator then sorts by that depth, putting higher priority first within a depth.
 */
package co.`milavia`.start.sort

import androidx.collection.ArrayMap
import co.`milavia`.start.Startup

class TopologicalSorter : StartupsSorter {

    private fun buildGraph(startups: Collection<Startup>): Map<Startup, MutableList<Startup>> {
        // Startups of the same class collapse here to the last one seen, so dependencies on that
        // class resolve to it.
        val typeToStartup = LinkedHashMap<Class<*>, Startup>(startups.size.coerceAtLeast(16))
        startups.forEach {
            val type = it::class.java
            typeToStartup[type] = it
        }
        val tree = HashMap<Startup, MutableList<Startup>>()
        startups.forEach { startup ->
            startup.dependencies.forEach { depType ->
                val dep = typeToStartup[depType]
                    ?: throw IllegalStateException("Startup $depType is not provided")
                // Edges point from dependency to dependent, so visiting a node reaches everything
                // that must run after it.
                tree.getOrPut(dep) { mutableListOf() }
                    .add(startup)
            }
            // Startups with no dependents still need a key, because visit calls getValue on every
            // node it reaches.
            if (startup !in tree) {
                tree[startup] = mutableListOf()
            }
        }
        return tree
    }

    override fun sort(startups: Collection<Startup>): Collection<Startup> {
        if (startups.isEmpty()) {
            return emptyList()
        }
        val sorted = mutableListOf<Startup>()

        val tree = buildGraph(startups)
        val statuses = ArrayMap<Startup, Byte>()
        val levels = ArrayMap<Startup, Int>()
        val visitor = DfsVisitor(tree, statuses, levels)
        tree.keys.forEach { startup ->
            visitor.visit(startup, sorted, 0)
        }
        sorted.sortWith(LevelComparator(levels))
        return sorted
    }

    private class DfsVisitor(
        private val tree: Map<Startup, List<Startup>>,
        private val statuses: MutableMap<Startup, Byte>,
        private val levels: MutableMap<Startup, Int>
    ) {

        fun visit(
            startup: Startup,
            result: MutableList<Startup>,
            level: Int
        ) {
            // Level is the longest known path from a root. If A precedes B and B precedes C, C
            // ends at level 2 whichever root is visited first, because a raised finished node is
            // walked again.
            val raised = level > (levels[startup] ?: 0)
            levels[startup] = (levels[startup] ?: 0).coerceAtLeast(level)
            val status = statuses[startup] ?: 0
            when {
                // Status 1 means the startup is still on the current path, so reaching it again
                // closes a cycle; status 2 means it is finished.
                status == 1.toByte() -> {
                    throw IllegalStateException("Cycle detected")
                }
                status == 2.toByte() -> {
                    // A deeper level reaches finished dependents too, so they stay after this startup.
                    if (raised) {
                        tree.getValue(startup).forEach { dep ->
                            visit(dep, result, level + 1)
                        }
                    }
                    return
                }
            }
            statuses[startup] = 1
            tree.getValue(startup).forEach { dep ->
                visit(dep, result, level + 1)
            }
            // Prepending only after all dependents are done yields reverse post-order, which is a
            // valid topological order.
            result.add(0, startup)
            statuses[startup] = 2
        }
    }

    private class LevelComparator(
        private val levels: Map<Startup, Int>
    ) : Comparator<Startup> {

        override fun compare(lhs: Startup, rhs: Startup): Int {
            val lLevel = levels.getValue(lhs)
            val rLevel = levels.getValue(rhs)
            return if (lLevel == rLevel) {
                -(lhs.priority.order).compareTo(rhs.priority.order)
            } else {
                lLevel.compareTo(rLevel)
            }
        }
    }

}
