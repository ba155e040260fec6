/*
 * Pulls elementary streams out of an MPEG-2 Program Stream. sniff checks for a pack header with
 * valid marker bits that is followed by a start code prefix. read is called again and again and
 * handles one unit per call. If the input length is known, it first lets scrReader parse until
 * done. It then sends a seek map once, and hands control to the seeker while a seek is pending.
 * After that it skips pack and system headers, and resyncs one byte at a time on anything that is
 * not a start code. It feeds each PES packet to a PesReader kept per stream id. Readers are
 * created for audio, video and private stream 1 only until a search limit is reached, and then the
 * track list is ended. seek resets the shared TimestampAdjuster when needed and resets every
 * PesReader.
 */
package app.media.ps;

import android.util.SparseArray;

import androidx.media2.exoplayer.external.ParserException;

import app.media.util.ParsableBitArray;
import app.media.util.ParsableByteArray;
import app.media.util.TimestampAdjuster;

import app.media.extractor.Extractor;
import app.media.extractor.ExtractorInput;
import app.media.extractor.ExtractorOutput;
import app.media.extractor.ExtractorsFactory;
import app.media.extractor.PositionHolder;
import app.media.extractor.SeekMap;

import java.io.IOException;

/**
 * Facilitates the extraction of data from the MPEG-2 Program Stream container format.
 */
public final class PsExtractor implements Extractor {
    /**
     * Factory for {@link PsExtractor} instances.
     */
    public static final ExtractorsFactory FACTORY = () -> new Extractor[]{new PsExtractor()};

    /**
     * Values that read returns. CONTINUE asks for another call, and END_OF_INPUT stops extraction.
     */
    private static final int RESULT_CONTINUE = 0;
    private static final int RESULT_END_OF_INPUT = -1;
    /**
     * Equals Long.MIN_VALUE + 1. This value marks a timestamp or duration that is not known.
     */
    private static final long TIME_UNSET = -9223372036854775807L;
    private static final long LENGTH_UNSET = -1L;

    /**
     * The full four-byte start codes. Each is compared against a big-endian int read from four
     * peeked bytes.
     */
    private static final int PACK_START_CODE = 0x000001BA;
    private static final int SYSTEM_HEADER_START_CODE = 0x000001BB;
    private static final int MPEG_PROGRAM_END_CODE = 0x000001B9;
    private static final int PES_START_CODE_PREFIX = 0x000001;
    private static final int PRIVATE_STREAM_1 = 0xBD;
    private static final int AUDIO_STREAM_START_CODE = 0xC0;
    /**
     * With these masks, stream ids 0xC0 to 0xDF count as audio and 0xE0 to 0xEF as video. Both
     * masks touch only the low byte, so the 00 00 01 prefix in the int does not affect the match.
     */
    private static final int AUDIO_STREAM_MASK = 0xE0;
    private static final int VIDEO_STREAM_START_CODE = 0xE0;
    private static final int VIDEO_STREAM_MASK = 0xF0;
    /**
     * Passed as the flags of every packet sent to an elementary stream reader.
     */
    private static final int FLAG_DATA_ALIGNMENT_INDICATOR = 4;

    /**
     * 1 MiB. This is the furthest read position for finding new streams before both an audio and a
     * video stream are found.
     */
    private static final long MAX_SEARCH_LENGTH = 1024 * 1024;

    private final TimestampAdjuster timestampAdjuster;
    private final ParsableByteArray packetBuffer;
    /**
     * Keyed by the stream id byte, so each id gets at most one reader. Readers are never removed.
     */
    private final SparseArray<PesReader> payloadReaders;
    private final ScrReader scrReader;

    /**
     * Once set, no new readers are created. It also ensures endTracks is called only once.
     */
    private boolean searchLimitReached;
    private boolean foundAudio;
    private boolean foundVideo;
    /**
     * Overwritten each time a new reader is created, so it holds the position of the most recently
     * found stream.
     */
    private long firstPesPosition;

    private ExtractorOutput output;
    private boolean seekMapSent;
    private ScrSeeker seeker;

    public PsExtractor() {
        this(new TimestampAdjuster(0));
    }

