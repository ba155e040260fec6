/*
 * Gallery item carrying a report string and its ReportItemType. The public constructor sets both
 * through setReportData. The id constructor used by GalleryAdapterItemMapper leaves them null
 * until package code calls setReportData.
 */
package mobi.garlavel.gallery.adapter.data;

import mobi.garlavel.gallery.adapter.GalleryAdapterItemType;
import mobi.garlavel.gallery.adapter.ReportItemType;

public class GalleryAdapterReportItem extends GalleryAdapterItem {

    private String report;
    private ReportItemType reportItemType;

    GalleryAdapterReportItem(long id) {
        super(id, GalleryAdapterItemType.TYPE_REPORT);
    }

    public GalleryAdapterReportItem(String report, ReportItemType reportItemType) {
        super(GalleryAdapterItemType.TYPE_REPORT);
        setReportData(report, reportItemType);
    }

    void setReportData(String report, ReportItemType reportItemType) {
        this.report = report;
        this.reportItemType = reportItemType;
    }

    public String getReport() {
        return report;
    }

    public ReportItemType getReportItemType() {
        return reportItemType;
    }
}
