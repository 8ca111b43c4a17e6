/*
 * Models each response section as one sealed subtype, with the shared title, flushTopPadding and
 * type members declared once on the base. The type string doubles as the discriminator:
 * SectionJsonAdapter maps each type label to one subtype, so adding a subtype here also needs a
 * matching withSubtype entry there.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.JsonClass

/**
 * The sealed:type generator names type as the discriminating key, which is the same key
 * SectionJsonAdapter passes to its polymorphic factory.
 */
@JsonClass(generateAdapter = true, generator = "sealed:type")
sealed class Section {
    /**
     * Nullable in every subtype, so a section whose JSON omits title or flushTopPadding still
     * decodes with null there.
     */
    abstract val title: String?
    abstract val flushTopPadding: Boolean?
    abstract val type: String

    @JsonClass(generateAdapter = true)
    data class SectionBrands(
        override val title: String?,
        override val flushTopPadding: Boolean?,
        override val type: String,
        val data: List<Brand>
    ) : Section()


    @JsonClass(generateAdapter = true)
    data class SectionSearch(
        val tagline: String,
        val backdropImage: String,
        val showLogo: Boolean,
        val data: List<String>,
        override val title: String?,
        override val flushTopPadding: Boolean?,
        override val type: String
    ) :
        Section()

    @JsonClass(generateAdapter = true)
    data class SectionBulk(
        val tagline: String,
        val actionText: String,
        override val title: String?,
        override val flushTopPadding: Boolean?,
        override val type: String
    ) :
        Section()

    @JsonClass(generateAdapter = true)
    data class SectionJourneys(
        override val title: String?,
        override val flushTopPadding: Boolean?,
        override val type: String
    ) :
        Section()


    @JsonClass(generateAdapter = true)
    data class SectionTnc(
        override val title: String?,
        override val flushTopPadding: Boolean?,
        override val type: String,
    ) :
        Section()

    @JsonClass(generateAdapter = true)
    data class SectionHowItWorks(
        override val title: String?,
        override val flushTopPadding: Boolean?,
        override val type: String,
    ) :
        Section()

}
