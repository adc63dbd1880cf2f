/*
 * Reads and writes RetryIntervalDto as a two-key JSON object. fromJson maps each recognised key to
 * a local slot through the options table, skips anything else, and constructs the DTO only once
 * both integers are present. toJson writes regular and then aggressive.
 */
package zendesk.messaging.android.internal.rest.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RetryIntervalDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RetryIntervalDto>() {
    /**
     * Indexes 0 and 1 from selectName correspond to regular and aggressive, in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "regular",
            "aggressive"
    )

    private val integerAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "regular")

    public override fun fromJson(reader: JsonReader): RetryIntervalDto {
        var regular: Int? = null
        var aggressive: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"regular":5,"extra":true,"aggressive":10} sets regular to 5, skips extra,
            // sets aggressive to 10 and yields RetryIntervalDto(5, 10).
            when (reader.selectName(options)) {
                0 -> regular = integerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regular",
                        "regular", reader)
                1 -> aggressive = integerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aggressive",
                        "aggressive", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys are required: a missing one throws a JsonDataException naming it, while an
        // explicit null has already failed inside the loop.
        return RetryIntervalDto(
                regular = regular ?: throw Util.missingProperty("regular", "regular", reader),
                aggressive = aggressive ?: throw Util.missingProperty("aggressive", "aggressive",
                        reader)
        )
    }

    /**
     * Writing a null instance throws; wrap the adapter with nullSafe() to allow JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_: RetryIntervalDto?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("regular")
        integerAdapter.toJson(writer, value_.regular)
        writer.name("aggressive")
        integerAdapter.toJson(writer, value_.aggressive)
        writer.endObject()
    }

    public override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("RetryIntervalDto").append(')') }
}
