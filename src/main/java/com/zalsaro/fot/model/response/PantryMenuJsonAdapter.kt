/*
 * Converts PantryMenu to and from a JSON object keyed outletId, vendorId, validateCart, banners,
 * schedules and categories. fromJson stores each value in a nullable local as its key arrives, in
 * any order, and builds the PantryMenu after the object closes. Five keys must be present and
 * non-null, while banners may be missing and then stays null. List elements are handled by
 * whatever adapters the Moshi instance supplies for PantrySchedule and MenuCategory. toJson writes
 * all six keys in fixed order, banners included even when null.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PantryMenuJsonAdapter(
        moshi: Moshi
) : JsonAdapter<PantryMenu>() {
    /**
     * Position in this list is the index selectName returns, matching branches 0 to 5 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("outletId",
            "vendorId",
            "validateCart",
            "banners",
            "schedules",
            "categories")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "outletId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "vendorId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "validateCart")

    /**
     * Typed nullable because banners is the only field whose decoded null is kept rather than
     * rejected.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "banners")

    private val listOfPantryScheduleAdapter: JsonAdapter<List<PantrySchedule>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PantrySchedule::class.java),
                    emptySet(), "schedules")

    private val listOfMenuCategoryAdapter: JsonAdapter<List<MenuCategory>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, MenuCategory::class.java),
                    emptySet(), "categories")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("PantryMenu").append(')')
    }

    override fun fromJson(reader: JsonReader): PantryMenu {
        var outletId: String? = null
        var vendorId: Long? = null
        var validateCart: Boolean? = null
        var banners: List<String>? = null
        var schedules: List<PantrySchedule>? = null
        var categories: List<MenuCategory>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each required field rejects an explicit null immediately through unexpectedNull,
                // before the rest of the object is read.
                0 -> outletId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("outletId", "outletId", reader)
                1 -> vendorId = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("vendorId", "vendorId", reader)
                2 -> validateCart = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("validateCart", "validateCart", reader)
                // No null check here, unlike the other branches, so a null result is stored as is.
                3 -> banners = nullableListOfStringAdapter.fromJson(reader)
                4 -> schedules = listOfPantryScheduleAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("schedules", "schedules", reader)
                5 -> categories = listOfMenuCategoryAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("categories", "categories", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are checked in field order, so with both schedules and categories
        // absent the error names schedules.
        return PantryMenu(
                outletId = outletId ?: throw Util.missingProperty("outletId", "outletId", reader),
                vendorId = vendorId ?: throw Util.missingProperty("vendorId", "vendorId", reader),
                validateCart = validateCart ?: throw
                Util.missingProperty("validateCart", "validateCart", reader),
                banners = banners,
                schedules = schedules ?: throw Util.missingProperty("schedules", "schedules", reader),
                categories = categories ?: throw Util.missingProperty("categories", "categories", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PantryMenu?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("outletId")
        stringAdapter.toJson(writer, value_.outletId)
        writer.name("vendorId")
        longAdapter.toJson(writer, value_.vendorId)
        writer.name("validateCart")
        booleanAdapter.toJson(writer, value_.validateCart)
        // banners is written even when null; whether a null name and value actually appear depends
        // on the writer's serializeNulls setting.
        writer.name("banners")
        nullableListOfStringAdapter.toJson(writer, value_.banners)
        writer.name("schedules")
        listOfPantryScheduleAdapter.toJson(writer, value_.schedules)
        writer.name("categories")
        listOfMenuCategoryAdapter.toJson(writer, value_.categories)
        writer.endObject()
    }
}
