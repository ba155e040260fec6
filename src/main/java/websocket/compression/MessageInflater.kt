package websocket.compression

import cb1.e_2
import cb1.s_2
import java.io.Closeable
import java.util.zip.Inflater

/**
 * Inflates a message in place after appending the 00 00 ff ff tail to the compressed data.
 */
internal class MessageInflater(private val noContextTakeover: Boolean) : Closeable {
    private val inputBuffer = e_2()

    // nowrap is true to read raw deflate data without a ZLIB header and trailer.
    private val inflater = Inflater(true)
    private val inflaterSource = s_2(inputBuffer, inflater)

    fun inflate(buffer: e_2) {
        // require throws IllegalArgumentException unless the previous call consumed inputBuffer
        // fully.
        require(inputBuffer.Y() == 0L)

        if (noContextTakeover) {
            // Without a reset, the inflater keeps history from earlier messages, matching a peer
            // that keeps its context.
            inflater.reset()
        }

        inputBuffer.w(buffer)
        inputBuffer.t(0x0000ffff.toInt())

        // A single read may stop early, so keep reading until the inflater has consumed
        // everything written to the input buffer.
        val toRead = inputBuffer.Y() + inflater.bytesRead

        do {
            inflaterSource.a(buffer, Long.MAX_VALUE)
        } while (inflater.bytesRead < toRead)
    }

    override fun close() {
        inflaterSource.close()
    }
}
