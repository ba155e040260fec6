package gallery;

import mobi.garlavel.gallery.adapter.ReportItemType;

/**
 * Shows a report item (an error or empty message) in the gallery.
 */
public interface ReportItemHost {
    boolean hasReport();
    void showReport(String message, ReportItemType type);
    void removeReport();
}
