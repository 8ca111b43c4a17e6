/*
 * Turns a MenuCategory into a JSON object with five keys and builds one back, reusing Moshi
 * adapters fetched once when the adapter is made. toJson always writes the keys in one fixed
 * order. fromJson accepts them in any order, skips unknown keys, fails at once on an explicit JSON
 * null, and fails after the object closes if any key never appeared.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MenuCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<MenuCategory>() {
    /**
     * The order here sets the index selectName returns: 0 is foodType, 1 name, 2 viewType, 3
     * showExpanded and 4 items, and the branches in fromJson must match it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("foodType", "name", "viewType", "showExpanded", "items")

    /**
     * One string adapter serves all three string fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "foodType")

    /**
     * The primitive boolean class is used because showExpanded is a non-null Boolean.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "showExpanded")

    /**
     * The adapter is built for MutableList<MenuItem>, so each MenuItem is converted by whatever
     * adapter Moshi holds for that type.
     */
    private val mutableListOfMenuItemAdapter: JsonAdapter<MutableList<MenuItem>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, MenuItem::class.java),
        emptySet(),
        "items"
    )

    override fun toJson(writer: JsonWriter, value_: MenuCategory?) {
        if (value_ == null) {
            // This adapter does not accept a null value; a caller that needs to write null has to
            // wrap it with nullSafe().
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("foodType")
        stringAdapter.toJson(writer, value_.foodType)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("viewType")
        stringAdapter.toJson(writer, value_.viewType)
        writer.name("showExpanded")
        booleanAdapter.toJson(writer, value_.showExpanded)
        writer.name("items")
        // Because items is a read-only List and the adapter expects MutableList, it is copied with
        // toMutableList before writing.
        mutableListOfMenuItemAdapter.toJson(writer, value_.items.toMutableList())
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): MenuCategory {
        var foodType: String? = null
        var name: String? = null
        var viewType: String? = null
        // Each local stays null until its key is read, so null after the loop means the key was
        // missing from the object.
        var showExpanded: Boolean? = null
        var items: MutableList<MenuItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a known key is reported as unexpectedNull here, separately
                    // from a missing key.
                    val a0 = stringAdapter.fromJson(reader)
                    if (a0 != null)
                        foodType = a0
                    else
                        throw Util.unexpectedNull("foodType", "foodType", reader)
                }
                1 -> {
                    val a1 = stringAdapter.fromJson(reader)
                    if (a1 != null)
                        name = a1
                    else
                        throw Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    val a2 = stringAdapter.fromJson(reader)
                    if (a2 != null)
                        viewType = a2
                    else
                        throw Util.unexpectedNull("viewType", "viewType", reader)
                }
                3 -> {
                    val a3 = booleanAdapter.fromJson(reader)
                    if (a3 != null)
                        showExpanded = a3
                    else
                        throw Util.unexpectedNull("showExpanded", "showExpanded", reader)
                }
                4 -> {
                    val a4 = mutableListOfMenuItemAdapter.fromJson(reader)
                    if (a4 != null)
                        items = a4
                    else
                        throw Util.unexpectedNull("items", "items", reader)
                }
            }
        }
        // The object is closed before the checks, so missing keys are reported in argument order;
        // for {"name":"A"} the error names foodType first.
        reader.endObject()
        return MenuCategory(
            foodType = foodType ?: throw Util.missingProperty("foodType", "foodType", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            viewType = viewType ?: throw Util.missingProperty("viewType", "viewType", reader),
            showExpanded = showExpanded ?: throw Util.missingProperty(
                "showExpanded", "showExpanded", reader
            ),

            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    /**
     * Returns "GeneratedJsonAdapter(MenuCategory)", the text shown when the adapter is printed.
     */
    override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter(")
            append("MenuCategory")
            append(')')
        }
    }
}
