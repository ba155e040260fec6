package registry

import handler.PushHandler

/**
 * The handler registered for each push type (the "t" value of a push).
 */
class PushHandlerRegistry(private val handlers: Map<String, PushHandler>) {

    fun getHandler(pushType: String): PushHandler? = handlers[pushType]
}
