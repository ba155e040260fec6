package handler

/**
 * Handles the pushes of one type.
 */
fun interface PushHandler {

    fun handle(data: Map<String, String>)
}
