package websocket.compression

import cb1.h_2

/**
 * Tail that flushed deflater output is checked for.
 */
internal val DEFLATE_TAIL = h_2.b("000000ffff")
