/*
 * Moves the report message and type between an entity and a ReportGalleryItem, storing the enum by
 * its name and reading it back with valueOf. A stored type string that matches no constant makes
 * valueOf throw IllegalArgumentException, and a null one throws NullPointerException.
 */
package app.gallery.item;

import galleryentities.GalleryEntity;

import mobi.garlavel.gallery.adapter.ReportItemType;

public class ReportItemMapper implements EntityMapper<GalleryEntity, ReportGalleryItem> {
    @Override // app.gallery.item.EntityMapper
    public void toItem(GalleryEntity galleryEntity, ReportGalleryItem reportGalleryItem) {
        reportGalleryItem.setReport(galleryEntity.getReportMessage(), ReportItemType.valueOf(galleryEntity.getReportType()));
    }

    @Override // app.gallery.item.EntityMapper
    public void toEntity(ReportGalleryItem reportGalleryItem, GalleryEntity galleryEntity) {
        galleryEntity.setReportMessage(reportGalleryItem.getReportMessage());
        galleryEntity.setReportType(reportGalleryItem.getReportType().name());
    }
}
