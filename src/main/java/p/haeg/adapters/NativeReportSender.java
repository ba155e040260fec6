package p.haeg.adapters;

/**
 * Sends a native report and hands back the report the server answered with.
 */
public interface NativeReportSender {
    void send(AdReportData report, AdResultCallback<AdReportData> callback);
}
