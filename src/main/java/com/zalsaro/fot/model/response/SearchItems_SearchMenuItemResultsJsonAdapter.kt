/*
 * Maps a search menu item between a JSON object and SearchItems.SearchMenuItemResults for Moshi.
 * fromJson fills nine nullable locals while it walks the object's keys. After the object closes,
 * it enforces the four required strings and builds the result with named arguments. toJson emits
 * all nine properties in the order of the options list. The two string adapters come from the
 * Moshi instance passed in and serve both directions.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [SearchItems.SearchMenuItemResults].
 */
class SearchItems_SearchMenuItemResultsJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchItems.SearchMenuItemResults>() {

    /**
     * Indices follow this order: 0 displayType, 1 typeId, 2 name, 3 imageURL, 4 type, and 5 to 8
     * the entity fields and nameHex; the when branches below depend on it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "displayType", "typeId", "name", "imageURL", "type",
            "entityId", "entityName", "entityType", "nameHex"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "displayType")

    /**
     * Both adapters request the same String type. Whether null is accepted is decided only by
     * whether the caller below checks the result.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imageURL")

    override fun toString(): String = "GeneratedJsonAdapter(SearchItems.SearchMenuItemResults)"

    override fun fromJson(reader: JsonReader): SearchItems.SearchMenuItemResults {
        reader.beginObject()
        var displayType: String? = null
        var typeId: String? = null
        var name: String? = null
        var imageURL: String? = null
        var type: String? = null
        var entityId: String? = null
        var entityName: String? = null
        var entityType: String? = null
        var nameHex: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // displayType, typeId, name and type are required. A JSON null for any of them
                // throws unexpectedNull while the object is still being read.
                0 -> displayType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "displayType", "displayType", reader
                )
                1 -> typeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "typeId", "typeId", reader
                )
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name", "name", reader
                )
                3 -> imageURL = nullableStringAdapter.fromJson(reader)
                4 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type", "type", reader
                )
                // entityId, entityName, entityType, nameHex and imageURL accept JSON null or
                // absence alike, leaving null.
                5 -> entityId = nullableStringAdapter.fromJson(reader)
                6 -> entityName = nullableStringAdapter.fromJson(reader)
                7 -> entityType = nullableStringAdapter.fromJson(reader)
                8 -> nameHex = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognised keys are consumed with their values, so new server fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared throws missingProperty here. The arguments are named,
        // so their order here does not have to match the constructor.
        return SearchItems.SearchMenuItemResults(
            displayType = displayType ?: throw Util.missingProperty("displayType", "displayType", reader),
            typeId = typeId ?: throw Util.missingProperty("typeId", "typeId", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            imageURL = imageURL,
            type = type ?: throw Util.missingProperty("type", "type", reader),
            entityId = entityId,
            entityName = entityName,
            entityType = entityType,
            nameHex = nameHex
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchItems.SearchMenuItemResults?) {
        // A null value is rejected outright. Callers that need to write null must use the nullSafe
        // wrapper of this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayType"); stringAdapter.toJson(writer, value.displayType)
        writer.name("typeId"); stringAdapter.toJson(writer, value.typeId)
        writer.name("name"); stringAdapter.toJson(writer, value.name)
        // Nullable properties are still passed to the writer when they are null. Whether the name
        // and null are emitted depends on the writer's serializeNulls setting.
        writer.name("imageURL"); nullableStringAdapter.toJson(writer, value.imageURL)
        writer.name("type"); stringAdapter.toJson(writer, value.type)
        writer.name("entityId"); nullableStringAdapter.toJson(writer, value.entityId)
        writer.name("entityName"); nullableStringAdapter.toJson(writer, value.entityName)
        writer.name("entityType"); nullableStringAdapter.toJson(writer, value.entityType)
        writer.name("nameHex"); nullableStringAdapter.toJson(writer, value.nameHex)
        writer.endObject()
    }
}
