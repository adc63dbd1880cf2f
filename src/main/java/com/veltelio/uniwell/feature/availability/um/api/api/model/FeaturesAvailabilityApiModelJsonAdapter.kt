/*
 * Reads and writes FeaturesAvailabilityApiModel as a JSON object with a single key through Moshi.
 * fromJson skips unknown keys, decodes hasConsultationsFastingTips with the boolean adapter, and
 * refuses to build the model without it. toJson writes only that key.
 */
package com.veltelio.uniwell.feature.availability.um.api.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeaturesAvailabilityApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<FeaturesAvailabilityApiModel>() {
   val options: JsonReader.Options = JsonReader.Options.of("hasConsultationsFastingTips")

   val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasConsultationsFastingTips")

   override fun fromJson(reader: JsonReader): FeaturesAvailabilityApiModel {
      reader.beginObject()
      // Declared as a nullable Boolean so that null can mean the key never appeared. A plain false
      // could not be told apart from a missing key.
      var hasConsultationsFastingTips: Boolean? = null

      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            // Unknown property: skip its name and value
            -1 -> {
               reader.skipName()
               reader.skipValue()
            }
            // A JSON null throws here. A quoted string such as "true" is rejected by the boolean
            // adapter, not converted.
            0 -> hasConsultationsFastingTips = booleanAdapter.fromJson(reader)
               ?: throw Util.unexpectedNull("hasConsultationsFastingTips", "hasConsultationsFastingTips", reader)
         }
      }

      reader.endObject()
      return FeaturesAvailabilityApiModel(
         hasConsultationsFastingTips
            ?: throw Util.missingProperty("hasConsultationsFastingTips", "hasConsultationsFastingTips", reader)
      )
   }

   /**
    * A null model is refused rather than written as JSON null. Wrapping the adapter with
    * nullSafe() is the way to allow null.
    */
   override fun toJson(writer: JsonWriter, value: FeaturesAvailabilityApiModel?) {
      if (value == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("hasConsultationsFastingTips")
      booleanAdapter.toJson(writer, value.hasConsultationsFastingTips)
      writer.endObject()
   }

   override fun toString(): String = buildString(50) { append("GeneratedJsonAdapter(FeaturesAvailabilityApiModel)") }
}
