/*
 * Converts MenuItem objects to and from JSON objects through Moshi. Each field is handed to a
 * typed adapter, and those adapters are looked up once from the Moshi instance when this adapter
 * is built. Reading walks the object's keys and matches each one against a fixed option table. It
 * stores each value in a local and clears a bit in an int mask for every defaultable field that
 * appears. Once the object closes, the mask decides between the plain constructor and a
 * default-aware constructor found by reflection, which is cached in a volatile field and shared
 * across calls. Writing emits every field under its JSON key in a fixed order.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MenuItemJsonAdapter(moshi: Moshi) : JsonAdapter<MenuItem>() {
    /**
     * selectName returns the index of the matched key in this list, so the order here must match
     * the branch numbers in fromJson; the key itemName feeds the name property and sellingPrice
     * feeds price.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "itemName", "description", "basePrice", "sellingPrice", "taxRate", "taxPercentage", "itemType", "tags", "image", "cuisine", "customisations", "allCustomisations", "customisationDefaultBasePrice", "category", "itemId", "customisationId", "cartErrors", "isUnavailable", "discountedPrice", "areAllCustomisationsMandatory")

    /**
     * Shared by id, itemName and itemType; the last argument only names a property for error
     * messages, so using it for other keys changes nothing in parsing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "description")

    /**
     * Backed by the primitive double type and shared by basePrice, sellingPrice and taxRate, which
     * are all required and non-null.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
            emptySet(), "basePrice")

    /**
     * Boxed Double, so taxPercentage, customisationDefaultBasePrice and discountedPrice may be
     * null or absent.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "taxPercentage")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "tags")

    /**
     * Declared as MutableList and serves both customisations and allCustomisations; toJson copies
     * values into a new mutable list before handing them here.
     */
    private val nullableMutableListOfItemCustomisationAdapter:
            JsonAdapter<MutableList<ItemCustomisation>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            ItemCustomisation::class.java), emptySet(), "customisations")

    private val nullableListOfCartErrorAdapter: JsonAdapter<List<CartError>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CartError::class.java),
            emptySet(), "cartErrors")

    /**
     * Used for isUnavailable and areAllCustomisationsMandatory; a JSON null for either key throws
     * in fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isUnavailable")

    /**
     * Holds the reflected default-aware constructor after its first lookup. It is volatile so
     * other threads see the stored reference. If two threads make the first lookup at once, both
     * repeat the same reflection and one write wins.
     */
    @Volatile
    private var constructorRef: Constructor<MenuItem>? = null

    /**
     * Capacity 30 is the exact length of the result: 21 characters of prefix, 8 for MenuItem and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("MenuItem").append(')') }

    /**
     * Consumes exactly one JSON object. A required key that holds null fails inside the loop
     * through unexpectedNull, while a required key that never appears fails after endObject
     * through missingProperty. A repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): MenuItem {
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var basePrice: Double? = null
        var price: Double? = null
        var taxRate: Double? = null
        var taxPercentage: Double? = null
        var itemType: String? = null
        var tags: List<String>? =
                null
        var image: String? = null
        var cuisine: String? = null
        var customisations: MutableList<ItemCustomisation>? = null
        var allCustomisations: MutableList<ItemCustomisation>? = null
        var customisationDefaultBasePrice: Double? = null
        var category: String? = null
        var itemId: String? = null
        var customisationId: String? = null
        var cartErrors: List<CartError>? = null
        // Starts as false rather than null so the later non-null assertions hold even when the key
        // is absent; the mask, not this value, decides whether the constructor default replaces
        // it.
        var isUnavailable: Boolean? = false
        var discountedPrice: Double? = null
        var areAllCustomisationsMandatory: Boolean? = false
        // All 32 bits start set, and each defaultable key that appears clears its parameter's bit:
        // tags bit 8, category 14, itemId 15, customisationId 16, cartErrors 17, isUnavailable 18,
        // areAllCustomisationsMandatory 20.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "itemName", reader)
                    }
                }
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    basePrice = doubleAdapter.fromJson(reader)
                    if (basePrice == null) {
                        throw Util.unexpectedNull("basePrice", "basePrice", reader)
                    }
                }
                4 -> {
                    price = doubleAdapter.fromJson(reader)
                    if (price == null) {
                        throw Util.unexpectedNull("price", "sellingPrice", reader)
                    }
                }
                5 -> {
                    taxRate = doubleAdapter.fromJson(reader)
                    if (taxRate == null) {
                        throw Util.unexpectedNull("taxRate", "taxRate", reader)
                    }
                }
                6 -> {
                    taxPercentage = nullableDoubleAdapter.fromJson(reader)
                }
                7 -> {
                    itemType = stringAdapter.fromJson(reader)
                    if (itemType == null) {
                        throw Util.unexpectedNull("itemType", "itemType", reader)
                    }
                }
                // A JSON null is a valid tags value and still clears bit 8, so an explicit null is
                // kept rather than replaced by the default.
                8 -> {
                    tags = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    image = nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    cuisine = nullableStringAdapter.fromJson(reader)
                }
                11 -> {
                    customisations = nullableMutableListOfItemCustomisationAdapter.fromJson(reader)
                }
                12 -> {
                    allCustomisations = nullableMutableListOfItemCustomisationAdapter.fromJson(reader)
                }
                13 -> {
                    customisationDefaultBasePrice = nullableDoubleAdapter.fromJson(reader)
                }
                14 -> {
                    category = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4000.inv()
                }
                15 -> {
                    itemId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8000.inv()
                }
                16 -> {
                    customisationId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10000.inv()
                }
                17 -> {
                    cartErrors = nullableListOfCartErrorAdapter.fromJson(reader)
                    mask = mask and 0x20000.inv()
                }
                18 -> {
                    isUnavailable = booleanAdapter.fromJson(reader)
                    if (isUnavailable == null) {
                        throw Util.unexpectedNull("isUnavailable", "isUnavailable", reader)
                    }
                    mask = mask and 0x40000.inv()
                }
                19 -> {
                    discountedPrice = nullableDoubleAdapter.fromJson(reader)
                }
                20 -> {
                    areAllCustomisationsMandatory = booleanAdapter.fromJson(reader)
                    if (areAllCustomisationsMandatory == null) {
                        throw Util.unexpectedNull("areAllCustomisationsMandatory",
                                "areAllCustomisationsMandatory", reader)
                    }
                    mask = mask and 0x100000.inv()
                }
            }
        }
        reader.endObject()
        // Every property with a default value was read, so the primary constructor can be used
        if (mask == 0xffe83eff.toInt()) {
            // The six required non-null keys are checked here because the loop only rejects
            // explicit nulls, not keys that are missing.
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            if (name == null) {
                throw Util.missingProperty("name", "itemName", reader)
            }
            if (basePrice == null) {
                throw Util.missingProperty("basePrice", "basePrice", reader)
            }
            if (price == null) {
                throw Util.missingProperty("price", "sellingPrice", reader)
            }
            if (taxRate == null) {
                throw Util.missingProperty("taxRate", "taxRate", reader)
            }
            if (itemType == null) {
                throw Util.missingProperty("itemType", "itemType", reader)
            }
            // Neither boolean assertion can fail, because both locals start as false and are only
            // reassigned after a null check that throws.
            return MenuItem(id, name, description, basePrice, price, taxRate, taxPercentage,
                    itemType, tags, image, cuisine, customisations, allCustomisations,
                    customisationDefaultBasePrice, category, itemId, customisationId, cartErrors,
                    isUnavailable!!, discountedPrice, areAllCustomisationsMandatory!!)
        } else {
            // Some defaults apply: use the synthetic constructor that takes the mask
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?:
                    MenuItem::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    Double::class.javaObjectType, String::class.java,
                    List::class.java,
                    String::class.java, String::class.java, MutableList::class.java,
                    MutableList::class.java, Double::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, List::class.java, Boolean::class.javaPrimitiveType,
                    Double::class.javaObjectType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Passes the locals in MenuItem's parameter order, followed by the mask and a null
            // marker. Each set mask bit makes the synthetic constructor use that parameter's
            // declared default instead of the passed value, so the placeholder false values for
            // absent booleans are ignored. The reflected parameter types above must list
            // MenuItem's parameters exactly, or getDeclaredConstructor throws
            // NoSuchMethodException.
            return localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader)
                    , name ?: throw Util.missingProperty("name", "itemName", reader),
                    description, basePrice ?: throw Util.missingProperty("basePrice", "basePrice",
                    reader), price ?: throw Util.missingProperty("price", "sellingPrice", reader),
                    taxRate ?: throw Util.missingProperty("taxRate", "taxRate", reader),
                    taxPercentage, itemType ?: throw Util.missingProperty("itemType", "itemType",
                    reader), tags, image, cuisine, customisations,
                    allCustomisations, customisationDefaultBasePrice, category, itemId, customisationId,
                    cartErrors, isUnavailable!!, discountedPrice, areAllCustomisationsMandatory!!,
                    mask, null)
        }
    }

    /**
     * Writes all 21 keys in the same order as the options table. Null values go through the
     * nullable adapters, and whether they appear in the output depends on the writer's
     * serializeNulls setting. A null MenuItem throws, so callers that need null support wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: MenuItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("itemName")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("basePrice")
        doubleAdapter.toJson(writer, value_.basePrice)
        writer.name("sellingPrice")
        doubleAdapter.toJson(writer, value_.price)
        writer.name("taxRate")
        doubleAdapter.toJson(writer, value_.taxRate)
        writer.name("taxPercentage")
        nullableDoubleAdapter.toJson(writer, value_.taxPercentage)
        writer.name("itemType")
        stringAdapter.toJson(writer, value_.itemType)
        writer.name("tags")
        nullableListOfStringAdapter.toJson(writer, value_.tags)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("cuisine")
        nullableStringAdapter.toJson(writer, value_.cuisine)
        writer.name("customisations")
        // toMutableList builds a new list so the value matches the adapter's MutableList type; a
        // null property stays null.
        nullableMutableListOfItemCustomisationAdapter.toJson(writer, value_.customisations?.toMutableList())
        writer.name("allCustomisations")
        nullableMutableListOfItemCustomisationAdapter.toJson(writer, value_.allCustomisations?.toMutableList())
        writer.name("customisationDefaultBasePrice")
        nullableDoubleAdapter.toJson(writer, value_.customisationDefaultBasePrice)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value_.category)
        writer.name("itemId")
        nullableStringAdapter.toJson(writer, value_.itemId)
        writer.name("customisationId")
        nullableStringAdapter.toJson(writer, value_.customisationId)
        writer.name("cartErrors")
        nullableListOfCartErrorAdapter.toJson(writer, value_.cartErrors)
        writer.name("isUnavailable")
        booleanAdapter.toJson(writer, value_.isUnavailable)
        writer.name("discountedPrice")
        nullableDoubleAdapter.toJson(writer, value_.discountedPrice)
        writer.name("areAllCustomisationsMandatory")
        booleanAdapter.toJson(writer, value_.areAllCustomisationsMandatory)
        writer.endObject()
    }
}
