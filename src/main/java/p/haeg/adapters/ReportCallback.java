package p.haeg.adapters;

/**
 * Told when a report has been sent.
 */
public interface ReportCallback {
    void onReportSent(AdReportData report);
}
