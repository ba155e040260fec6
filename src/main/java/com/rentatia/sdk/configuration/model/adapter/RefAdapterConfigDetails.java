/*
 * Maps one adapter config entry, parsed by Gson from the "format" and "items" keys, and finds
 * which ad SDK an adapter class belongs to by matching its simple name against each item's names
 * list.
 */
package com.rentatia.sdk.configuration.model.adapter;

import androidx.annotation.NonNull;

import com.rentatia.sdk.engine.AdSdk;
import com.rentatia.sdk.engine.adformat.AdFormat;
import com.google.gson.annotations.SerializedName;

public class RefAdapterConfigDetails {

    @SerializedName("format")
    private String format;

    @SerializedName("items")
    private RefAdapterItemConfigDetails[] items;

    public RefAdapterConfigDetails() {
    }

    public RefAdapterItemConfigDetails[] getItems() {
        return items;
    }

    public AdFormat getAdFormat() {
        return AdFormat.valueFrom(format);
    }

    /**
     * Returns NONE when items are null or empty or when no item lists the name; the first matching
     * item in array order wins. For example, "a.b.MyAdapter" is looked up as "MyAdapter".
     */
    public AdSdk getAdSdkByAdapterName(@NonNull String adapterClassName) {
        if (items == null || items.length == 0) {
            return AdSdk.NONE;
        } else {
            //Keep only the last path segment (simple class name)
            if (adapterClassName.contains(".")) {
                String[] splitAdapter = adapterClassName.split("\\.");
                adapterClassName = splitAdapter[splitAdapter.length - 1];
            }

            for (RefAdapterItemConfigDetails item : items) {
                if (item.getNames().contains(adapterClassName)) {
                    return item.getAdSdk();
                }
            }
            return AdSdk.NONE;
        }
    }

    public RefAdapterConfigDetails(String format, RefAdapterItemConfigDetails[] items) {
        this.format = format;
        this.items = items;
    }
}
