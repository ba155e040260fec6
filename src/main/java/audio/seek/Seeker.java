package audio.seek;

import androidx.media3.extractor.SeekMap;

/**
 * Seek map of an MPEG audio stream, which also maps byte positions back to time.
 */
interface Seeker extends SeekMap {

    /**
     * The time of the sample at a byte position.
     */
    long getTimeUs(long position);

    /**
     * The position just past the audio data, or -1 if unknown.
     */
    long getDataEndPosition();

    /**
     * The stream's average bitrate in bits per second.
     */
    int getAverageBitrate();
}
