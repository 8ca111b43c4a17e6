/*
 * Decodes and encodes any Section by reading its type key and handing the object to the adapter
 * registered for that label, such as T_N_C for SectionTnc. Because the default value is null, a
 * label with no registered subtype decodes to null instead of failing.
 */
package com.zalsaro.fot.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

internal class SectionJsonAdapter(moshi : Moshi) : JsonAdapter<Section>() {
  /**
   * create returns an untyped adapter, which is why the cast is needed. The adapter is built once
   * per SectionJsonAdapter and reused by both methods.
   */
  @Suppress("UNCHECKED_CAST")
  private val runtimeAdapter: JsonAdapter<Section> =
      PolymorphicJsonAdapterFactory.of(Section::class.java, "type")
          
          .withSubtype(Section.SectionBrands::class.java, "COLLECTION_BRANDS")
          .withSubtype(Section.SectionBulk::class.java, "BULK")
          .withSubtype(Section.SectionHowItWorks::class.java, "HOW_IT_WORKS")
          .withSubtype(Section.SectionJourneys::class.java, "JOURNEYS")
          
          
          .withSubtype(Section.SectionSearch::class.java, "SEARCH")
          .withSubtype(Section.SectionTnc::class.java, "T_N_C")
          
          
          .withDefaultValue(null).create(Section::class.java, emptySet(), moshi) as JsonAdapter<Section>

  override fun fromJson(reader: JsonReader): Section? {
    return runtimeAdapter.fromJson(reader)
  }

  override fun toJson(writer: JsonWriter, value_: Section?) {
    runtimeAdapter.toJson(writer, value_)
  }
}
