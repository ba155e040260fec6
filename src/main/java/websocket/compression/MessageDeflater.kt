package websocket.compression

import okio.Buffer
import okio.ByteString
import okio.DeflaterSink
import java.io.Closeable
import java.util.zip.Deflater

/**
 * Deflates a message in place. When the flushed output ends with [DEFLATE_TAIL],
 * its last four bytes are removed; otherwise a single zero byte is appended.
 */
internal class MessageDeflater(private val noContextTakeover: Boolean) : Closeable {
    private val outputBuffer = Buffer()

    // nowrap is true to omit the ZLIB header and trailer.
    private val deflater = Deflater(Deflater.DEFAULT_COMPRESSION, true)
    private val deflaterSink = DeflaterSink(outputBuffer, deflater)

    private fun Buffer.endsWith(suffix: ByteString): Boolean = rangeEquals(size - suffix.size, suffix)

    fun deflate(buffer: Buffer) {
        // require throws IllegalArgumentException unless outputBuffer is left as the previous
        // call's final transfer leaves it.
        require(outputBuffer.size == 0L)

        if (noContextTakeover) {
            // Resetting discards history from earlier messages, so each message compresses on its
            // own.
            deflater.reset()
        }

        deflaterSink.write(buffer, buffer.size)
        // The tail check below inspects only flushed output.
        deflaterSink.flush()

        // Strip the trailing bytes.
        if (outputBuffer.endsWith(DEFLATE_TAIL)) {
            val newSize = outputBuffer.size - 4
            outputBuffer.readAndWriteUnsafe().use { cursor ->
                cursor.resizeBuffer(newSize)
            }
        } else {
            outputBuffer.writeByte(0)
        }
        buffer.write(outputBuffer, outputBuffer.size)
    }

    override fun close() {
        deflaterSink.close()
    }
}
