package websocket.compression

import okio.ByteString.Companion.decodeHex

/**
 * Tail that flushed deflater output is checked for.
 */
internal val DEFLATE_TAIL = "000000ffff".decodeHex()
