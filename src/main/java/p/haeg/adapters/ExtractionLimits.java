package p.haeg.adapters;

/**
 * How deep an ad object is searched and how much data is taken from it.
 */
public class ExtractionLimits {
    public static final ExtractionLimits Defaults = new ExtractionLimits(5, 10);

    private final int maxDepth;
    private final int maxSize;

    public ExtractionLimits(int maxDepth, int maxSize) {
        this.maxDepth = maxDepth;
        this.maxSize = maxSize;
    }

    public int getMaxDepth() {
        return maxDepth;
    }

    public int getMaxSize() {
        return maxSize;
    }
}
