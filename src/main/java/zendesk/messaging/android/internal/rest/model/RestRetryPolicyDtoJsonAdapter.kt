/*
 * Converts RestRetryPolicyDto to and from JSON field by field. fromJson walks the object once,
 * storing each known key in a local nullable slot, and builds the DTO only after the loop, when
 * every slot can be checked. toJson writes the three keys back in a fixed order. Nested interval
 * objects go through a RetryIntervalDto adapter taken from the shared Moshi instance, and both
 * integer fields share one Int adapter.
 */
package zendesk.messaging.android.internal.rest.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RestRetryPolicyDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RestRetryPolicyDto>() {
    /**
     * The key order here fixes the indexes that selectName returns: 0 is intervals, 1 is
     * backoffMultiplier and 2 is maxRetries, so reordering this list without changing the when
     * branches would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "intervals",
            "backoffMultiplier",
            "maxRetries"
    )

    private val intervalsAdapter: JsonAdapter<RetryIntervalDto>
            = moshi.adapter<RetryIntervalDto>(RetryIntervalDto::class.java, emptySet(),
            "intervals")

    /**
     * This single primitive Int adapter serves both backoffMultiplier and maxRetries.
     */
    private val integerAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "backoffMultiplier")

    public override fun fromJson(reader: JsonReader): RestRetryPolicyDto {
        var intervals: RetryIntervalDto? = null
        var backoffMultiplier: Int? = null
        var maxRetries: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so {"maxRetries":2,"maxRetries":5} ends
            // with 5.
            when (reader.selectName(options)) {
                0 -> intervals = intervalsAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("intervals", "intervals", reader)
                // A JSON null for either integer throws a JsonDataException at once, rather than
                // leaving the slot empty.
                1 -> backoffMultiplier = integerAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("backoffMultiplier", "backoffMultiplier",
                                reader)
                2 -> maxRetries = integerAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("maxRetries", "maxRetries", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so that an enclosing reader continues at the next token.
        reader.endObject()
        // A key absent from the input leaves its slot null and throws here; for example
        // {"intervals":{"regular":1,"aggressive":2},"maxRetries":3} fails on backoffMultiplier.
        return RestRetryPolicyDto(
                intervals = intervals ?: throw Util.missingProperty("intervals",
                        "intervals", reader),
                backoffMultiplier = backoffMultiplier ?: throw
                        Util.missingProperty("backoffMultiplier", "backoffMultiplier",
                                reader),
                maxRetries = maxRetries ?: throw Util.missingProperty("maxRetries",
                        "maxRetries", reader)
        )
    }

    /**
     * A null value is rejected outright; callers must use nullSafe() to emit JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_: RestRetryPolicyDto?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("intervals")
        intervalsAdapter.toJson(writer, value_.intervals)
        writer.name("backoffMultiplier")
        integerAdapter.toJson(writer, value_.backoffMultiplier)
        writer.name("maxRetries")
        integerAdapter.toJson(writer, value_.maxRetries)
        writer.endObject()
    }

    public override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("RestRetryPolicyDto").append(')') }
}
