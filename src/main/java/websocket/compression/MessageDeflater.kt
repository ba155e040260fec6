package websocket.compression

import cb1.e_2
import cb1.h_2
import cb1.i_2
import java.io.Closeable
import java.util.zip.Deflater

/**
 * Deflates a message in place. When the flushed output ends with [DEFLATE_TAIL],
 * its last four bytes are removed; otherwise a single zero byte is appended.
 */
internal class MessageDeflater(private val noContextTakeover: Boolean) : Closeable {
    private val outputBuffer = e_2()

    // nowrap is true to omit the ZLIB header and trailer.
    private val deflater = Deflater(Deflater.DEFAULT_COMPRESSION, true)
    private val deflaterSink = i_2(outputBuffer, deflater)

    private fun e_2.endsWith(suffix: h_2): Boolean = e(Y() - suffix.size, suffix)

    fun deflate(buffer: e_2) {
        // require throws IllegalArgumentException unless outputBuffer is left as the previous
        // call's final transfer leaves it.
        require(outputBuffer.Y() == 0L)

        if (noContextTakeover) {
            // Resetting discards history from earlier messages, so each message compresses on its
            // own.
            deflater.reset()
        }

        deflaterSink.A(buffer, buffer.Y())
        // The tail check below inspects only flushed output.
        deflaterSink.flush()

        // Strip the trailing bytes.
        if (outputBuffer.endsWith(DEFLATE_TAIL)) {
            val newSize = outputBuffer.Y() - 4
            outputBuffer.G().use { cursor ->
                cursor.d(newSize)
            }
        } else {
            outputBuffer.T(0)
        }
        buffer.A(outputBuffer, outputBuffer.Y())
    }

    override fun close() {
        deflaterSink.close()
    }
}
