/*
 * Defines a startup task with defaults: low priority, no dependencies and a no-op initialize; a
 * higher Priority.order sorts earlier among equals.
 */
package co.`milavia`.start

interface Startup {

    val priority: Priority
        get() = Priority.PRIORITY_LOW

    val dependencies: List<Class<out Startup>>
        get() = emptyList()

    suspend fun initialize() {}

    enum class Priority(val order: Int) {
        PRIORITY_LOW(1),
        PRIORITY_MEDIUM(2),
        PRIORITY_HIGH(3)
    }

}
