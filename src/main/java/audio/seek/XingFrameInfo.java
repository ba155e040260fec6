/*
 * Parses a flags word and the optional fields it announces into an immutable record: a frame
 * count, a data byte size, a 100-entry table of byte positions and two 12-bit encoder values.
 * Absent fields stay -1 or null, and XingSeeker.create reads them to decide whether seeking is
 * possible.
 */
package audio.seek;

import androidx.media3.common.util.ParsableByteArray;

import androidx.media3.extractor.MpegAudioUtil;

final class XingFrameInfo {
    public final MpegAudioUtil.Header header;
    public final long frameCount;
    public final long dataSize;
    public final long[] tableOfContents;
    public final int encoderDelay;
    public final int encoderPadding;

    private XingFrameInfo(MpegAudioUtil.Header header, long frameCount, long dataSize, long[] tableOfContents, int encoderDelay,
            int encoderPadding) {
        this.header = header;
        this.frameCount = frameCount;
        this.dataSize = dataSize;
        this.tableOfContents = tableOfContents;
        this.encoderDelay = encoderDelay;
        this.encoderPadding = encoderPadding;
    }

    public static XingFrameInfo parse(MpegAudioUtil.Header format, ParsableByteArray data) {
        int frameSamples = format.samplesPerFrame;
        // Bit 1 gates the frame count, bit 2 the data size, bit 4 the 100-byte table and bit 8 a
        // 4-byte field that is skipped. The fields follow in that order, so each read depends on
        // the ones before it.
        int n = data.readInt();
        int frameCount = (n & 1) != 0 ? data.readUnsignedIntToInt() : -1;
        long dataSize = (n & 2) != 0 ? data.readUnsignedInt() : -1L;

        long[] tableOfContents;
        if ((n & 4) == 4) {
            // Each entry is one unsigned byte, 0..255, read by XingSeeker as a fraction of 256 of
            // dataSize.
            tableOfContents = new long[100];
            for (int i = 0; i < 100; i++) {
                tableOfContents[i] = data.readUnsignedByte();
            }
        }
        else {
            tableOfContents = null;
        }
        if ((n & 8) != 0) {
            data.skipBytes(4);
        }

        // Skip 21 bytes, then read two 12-bit values packed into 24 bits
        int encoderPadding = -1;
        int encoderDelay = -1;
        // The 21 skipped bytes plus the 3 read make 24. With fewer bytes left, both values stay
        // -1.
        if (data.bytesLeft() >= 24) {
            data.skipBytes(21);
            int sample = data.readUnsignedInt24();
            encoderPadding = sample & 4095;
            // The upper 12 bits give the delay and the lower 12 give the padding. For example,
            // 0x240A1C gives delay 576 and padding 2588.
            encoderDelay = (sample & 16773120) >> 12;
        }

        return new XingFrameInfo(format, frameCount, dataSize, tableOfContents, encoderDelay, encoderPadding);
    }
}
