/*
 * Gallery adapter item of type TYPE_REPORT that carries a report message and a ReportItemType. The
 * public constructor sets both through setReport. The id-only constructor leaves them null until
 * ReportItemMapper, in the same package, calls setReport.
 */
package app.gallery.item;

import mobi.garlavel.gallery.adapter.ReportItemType;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;

public class ReportGalleryItem extends GalleryAdapterItem {
    private String reportMessage;
    private ReportItemType reportType;

    public ReportGalleryItem(String reportMessage, ReportItemType reportItemType) {
        super("TYPE_REPORT");
        setReport(reportMessage, reportItemType);
    }

    ReportGalleryItem(long id) {
        super(id, "TYPE_REPORT");
    }

    public String getReportMessage() {
        return this.reportMessage;
    }

    public ReportItemType getReportType() {
        return this.reportType;
    }

    void setReport(String reportMessage, ReportItemType reportItemType) {
        this.reportMessage = reportMessage;
        this.reportType = reportItemType;
    }
}
