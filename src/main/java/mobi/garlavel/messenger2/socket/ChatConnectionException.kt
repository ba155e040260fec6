package mobi.garlavel.messenger2.socket

/**
 * The chat socket could not be connected.
 */
class ChatConnectionException(message: String) : Exception(message)
