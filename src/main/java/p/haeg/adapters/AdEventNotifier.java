package p.haeg.adapters;

/**
 * Told about the events of a native report.
 */
public interface AdEventNotifier {
    void onEvent(AdEvent event, AdReportData reportData);
}
