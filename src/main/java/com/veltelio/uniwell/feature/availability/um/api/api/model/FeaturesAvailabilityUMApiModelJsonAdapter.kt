/*
 * Converts FeaturesAvailabilityUMApiModel to and from JSON, reading the two flags in any key order
 * and requiring both. The local and the key are named hasConsultationsIconEntry, while the model
 * property is hasConsultationsIcon. Error calls therefore pass the property name first and the
 * JSON key second, and toJson writes the value back under the key.
 */
package com.veltelio.uniwell.feature.availability.um.api.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

/**
 * JSON адаптер для модели FeaturesAvailabilityUMApiModel
 * Обеспечивает сериализацию/десериализацию данных о доступности функций
 */
class FeaturesAvailabilityUMApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<FeaturesAvailabilityUMApiModel>() {

    /**
     * Index 0 is hasConsultationsFastingTips and index 1 is hasConsultationsIconEntry; the when
     * branches depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "hasConsultationsFastingTips", "hasConsultationsIconEntry"
    )

    /**
     * Shared by both flags for reading and writing.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasConsultationsFastingTips")

    /**
     * Десериализация JSON в объект FeaturesAvailabilityUMApiModel
     */
    override fun fromJson(reader: JsonReader): FeaturesAvailabilityUMApiModel {
        reader.beginObject()

        // These are nullable so that an absent key stays null and is caught after the loop. A JSON
        // false counts as a present value, not a missing one.
        var hasConsultationsFastingTips: Boolean? = null
        var hasConsultationsIconEntry: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    hasConsultationsFastingTips = booleanAdapter.fromJson(reader)
                    if (hasConsultationsFastingTips == null) throw Util.unexpectedNull(
                        "hasConsultationsFastingTips", "hasConsultationsFastingTips", reader
                    )
                }
                1 -> {
                    hasConsultationsIconEntry = booleanAdapter.fromJson(reader)
                    // A null result is rejected at once, naming the property hasConsultationsIcon
                    // and the JSON key hasConsultationsIconEntry.
                    if (hasConsultationsIconEntry == null) throw Util.unexpectedNull(
                        "hasConsultationsIcon", "hasConsultationsIconEntry", reader
                    )
                }
                -1 -> {
                    // selectName does not consume an unknown key, so both the name and its value
                    // are skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        if (hasConsultationsFastingTips == null) throw Util.missingProperty(
            "hasConsultationsFastingTips", "hasConsultationsFastingTips", reader
        )
        // For {"hasConsultationsFastingTips":true} this throws missingProperty for
        // hasConsultationsIcon after the object has been fully read.
        if (hasConsultationsIconEntry == null) throw Util.missingProperty(
            "hasConsultationsIcon", "hasConsultationsIconEntry", reader
        )

        return FeaturesAvailabilityUMApiModel(
            hasConsultationsFastingTips = hasConsultationsFastingTips,
            hasConsultationsIcon = hasConsultationsIconEntry
        )
    }

    /**
     * Сериализация объекта FeaturesAvailabilityUMApiModel в JSON
     */
    override fun toJson(writer: JsonWriter, value: FeaturesAvailabilityUMApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("hasConsultationsFastingTips")
        booleanAdapter.toJson(writer, value.hasConsultationsFastingTips)
        writer.name("hasConsultationsIconEntry")
        booleanAdapter.toJson(writer, value.hasConsultationsIcon)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FeaturesAvailabilityUMApiModel)"
}
