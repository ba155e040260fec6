package p.haeg.adapters;

/**
 * How much audio-track data is extracted from a player, and how often.
 */
public class AudioExtractorSettings {
    public static final AudioExtractorSettings Defaults = new AudioExtractorSettings(10, 500);

    private final int limit;
    private final int interval;

    public AudioExtractorSettings(int limit, int interval) {
        this.limit = limit;
        this.interval = interval;
    }

    /** The number of samples taken. */
    public int getLimit() {
        return limit;
    }

    /** Milliseconds between two samples. */
    public int getInterval() {
        return interval;
    }
}
