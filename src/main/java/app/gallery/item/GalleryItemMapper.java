/*
 * Converts between stored GalleryEntity records and gallery adapter items by dispatching on the
 * type string. The constructor registers one EntityMapper per type; the extra-element mapper is
 * supplied from outside because it needs a converter. Loading creates an empty item of the
 * matching class from the entity's type and id, then lets that type's mapper fill it. Saving
 * creates an entity from the item's id and type and lets the mapper fill in the rest. Both
 * directions return null for null input.
 */
package app.gallery.item;

import androidx.collection.ArrayMap;

import java.util.Map;

import galleryentities.GalleryEntity;

import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;

import mappers.Converter;

public class GalleryItemMapper implements Converter<GalleryEntity, GalleryAdapterItem> {
    private final Map<String, EntityMapper> mappers;

    public GalleryItemMapper(ExtraElementItemMapper extraElementItemMapper) {
        ArrayMap arrayMap = new ArrayMap();
        this.mappers = arrayMap;
        arrayMap.put("TYPE_CONTENT", new ContentItemMapper());
        arrayMap.put("TYPE_AD", new AdItemMapper());
        arrayMap.put("TYPE_REPORT", new ReportItemMapper());
        arrayMap.put("TYPE_EXTRA_ELEMENT", extraElementItemMapper);
    }

    private GalleryAdapterItem createItem(String type, long id) {
        switch (type) {
            case "TYPE_CONTENT":
                return new ContentGalleryItem(id);
            case "TYPE_AD":
                return new AdGalleryItem(id);
            case "TYPE_EXTRA_ELEMENT":
                return new ExtraElementGalleryItem(id);
            case "TYPE_REPORT":
                return new ReportGalleryItem(id);
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override // mappers.Converter
    public GalleryAdapterItem toDomain(GalleryEntity galleryEntity) {
        if (galleryEntity == null) {
            return null;
        }
        EntityMapper entityMapper = this.mappers.get(galleryEntity.getType());
        GalleryAdapterItem item = createItem(galleryEntity.getType(), galleryEntity.getId());
        entityMapper.toItem(galleryEntity, item);
        return item;
    }

    @Override // mappers.Converter
    public GalleryEntity toEntity(GalleryAdapterItem galleryAdapterItem) {
        if (galleryAdapterItem == null) {
            return null;
        }
        EntityMapper entityMapper = this.mappers.get(galleryAdapterItem.type);
        // Only id and type are set when the entity is built; the other nine arguments stay null
        // until the mapper copies its fields in.
        GalleryEntity galleryEntity = new GalleryEntity(galleryAdapterItem.id, galleryAdapterItem.type, null, null, null, null, null, null, null, null, null);
        entityMapper.toEntity(galleryAdapterItem, galleryEntity);
        return galleryEntity;
    }
}
