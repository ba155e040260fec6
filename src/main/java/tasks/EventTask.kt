package tasks

/**
 * A unit of work handed to an [EventDispatcher].
 */
fun interface EventTask {
    fun execute()
}
