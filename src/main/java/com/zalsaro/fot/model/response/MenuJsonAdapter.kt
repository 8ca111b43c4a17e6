/*
 * Converts Menu objects to and from JSON through Moshi, delegating the outlet and vendor ids,
 * banners, categories and the two text fields to adapters looked up once at construction. Reading
 * collects matched keys into locals and skips unknown ones. It builds Menu directly once the
 * object closes, with no default-value mask, since every parameter is passed. Writing emits all
 * six keys in the option-table order.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class MenuJsonAdapter(moshi: Moshi) : JsonAdapter<Menu>() {
    /**
     * selectName returns indexes in this order, so the when branches in fromJson must stay aligned
     * with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("outletId", "vendorId", "banners", "categories",
            "orderByTime", "fssaiNumber")

    /**
     * Primitive long adapter shared by outletId and vendorId, which are both required.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "outletId")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "banners")

    /**
     * Non-null list type: unlike banners, categories is required, and a JSON null for it throws
     * unexpectedNull.
     */
    private val listOfMenuCategoryAdapter: JsonAdapter<List<MenuCategory>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, MenuCategory::class.java),
            emptySet(), "categories")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "orderByTime")

    /**
     * 26 is the exact length of the result: 21 prefix characters, 4 for Menu and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(26) {
            append("GeneratedJsonAdapter(").append("Menu").append(')') }

    /**
     * A repeated key overwrites the earlier value. banners, orderByTime and fssaiNumber reach the
     * constructor as null when absent, because no mask tracks them.
     */
    override fun fromJson(reader: JsonReader): Menu {
        var outletId: Long? = null
        var vendorId: Long? = null
        var banners: List<String>? = null
        var categories: List<MenuCategory>? = null
        var orderByTime: String? = null
        var fssaiNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    outletId = longAdapter.fromJson(reader)
                    if (outletId == null) {
                        throw Util.unexpectedNull("outletId", "outletId", reader)
                    }
                }
                1 -> {
                    vendorId = longAdapter.fromJson(reader)
                    if (vendorId == null) {
                        throw Util.unexpectedNull("vendorId", "vendorId", reader)
                    }
                }
                2 -> {
                    banners = nullableListOfStringAdapter.fromJson(reader)
                }
                3 -> {
                    categories = listOfMenuCategoryAdapter.fromJson(reader)
                    if (categories == null) {
                        throw Util.unexpectedNull("categories", "categories", reader)
                    }
                }
                4 -> {
                    orderByTime = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    fssaiNumber = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // A required key that never appeared throws missingProperty here. The checks run in
        // argument order, so a missing outletId is reported before vendorId and categories.
        return Menu(outletId ?: throw Util.missingProperty("outletId", "outletId", reader),
                vendorId ?: throw Util.missingProperty("vendorId", "vendorId", reader), banners,
                categories ?: throw Util.missingProperty("categories", "categories", reader),
                orderByTime, fssaiNumber)
    }

    /**
     * A null Menu throws; wrap this adapter with nullSafe() to accept one. Null optional fields
     * are written only if the writer serializes nulls.
     */
    override fun toJson(writer: JsonWriter, value_: Menu?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("outletId")
        longAdapter.toJson(writer, value_.outletId)
        writer.name("vendorId")
        longAdapter.toJson(writer, value_.vendorId)
        writer.name("banners")
        nullableListOfStringAdapter.toJson(writer, value_.banners)
        writer.name("categories")
        listOfMenuCategoryAdapter.toJson(writer, value_.categories)
        writer.name("orderByTime")
        nullableStringAdapter.toJson(writer, value_.orderByTime)
        writer.name("fssaiNumber")
        nullableStringAdapter.toJson(writer, value_.fssaiNumber)
        writer.endObject()
    }
}
