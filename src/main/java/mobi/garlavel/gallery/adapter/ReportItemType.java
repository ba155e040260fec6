/*
 * Two report item kinds, each serialized to JSON under its own constant name.
 */
package mobi.garlavel.gallery.adapter;

import co.milavia.bricks.DontObfuscate;

import serialization.JsonFieldName;

@DontObfuscate
public enum ReportItemType {
    @JsonFieldName("EMPTY")
    EMPTY,
    @JsonFieldName("ERROR")
    ERROR
}
