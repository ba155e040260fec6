package p.haeg.adapters;

/**
 * Thrown when an ad is handed over without what its network's integration requires.
 */
public class AdIntegrationException extends Exception {
    public AdIntegrationException(String message) {
        super(message);
    }
}
