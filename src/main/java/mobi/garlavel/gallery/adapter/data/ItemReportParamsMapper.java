/*
 * Carries a report item's message and ReportItemType between the entity and the adapter item,
 * storing the type as the name of its enum constant.
 */
package mobi.garlavel.gallery.adapter.data;

import mobi.garlavel.gallery.adapter.ReportItemType;
import mobi.garlavel.gallery.adapter.data.entity.GalleryAdapterItemEntity;

class ItemReportParamsMapper implements ItemParamsMapper {

    @Override
    public void map(GalleryAdapterItemEntity entity, GalleryAdapterItem item) {
        // valueOf throws IllegalArgumentException for a stored name that matches no constant; a
        // null name gives a null type.
        String type = entity.getReportType();
        ((GalleryAdapterReportItem) item).setReportData(entity.getReportMessage(), type == null ? null : ReportItemType.valueOf(type));
    }

    @Override
    public void mapBack(GalleryAdapterItem item, GalleryAdapterItemEntity entity) {
        GalleryAdapterReportItem reportItem = (GalleryAdapterReportItem) item;
        entity.setReportMessage(reportItem.getReport());
        ReportItemType type = reportItem.getReportItemType();
        // name() is what valueOf reads back in map, so saved reports depend on the constant names,
        // not their order.
        entity.setReportType(type == null ? null : type.name());
    }
}