    /**
     * @param timestampAdjuster Adjusts timestamps.
     */
    public PsExtractor(TimestampAdjuster timestampAdjuster) {
        this.timestampAdjuster = timestampAdjuster;
        packetBuffer = new ParsableByteArray(4096);
        payloadReaders = new SparseArray<>();
        scrReader = new ScrReader();
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException, InterruptedException {
        // Needs 14 bytes: the 4-byte pack start code and 10 header bytes. The low three bits of
        // the last byte give the stuffing length.
        byte[] buffer = new byte[14];
        input.peekFully(buffer, 0, 14);
        if (PACK_START_CODE !=
                (((buffer[0] & 0xFF) << 24)
                        | ((buffer[1] & 0xFF) << 16)
                        | ((buffer[2] & 0xFF) << 8)
                        | (buffer[3] & 0xFF))) {
            return false;
        }
        if ((buffer[4] & 0xC4) != 0x44) {
            // check marker bits "01xxx1xx"
            return false;
        }
        if ((buffer[6] & 0x04) != 0x04) {
            // check marker bit "xxxxx1xx"
            return false;
        }
        if ((buffer[8] & 0x04) != 0x04) {
            // check marker bit "xxxxx1xx"
            return false;
        }
        if ((buffer[9] & 0x01) != 0x01) {
            // check marker bit "xxxxxxx1"
            return false;
        }
        if ((buffer[12] & 0x03) != 0x03) {
            // check marker bits "xxxxxx11"
            return false;
        }
        // skip pack stuffing bytes and check the next start code prefix
        input.advancePeekPosition(buffer[13] & 0x07);
        // After skipping up to 7 stuffing bytes, the next three bytes must be the 00 00 01 prefix
        // for the sniff to succeed.
        input.peekFully(buffer, 0, 3);
        return PES_START_CODE_PREFIX == (((buffer[0] & 0xFF) << 16) | ((buffer[1] & 0xFF) << 8) | (buffer[2] & 0xFF));
    }

    @Override
    public void init(ExtractorOutput output) {
        this.output = output;
    }

    @Override
    public void seek(long position, long timeUs) {
        // The adjuster is reset to timeUs when no first sample time is set yet. It is also reset
        // when an offset is already set, is nonzero and differs from timeUs. An offset of 0 never
        // triggers the second case.
        if (timestampAdjuster.getFirstSampleTimestampUs() == TIME_UNSET
                || (timestampAdjuster.getTimestampOffsetUs() != 0
                && timestampAdjuster.getTimestampOffsetUs() != timeUs)) {
            timestampAdjuster.reset();
            timestampAdjuster.setFirstSampleTimestampUs(timeUs);
        }
        if (seeker != null) {
            seeker.startSeek(timeUs);
        }
        // Each reader clears its DTS flag, so the first DTS after the seek is passed to the
        // adjuster again.
        for (int i = 0; i < payloadReaders.size(); i++) {
            payloadReaders.valueAt(i).seek();
        }
    }

    @Override
    public void release() {
        // Do nothing
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition)
            throws IOException, InterruptedException {
        long inputLength = input.getLength();

        // When the length is known, the SCR pass runs first and its result is returned directly.
        // It may move the input through seekPosition.
        if (inputLength != LENGTH_UNSET && !scrReader.isParsed()) {
            return scrReader.read(input, seekPosition);
        }

        // This runs on the first call after the SCR pass, and also straight away when the length
        // is unknown. Later calls do nothing.
        maybeOutputSeekMap(inputLength);

        // While a seek is pending, the seeker decides both the result and the next position.
        if (seeker != null && seeker.isSeeking()) {
            return seeker.getSeekPosition(input, seekPosition, null);
        }

        // Peeks start from the current read position again, so the peeks below line up with the
        // skips and reads that follow them.
        input.resetPeekPosition();

        // Bytes left from the read position. With fewer than 4 left, no whole start code fits, so
        // input ends.
        long potentialStartPos = inputLength != LENGTH_UNSET ? inputLength - input.getPeekPosition()
                : LENGTH_UNSET;
        if (potentialStartPos != LENGTH_UNSET && potentialStartPos < 4) {
            return RESULT_END_OF_INPUT;
        }

        // With allowEndOfInput set to true, a clean end of input returns false instead of
        // throwing.
        if (!input.peekFully(packetBuffer.data, 0, 4, true)) {
            return RESULT_END_OF_INPUT;
        }

        packetBuffer.setPosition(0);
        int nextStartCode = packetBuffer.readInt();

        if (nextStartCode == MPEG_PROGRAM_END_CODE) {
            return RESULT_END_OF_INPUT;
        }

        if (nextStartCode == PACK_START_CODE) {
            // Peeking ten bytes from offset 0 re-reads the start of the pack header. Byte 9 is the
            // last fixed header byte, and its low three bits are the stuffing length. With
            // stuffing 2, the skip is 14 + 2 = 16 bytes.
            input.peekFully(packetBuffer.data, 0, 10);
            packetBuffer.setPosition(9);
            int packStuffingLength = packetBuffer.readUnsignedByte() & 0x07;
            input.skipFully(14 + packStuffingLength);

            return RESULT_CONTINUE;
        }

        if (nextStartCode == SYSTEM_HEADER_START_CODE) {
            // The peek continues after the four peeked start-code bytes, so these two bytes are
            // the header length field. Adding 6 covers the code and the length field itself: a
            // length of 12 skips 18 bytes.
            input.peekFully(packetBuffer.data, 0, 2);
            packetBuffer.setPosition(0);
            int systemLength = 6 + packetBuffer.readUnsignedShort();
            input.skipFully(systemLength);
            return RESULT_CONTINUE;
        }

        // Checks the top three bytes for 00 00 01. On any other value one byte is skipped, so the
        // next call looks for a start code one byte further on.
        int startCodePrefix = (nextStartCode & 0xFFFFFF00) >> 8;
        if (startCodePrefix != PES_START_CODE_PREFIX) {
            input.skipFully(1);
            return RESULT_CONTINUE;
        }

        int pesStartCode = nextStartCode & 0x000000FF;

        // The lookup happens before the limit check, so streams found earlier are still parsed
        // after the limit is reached.
        PesReader pesReader = payloadReaders.get(pesStartCode);
        if (!searchLimitReached) {
            if (pesReader == null) {
                ElementaryStreamReader elementaryStreamReader = null;
                // The audio mask is tested first, then the video mask, then private stream 1. Any
                // other id gets no reader, and its packets are skipped below.
                if ((nextStartCode & AUDIO_STREAM_MASK) == AUDIO_STREAM_START_CODE) {
                    elementaryStreamReader = new MpegAudioReader();
                    foundAudio = true;
                    firstPesPosition = input.getPosition();
                } else if ((nextStartCode & VIDEO_STREAM_MASK) == VIDEO_STREAM_START_CODE) {
                    elementaryStreamReader = new Mpeg2VideoReader();
                    foundVideo = true;
                    firstPesPosition = input.getPosition();
                } else if (pesStartCode == PRIVATE_STREAM_1) {
                    elementaryStreamReader = new PrivateStreamReader();
                    foundAudio = true;
                    firstPesPosition = input.getPosition();
                }
                if (elementaryStreamReader != null) {
                    TsPayloadReader.TrackIdGenerator trackIdGenerator =
                            new TsPayloadReader.TrackIdGenerator(
                                    pesStartCode, 256);
                    elementaryStreamReader.createTracks(output, trackIdGenerator);
                    pesReader = new PesReader(elementaryStreamReader, timestampAdjuster);
                    payloadReaders.put(pesStartCode, pesReader);
                }
            }

            // Once both audio and video are found, the search ends 8192 bytes past
            // firstPesPosition. For example, 1000 gives 9192. Otherwise the 1 MiB limit applies.
            long maxHeaderSearchLength = foundAudio && foundVideo ? firstPesPosition + 8192 : MAX_SEARCH_LENGTH;
            if (input.getPosition() > maxHeaderSearchLength) {
                searchLimitReached = true;
                output.endTracks();
            }
        }

        // The peek continues after the 4-byte start code, so these two bytes are
        // PES_packet_length. Adding 6 gives the whole packet size, so a length of 2000 gives 2006
        // bytes.
        input.peekFully(packetBuffer.data, 0, 2);
        packetBuffer.setPosition(0);
        int pesLength = packetBuffer.readUnsignedShort() + 6;

        if (pesReader == null) {
            input.skipFully(pesLength);
        } else {
            // The whole packet is read. Position 6 skips the start code and length, so PesReader
            // begins at the header flag bytes.
            packetBuffer.reset(pesLength);
            input.readFully(packetBuffer.data, 0, pesLength);
            packetBuffer.setPosition(6);
            pesReader.consume(packetBuffer);
            // Restores the limit to the full buffer after reset(pesLength) set it to the packet
            // size.
            packetBuffer.setLimit(packetBuffer.capacity());
        }

        return RESULT_CONTINUE;
    }

    private void maybeOutputSeekMap(long inputLength) {
        if (!seekMapSent) {
            seekMapSent = true;

            // A known duration from the SCR pass yields a seekable map built from the first SCR,
            // the duration and the input length. Otherwise the stream is marked unseekable.
            if (scrReader.getDurationUs() != TIME_UNSET) {
                seeker = new ScrSeeker(scrReader.getFirstScrValue(), scrReader.getDurationUs(), inputLength);
                output.seekMap(seeker.createSeekMap());
            } else {
                output.seekMap(new SeekMap.Unseekable(scrReader.getDurationUs()));
            }
        }
    }

    /**
     * Parses PES packet data and extracts samples.
     */
    private static final class PesReader {

        private final ElementaryStreamReader elementaryReader;
        private final TimestampAdjuster timestampAdjuster;
        private final ParsableBitArray scratchBits;

        private int pesHeaderDataLength;
        private boolean ptsFlag;
        private boolean dtsFlag;
        private boolean dtsWritten;
        private long pts;

        /**
         * @param elementaryReader Elementary stream reader to consume the PES packet data.
         */
        public PesReader(
                ElementaryStreamReader elementaryReader,
                TimestampAdjuster timestampAdjuster) {
            this.elementaryReader = elementaryReader;
            this.timestampAdjuster = timestampAdjuster;
            // PES_header_data_length is an 8-bit field, so the header data never exceeds 255 bytes.
            scratchBits = new ParsableBitArray(new byte[256]);
        }

        /**
         * Reads 24 bits. It skips the first flag byte, then reads the PTS and DTS flags, skips the
         * other six flags, and reads the 8-bit header data length.
         */
        private void parseHeaderFlags() {
            scratchBits.skipBits(8);
            ptsFlag = scratchBits.readBit();
            dtsFlag = scratchBits.readBit();
            scratchBits.skipBits(6);
            pesHeaderDataLength = scratchBits.readBits(8); // PES_header_data_length
        }

        /**
         * The 33-bit PTS is stored as 3, 15 and 15 bits, each followed by a marker bit, and is put
         * back together as (hi << 30) | (mid << 15) | lo. pts stays 0 when there is no PTS flag.
         */
        private void parseTimestamps() {
            pts = 0;
            if (ptsFlag) {
                scratchBits.skipBits(4);
                long pts30To32 = scratchBits.readBits(3);
                scratchBits.skipBits(1);
                long pts15To29 = scratchBits.readBits(15);
                scratchBits.skipBits(1);
                long pts0To14 = scratchBits.readBits(15);
                scratchBits.skipBits(1);
                // The DTS is passed to the timestamp adjuster only once until the next seek
                if (!dtsWritten && dtsFlag) {
                    scratchBits.skipBits(4);
                    long dts30To32 = scratchBits.readBits(3);
                    scratchBits.skipBits(1);
                    long dts15To29 = scratchBits.readBits(15);
                    scratchBits.skipBits(1);
                    long dts0To14 = scratchBits.readBits(15);
                    scratchBits.skipBits(1);

                    timestampAdjuster.adjustTsTimestamp(
                            (dts30To32 << 30) | (dts15To29 << 15) | dts0To14);
                    dtsWritten = true;
                }
                pts =
                        timestampAdjuster.adjustTsTimestamp(
                                (pts30To32 << 30) | (pts15To29 << 15) | pts0To14);
            }
        }

        /**
         * Header bytes are read into scratchBits from offset 0 each time, overwriting the previous
         * packet's data. data is left at the start of the payload, which the elementary reader
         * then consumes.
         */
        public void consume(ParsableByteArray data) throws ParserException {
            data.readBytes(scratchBits.data, 0, 3);
            scratchBits.setPosition(0);
            parseHeaderFlags();
            data.readBytes(scratchBits.data, 0, pesHeaderDataLength);
            scratchBits.setPosition(0);
            parseTimestamps();
            // A packet with no PTS passes 0 as its timestamp.
            elementaryReader.packetStarted(pts, FLAG_DATA_ALIGNMENT_INDICATOR);
            elementaryReader.consume(data);
            elementaryReader.packetFinished();
        }

        /**
         * Clears dtsWritten so that the next DTS after a seek is passed to the adjuster once
         * again.
         */
        public void seek() {
            dtsWritten = false;
            elementaryReader.seek();
        }
    }
}
