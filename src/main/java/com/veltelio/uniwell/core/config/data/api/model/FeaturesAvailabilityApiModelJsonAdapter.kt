/*
 * Converts FeaturesAvailabilityApiModel to and from JSON with Moshi. fromJson walks the object key
 * by key and matches each name against a fixed option table. It reads each value through one
 * shared Boolean adapter and buffers it in a nullable local. It builds the model only after the
 * object closes, and fails if any key never appeared. toJson writes the four keys back in a fixed
 * order under their JSON names.
 */
package com.veltelio.uniwell.core.config.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeaturesAvailabilityApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FeaturesAvailabilityApiModel>() {

    /**
     * Index order here is the contract for the when branches in fromJson: hasCoachFeature is 0 and
     * hasWalkingFeature is 3, so reordering these entries without reordering the branches would
     * swap fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "hasCoachFeature",
            "hasPurchasedCoach",
            "hasPurchasedWebCredits",
            "hasWalkingFeature"
        )


    /**
     * A single Boolean adapter serves all four fields, even though the lookup is labelled with the
     * first property's name.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "isConsultationsFeatureAvailable"
        )

    override fun fromJson(reader: JsonReader): FeaturesAvailabilityApiModel {
        // A local that is still null after the loop means its key never arrived; a repeated key
        // simply overwrites the earlier value, so the last occurrence wins.
        var isConsultationsFeatureAvailable: Boolean? = null
        var isConsultationsPurchasedAtLeastOnce: Boolean? = null
        var hasPurchasedWebCredits: Boolean? = null
        var isWalkingAvailable: Boolean? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns the matching option index or -1; for example, the key
            // hasPurchasedCoach yields 1 and fills isConsultationsPurchasedAtLeastOnce.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is rejected at once with unexpectedNull, which reports both the
                    // Kotlin property and the wire key.
                    val rawIsConsultationsFeatureAvailable =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isConsultationsFeatureAvailable",
                            "hasCoachFeature",
                            reader
                        )
                    isConsultationsFeatureAvailable = rawIsConsultationsFeatureAvailable
                }
                1 -> {
                    val rawIsConsultationsPurchasedAtLeastOnce =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isConsultationsPurchasedAtLeastOnce",
                            "hasPurchasedCoach",
                            reader
                        )
                    isConsultationsPurchasedAtLeastOnce = rawIsConsultationsPurchasedAtLeastOnce
                }
                2 -> {
                    val rawHasPurchasedWebCredits =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "hasPurchasedWebCredits",
                            "hasPurchasedWebCredits",
                            reader
                        )
                    hasPurchasedWebCredits = rawHasPurchasedWebCredits
                }
                3 -> {
                    val rawIsWalkingAvailable =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isWalkingAvailable",
                            "hasWalkingFeature",
                            reader
                        )
                    isWalkingAvailable = rawIsWalkingAvailable
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consuming the name and then its whole value leaves the reader at the next
                    // key, so extra fields from the server are tolerated.
                    reader.skipValue()
                }
            }
        }

        // endObject runs before construction, so the closing brace is consumed even when a
        // required property then turns out to be missing.
        reader.endObject()
        // Each absent key raises missingProperty, checked in argument order; if both
        // hasCoachFeature and hasWalkingFeature are missing, the error names hasCoachFeature.
        return FeaturesAvailabilityApiModel(
            isConsultationsFeatureAvailable = isConsultationsFeatureAvailable
                ?: throw Util.missingProperty(
                    "isConsultationsFeatureAvailable",
                    "hasCoachFeature",
                    reader
                ),
            isConsultationsPurchasedAtLeastOnce = isConsultationsPurchasedAtLeastOnce
                ?: throw Util.missingProperty(
                    "isConsultationsPurchasedAtLeastOnce",
                    "hasPurchasedCoach",
                    reader
                ),
            hasPurchasedWebCredits = hasPurchasedWebCredits
                ?: throw Util.missingProperty(
                    "hasPurchasedWebCredits",
                    "hasPurchasedWebCredits",
                    reader
                ),
            isWalkingAvailable = isWalkingAvailable ?: throw Util.missingProperty(
                "isWalkingAvailable",
                "hasWalkingFeature",
                reader
            )
        )
    }

    /**
     * A null model is refused with NullPointerException; callers that must write nulls need the
     * nullSafe wrapper that the message names.
     */
    override fun toJson(writer: JsonWriter, value_: FeaturesAvailabilityApiModel?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are written in declaration order under their JSON names, so the output always has
        // all four fields.
        writer.beginObject()
        writer.name("hasCoachFeature")
        booleanAdapter.toJson(writer, value_.isConsultationsFeatureAvailable)
        writer.name("hasPurchasedCoach")
        booleanAdapter.toJson(writer, value_.isConsultationsPurchasedAtLeastOnce)
        writer.name("hasPurchasedWebCredits")
        booleanAdapter.toJson(writer, value_.hasPurchasedWebCredits)
        writer.name("hasWalkingFeature")
        booleanAdapter.toJson(writer, value_.isWalkingAvailable)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FeaturesAvailabilityApiModel)"
}
