/*
 * Holds a type string and a long id that never change after construction; the id comes either from
 * the shared AdapterItemIdGenerator or from the caller, and toString prints both fields.
 */
package mobi.garlavel.gallery.adapter.data;

import co.milavia.bricks.DontObfuscate;

import common.AdapterItemIdGenerator;

@DontObfuscate
public class GalleryAdapterItem {

    public final long id;
    public final String type;

    public GalleryAdapterItem(String type) {
        this.id = AdapterItemIdGenerator.getInstance().nextId();
        this.type = type;
    }

    /**
     * Keeps the caller's id as given instead of drawing a new one from the generator.
     */
    public GalleryAdapterItem(long id, String type) {
        this.id = id;
        this.type = type;
    }

    @Override
    public String toString() {
        return "GalleryAdapterItem{" +
                "id=" + id +
                ", type='" + type + '\'' +
                '}';
    }
}
