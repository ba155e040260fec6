package p.haeg.adapters;

/**
 * Holds the creative data read out of a loaded ad.
 */
public interface AdRenderer {
    /**
     * The creative data as JSON, or null while nothing has been read.
     */
    default Object getCampaignJson() {
        return null;
    }

    default Object getData() {
        return getCampaignJson();
    }
}
