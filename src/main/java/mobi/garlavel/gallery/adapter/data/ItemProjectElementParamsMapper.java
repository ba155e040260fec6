/*
 * Restores and saves an extra element item. The element passes through Gson between the entity's
 * JSON text and the item, while the smile and unsmile flags are copied unchanged.
 */
package mobi.garlavel.gallery.adapter.data;

import com.google.gson.Gson;

import javax.inject.Inject;

import mobi.garlavel.gallery.adapter.data.entity.GalleryAdapterItemEntity;
import mobi.garlavel.rest.content.extraElements.ExtraElement;

/**
 * Saves the extra element of an extra element item as JSON and reads it back.
 */
public class ItemProjectElementParamsMapper implements ItemParamsMapper {

    /**
     * Both map and mapBack use this one Gson, so the JSON written is read back with the same
     * settings.
     */
    private final Gson gson;

    @Inject
    public ItemProjectElementParamsMapper(Gson gson) {
        this.gson = gson;
    }

    @Override
    public void map(GalleryAdapterItemEntity entity, GalleryAdapterItem item) {
        GalleryAdapterExtraElementItem elementItem = (GalleryAdapterExtraElementItem) item;
        String json = entity.getExtraElement();
        // A null column gives a null element without calling Gson; malformed JSON makes Gson
        // throw.
        elementItem.setExtraElement(json == null ? null : gson.fromJson(json, ExtraElement.class));
        elementItem.setSmiled(entity.getSmiled());
        elementItem.setUnsmiled(entity.getUnsmiled());
    }

    @Override
    public void mapBack(GalleryAdapterItem item, GalleryAdapterItemEntity entity) {
        GalleryAdapterExtraElementItem elementItem = (GalleryAdapterExtraElementItem) item;
        ExtraElement element = elementItem.getExtraElement();
        // A null element is stored as a null column, which map turns back into a null element
        // without parsing.
        entity.setExtraElement(element == null ? null : gson.toJson(element));
        entity.setSmiled(elementItem.isSmiled());
        entity.setUnsmiled(elementItem.isUnsmiled());
    }
}
