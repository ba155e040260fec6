/*
 * Keeps observed values in arrival order, can skip a value equal to the last one kept, and refuses
 * new entries once a positive size cap is reached.
 */
package mobi.garlavel.analytics.system

class SystemInfoCollector<T>(private val maxEventsArraySize: Int = 0) {
    val infoList: MutableList<T> = mutableListOf()

    private fun isNewInfo(systemInfo: T): Boolean {
        return systemInfo != infoList.lastOrNull()
    }

    private fun addInfo(systemInfo: T, onlyChanges: Boolean): Boolean {
        // A skipped duplicate reports success and bypasses the cap. With cap 2 and list [a, b],
        // saveChange(b) returns true but save(c) returns false.
        if (onlyChanges && !isNewInfo(systemInfo)) return true
        // A non-positive limit means the list is unbounded
        if (maxEventsArraySize > 0 && infoList.size >= maxEventsArraySize) return false

        infoList.add(systemInfo)
        return true
    }

    fun reset() {
        infoList.clear()
    }

    fun save(systemInfo: T): Boolean {
        return addInfo(systemInfo, false)
    }


    fun saveChange(systemInfo: T): Boolean {
        return addInfo(systemInfo, true)
    }
}
