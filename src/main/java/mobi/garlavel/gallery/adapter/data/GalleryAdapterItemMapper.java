/*
 * Converts in both directions between the stored GalleryAdapterItemEntity and GalleryAdapterItem,
 * choosing the handling by the item's type string. The constructor fills a map from type to
 * ItemParamsMapper once. map builds the matching subclass with the entity's id through createItem
 * and then lets the per-type mapper copy the remaining fields. mapBack builds an entity holding id
 * and type and lets the same mapper fill in the rest.
 */
package mobi.garlavel.gallery.adapter.data;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.Map;

import javax.inject.Inject;

import mobi.garlavel.di.scope.FragmentScope;
import mobi.garlavel.domain.mappers.Mapper;
import mobi.garlavel.gallery.adapter.GalleryAdapterItemType;
import mobi.garlavel.gallery.adapter.data.entity.GalleryAdapterItemEntity;

@FragmentScope
public class GalleryAdapterItemMapper implements Mapper<GalleryAdapterItemEntity, GalleryAdapterItem> {

    private final Map<String, ItemParamsMapper> mappersByType = new ArrayMap<>();

    @Inject
    public GalleryAdapterItemMapper(ItemProjectElementParamsMapper projectElmemenParamsMapper) {
        // Five types are registered; TYPE_UNKNOWN has no mapper, so mappersByType returns null for
        // it.
        mappersByType.put(GalleryAdapterItemType.TYPE_CONTENT, new ItemContentParamsMapper());
        mappersByType.put(GalleryAdapterItemType.TYPE_EXTRA, new ItemExtraParamsMapper());
        mappersByType.put(GalleryAdapterItemType.TYPE_AD, new ItemAdParamsMapper());
        mappersByType.put(GalleryAdapterItemType.TYPE_REPORT, new ItemReportParamsMapper());
        // The extra element mapper is injected, while the other four are built here.
        mappersByType.put(GalleryAdapterItemType.TYPE_EXTRA_ELEMENT, projectElmemenParamsMapper);
    }

    @Nullable
    @Override
    public GalleryAdapterItem map(@Nullable GalleryAdapterItemEntity data) {
        if (data == null) {
            return null;
        }
        ItemParamsMapper mapper = mappersByType.get(data.getType());
        // createItem runs before the mapper is used, so an unregistered type stops here with
        // IllegalArgumentException, before the null mapper is reached.
        GalleryAdapterItem item = createItem(data.getType(), data.getId());
        mapper.map(data, item);
        return item;
    }

    @Nullable
    @Override
    public GalleryAdapterItemEntity mapBack(@Nullable GalleryAdapterItem data) {
        if (data == null) {
            return null;
        }
        // An unregistered type gives a null mapper here, and the mapBack call below then fails
        // with NullPointerException.
        ItemParamsMapper mapper = mappersByType.get(data.type);
        GalleryAdapterItemEntity entity = new GalleryAdapterItemEntity(data.id);
        entity.setId(data.id);
        entity.setType(data.type);
        mapper.mapBack(data, entity);
        return entity;
    }

    private GalleryAdapterItem createItem(@GalleryAdapterItemType String type, long id) {
        // A null type throws NullPointerException from the string switch; any type not listed
        // falls through to IllegalArgumentException.
        switch (type) {
            case GalleryAdapterItemType.TYPE_CONTENT:
                return new GalleryAdapterContentItem(id);
            case GalleryAdapterItemType.TYPE_AD:
                return new GalleryAdapterAdItem(id);
            case GalleryAdapterItemType.TYPE_EXTRA:
                return new GalleryAdapterExtraItem(id);
            case GalleryAdapterItemType.TYPE_REPORT:
                return new GalleryAdapterReportItem(id);
            case GalleryAdapterItemType.TYPE_EXTRA_ELEMENT: {
                return new GalleryAdapterExtraElementItem(id);
            }
        }
        throw new IllegalArgumentException();
    }
}
