package mobi.garlavel.messenger2.socket

import mobi.garlavel.messenger2.wamp.WampMessage

/**
 * A request on the chat socket was answered with a WAMP ERROR; the message is the error URI.
 */
class WampException(val errorMessage: WampMessage.ErrorMessage) : Exception(errorMessage.error)
