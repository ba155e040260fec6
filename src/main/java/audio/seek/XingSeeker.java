/*
 * Maps between playback time and byte position for an audio stream, using the data parsed into
 * XingFrameInfo. create derives the duration from the frame count and builds a seekable instance
 * only when both the data size and the 100-entry table are present. Otherwise getSeekPoints always
 * points just past the header frame, and getTimeUs returns 0. Table entries are fractions of 256
 * of dataSize, indexed by whole percent of duration. Both directions interpolate linearly between
 * neighbouring entries, with 256 following index 99.
 */
package audio.seek;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.Util;

import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

final class XingSeeker implements Seeker {
    private final long dataStart;
    /**
     * Holds the header frame size. Offsets up to this value map to time 0, and seek positions
     * never fall below it.
     */
    private final int seekThreshold;
    private final long durationUs;
    private final long dataEnd;
    /**
     * Holds the header bitrate passed by create, and is returned by getAverageBitrate.
     */
    private final int samplesPerFrame;
    private final long dataSize;
    private final long[] tableOfContents;

    private XingSeeker(long dataStart, int seekThreshold, long durationUs, int samplesPerFrame) {
        this(dataStart, seekThreshold, durationUs, samplesPerFrame, -1L, null);
    }

    private XingSeeker(long dataStart, int seekThreshold, long durationUs, int samplesPerFrame, long dataSize,
            long[] tableOfContents) {
        this.dataStart = dataStart;
        this.seekThreshold = seekThreshold;
        this.durationUs = durationUs;
        this.samplesPerFrame = samplesPerFrame;
        this.dataSize = dataSize;
        this.tableOfContents = tableOfContents;
        // -1 when the data size is unknown.
        dataEnd = dataSize != -1 ? dataStart + dataSize : -1;
    }

    public static XingSeeker create(long inputLength, XingFrameInfo xingInfo, long position) {
        long frameCount = xingInfo.frameCount;
        // A missing (-1) or zero frame count gives no duration, so null is returned.
        if (frameCount != -1L && frameCount != 0) {
            // For example, 100 frames of 1152 samples at 44100 Hz gives 115199 samples, about
            // 2612222 µs.
            long durationUs = Util.sampleCountToDurationUs(frameCount * xingInfo.header.samplesPerFrame - 1, xingInfo.header.sampleRate);
            long dataSize = xingInfo.dataSize;
            // Only a known size together with a table allows seeking. Otherwise isSeekable() is false.
            if (dataSize != -1 && xingInfo.tableOfContents != null) {
                // A mismatch is only logged. The size from the parsed data is still used.
                if (inputLength != -1 && inputLength != position + dataSize) {
                    Log.w("XingSeeker", "XING data size mismatch: " + inputLength + ", " + (position + xingInfo.dataSize));
                }
                return new XingSeeker(position, xingInfo.header.frameSize, durationUs, xingInfo.header.bitrate,
                        xingInfo.dataSize, xingInfo.tableOfContents);
            }
            else {
                return new XingSeeker(position, xingInfo.header.frameSize, durationUs, xingInfo.header.bitrate);
            }

        }
        else {
            return null;
        }
    }

    private long percentToDuration(int percent) {
        // Multiplying first keeps integer precision. For example, a duration of 10000000 µs at 37
        // percent gives 3700000 µs.
        return durationUs * percent / 100;
    }

    @Override
    public long getTimeUs(long position) {
        long timeUs;
        long offset = position - dataStart;
        if (isSeekable() && offset > seekThreshold) {
            long[] tableOfContents = Assertions.checkStateNotNull(this.tableOfContents);
            // Scales the offset to the table's 0..256 range.
            double percent = (256.0 * offset) / dataSize;
            // Finds the last entry not above the scaled offset. Its index is the percent of
            // duration at which that byte fraction lies.
            int prevTableIndex = Util.binarySearchFloor(tableOfContents, (long) percent, true, true);
            long prevTimeUs = percentToDuration(prevTableIndex);
            long prevTablePosition = tableOfContents[prevTableIndex];
            long nextTimeUs = percentToDuration(prevTableIndex + 1);
            // Index 99 has no next entry, so the end of data, 256, follows it.
            long nextTablePosition = prevTableIndex == 99 ? 256 : tableOfContents[prevTableIndex + 1];

            double interpolatedFactor;
            // Equal neighbours would divide by zero, so the factor is 0 and the earlier time is
            // used.
            if (prevTablePosition == nextTablePosition) {
                interpolatedFactor = 0;
            }
            else {
                interpolatedFactor = (percent - prevTablePosition) / (nextTablePosition - prevTablePosition);
            }

            // For example, with dataSize 1000000 and offset 500000, percent is 128. With
            // table[49]=120 and table[50]=136, the factor is 0.5, so the time lies halfway between
            // 49% and 50% of the duration.
            timeUs = prevTimeUs + Math.round(interpolatedFactor * (nextTimeUs - prevTimeUs));
        }
        else {
            timeUs = 0L;
        }

        return timeUs;
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        if (!isSeekable()) {
            // Points time 0 at the first byte after the header frame.
            return new SeekMap.SeekPoints(new SeekPoint(0, dataStart + seekThreshold));
        }

        // Clamped so that percent stays within 0..100.
        timeUs = Util.constrainValue(timeUs, 0, durationUs);
        double percent = timeUs * 100.0 / durationUs;

        double offsetPercentage = 0;
        if (percent <= 0) {
            offsetPercentage = 0;
        }
        else if (percent >= 100) {
            offsetPercentage = 256;
        }
        else {
            // The integer part of percent picks the table entry, and the fractional part
            // interpolates toward the next one.
            int prevTableIndex = (int) percent;

            long[] tableOfContents = Assertions.checkStateNotNull(this.tableOfContents);
            double prevTablePosition = tableOfContents[prevTableIndex];
            double nextTablePosition;

            if (prevTableIndex == 99) {
                nextTablePosition = 256;
            }
            else {
                nextTablePosition = tableOfContents[prevTableIndex + 1];
            }

            double interpolatedFactor = percent - prevTableIndex;
            // For example, percent 49.5 with table[49]=120 and table[50]=136 gives 128.
            offsetPercentage = prevTablePosition + interpolatedFactor * (nextTablePosition - prevTablePosition);
        }

        // Continuing that example, 128/256 of a dataSize of 1000000 gives 500000.
        long position = Math.round((offsetPercentage / 256) * dataSize);
        // Keeps the position past the header frame and inside the data.
        position = Util.constrainValue(position, seekThreshold, dataSize - 1);

        return new SeekMap.SeekPoints(new SeekPoint(timeUs, dataStart + position));
    }

    @Override
    public boolean isSeekable() {
        return tableOfContents != null;
    }

    @Override
    public long getDataEndPosition() {
        return dataEnd;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public int getAverageBitrate() {
        return samplesPerFrame;
    }
}
