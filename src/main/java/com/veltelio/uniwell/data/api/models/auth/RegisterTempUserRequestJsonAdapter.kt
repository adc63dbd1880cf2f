/*
 * Converts RegisterTempUserRequest to and from a JSON object with Moshi. fromJson walks the object
 * once, matches each name against options by index, hands the value to the adapter for that
 * field's type, and builds the request after endObject. toJson writes the three names in a fixed
 * order. The nested pushNotification value goes through whatever adapter Moshi supplies for
 * PushNotification. All three adapters are looked up once, at construction, and then reused.
 */
package com.veltelio.uniwell.data.api.models.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RegisterTempUserRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegisterTempUserRequest>() {

    /**
     * The indices here drive the when in fromJson: 0 is quizType, 1 is pushNotification and 2 is
     * deepLink, so reordering the array means reordering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("quizType", "pushNotification", "deepLink"))

    private val quizTypeAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "quizType")

    private val pushNotificationAdapter: JsonAdapter<RegisterTempUserRequest.PushNotification> =
        moshi.adapter(
            RegisterTempUserRequest.PushNotification::class.java,
            emptySet(),
            "pushNotification"
        )

    private val deepLinkAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "deepLink")

    override fun fromJson(reader: JsonReader): RegisterTempUserRequest? {
        var quizType: String? = null
        var pushNotification: RegisterTempUserRequest.PushNotification? = null
        var deepLink: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // A repeated name overwrites the earlier value. A JSON null for quizType or
            // pushNotification fails at once, while a missing one fails only after the whole
            // object is read.
            when (reader.selectName(options)) {
                0 -> quizType = quizTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("quizType", "quizType", reader)

                1 -> pushNotification = pushNotificationAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pushNotification", "pushNotification", reader)

                // There is no null check here, so deepLink stays null when the name is absent and
                // otherwise takes whatever the adapter returns.
                2 -> deepLink = deepLinkAdapter.fromJson(reader)

                -1 -> {
                    // On a miss, selectName leaves the name unread, so the name is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return RegisterTempUserRequest(
            quizType = quizType ?: throw Util.missingProperty("quizType", "quizType", reader),
            pushNotification = pushNotification ?: throw Util.missingProperty("pushNotification", "pushNotification", reader),
            deepLink = deepLink
        )
    }

    override fun toJson(writer: JsonWriter, value: RegisterTempUserRequest?) {
        // A null request cannot be written; callers who want null output need the nullSafe
        // wrapper.
        val w = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("quizType")
        quizTypeAdapter.toJson(writer, w.quizType)

        writer.name("pushNotification")
        pushNotificationAdapter.toJson(writer, w.pushNotification)

        writer.name("deepLink")
        deepLinkAdapter.toJson(writer, w.deepLink)
        writer.endObject()
    }

    /**
     * The capacity 45 equals the length of the fixed text appended.
     */
    override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(RegisterTempUserRequest)") }
}
