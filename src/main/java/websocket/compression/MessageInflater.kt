package websocket.compression

import okio.Buffer
import okio.InflaterSource
import java.io.Closeable
import java.util.zip.Inflater

/**
 * Inflates a message in place after appending the 00 00 ff ff tail to the compressed data.
 */
internal class MessageInflater(private val noContextTakeover: Boolean) : Closeable {
    private val inputBuffer = Buffer()

    // nowrap is true to read raw deflate data without a ZLIB header and trailer.
    private val inflater = Inflater(true)
    private val inflaterSource = InflaterSource(inputBuffer, inflater)

    fun inflate(buffer: Buffer) {
        // require throws IllegalArgumentException unless the previous call consumed inputBuffer
        // fully.
        require(inputBuffer.size == 0L)

        if (noContextTakeover) {
            // Without a reset, the inflater keeps history from earlier messages, matching a peer
            // that keeps its context.
            inflater.reset()
        }

        inputBuffer.writeAll(buffer)
        inputBuffer.writeInt(0x0000ffff.toInt())

        // A single read may stop early, so keep reading until the inflater has consumed
        // everything written to the input buffer.
        val toRead = inputBuffer.size + inflater.bytesRead

        do {
            inflaterSource.readOrInflate(buffer, Long.MAX_VALUE)
        } while (inflater.bytesRead < toRead)
    }

    override fun close() {
        inflaterSource.close()
    }
}
