package app.gallery.item;

import mobi.garlavel.gallery.adapter.ReportItemType;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;

public class ReportGalleryItem extends GalleryAdapterItem {
    private String reportMessage;
    private ReportItemType reportType;

    public ReportGalleryItem(String str, ReportItemType reportItemType) {
        super("TYPE_REPORT");
        setReport(str, reportItemType);
    }

    /**
     * Mapper constructor; message and type stay null until ReportItemMapper calls setReport.
     */
    ReportGalleryItem(long j) {
        super(j, "TYPE_REPORT");
    }

    public String getReportMessage() {
        return this.reportMessage;
    }

    public ReportItemType getReportType() {
        return this.reportType;
    }

    /**
     * Package-private, so only code in this package, such as the mapper, can replace the report.
     */
    void setReport(String str, ReportItemType reportItemType) {
        this.reportMessage = str;
        this.reportType = reportItemType;
    }
}
