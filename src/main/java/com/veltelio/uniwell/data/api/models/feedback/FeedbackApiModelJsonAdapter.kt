/*
 * Converts FeedbackApiModel to and from JSON with a Moshi JsonAdapter. fromJson reads the fields
 * in any key order into nullable locals, picking each by its index in options. It then checks that
 * all six were present before building the model. toJson writes the six fields in a fixed order.
 * The options table and the when branches must keep the same order.
 */
package com.veltelio.uniwell.data.api.models.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

/**
 * JSON адаптер для модели FeedbackApiModel
 * Обеспечивает сериализацию/десериализацию данных обратной связи
 */
class FeedbackApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackApiModel>() {

    /**
     * selectName returns a key's position in this table, so "email" is 0 and "appId" is 5.
     * Reordering it without changing the when branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "email", "message", "modelIdentifier",
        "appVersion", "deviceId", "appId"
    )

    /**
     * One String adapter is fetched once from moshi and reused for all six fields, in both
     * directions.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    /**
     * Десериализация JSON в объект FeedbackApiModel
     */
    override fun fromJson(reader: JsonReader): FeedbackApiModel {
        reader.beginObject()

        // Each local starts as null so the checks after endObject can tell a missing key from a
        // present one.
        var email: String? = null
        var message: String? = null
        var modelIdentifier: String? = null
        var appVersion: String? = null
        var deviceId: String? = null
        var appId: String? = null

        // A repeated key overwrites the earlier value, so its last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    email = stringAdapter.fromJson(reader)
                    // A key present with a null value fails here at once with unexpectedNull,
                    // before the rest of the object is read.
                    if (email == null) throw Util.unexpectedNull("email", "email", reader)
                }
                1 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) throw Util.unexpectedNull("message", "message", reader)
                }
                2 -> {
                    modelIdentifier = stringAdapter.fromJson(reader)
                    if (modelIdentifier == null) throw Util.unexpectedNull("modelIdentifier", "modelIdentifier", reader)
                }
                3 -> {
                    appVersion = stringAdapter.fromJson(reader)
                    if (appVersion == null) throw Util.unexpectedNull("appVersion", "appVersion", reader)
                }
                4 -> {
                    deviceId = stringAdapter.fromJson(reader)
                    if (deviceId == null) throw Util.unexpectedNull("deviceId", "deviceId", reader)
                }
                5 -> {
                    appId = stringAdapter.fromJson(reader)
                    if (appId == null) throw Util.unexpectedNull("appId", "appId", reader)
                }
                -1 -> {
                    // For an unknown key such as "extra", selectName yields -1 without consuming
                    // the name, so both the name and its value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        if (email == null) throw Util.missingProperty("email", "email", reader)
        if (message == null) throw Util.missingProperty("message", "message", reader)
        if (modelIdentifier == null) throw Util.missingProperty("modelIdentifier", "modelIdentifier", reader)
        if (appVersion == null) throw Util.missingProperty("appVersion", "appVersion", reader)
        if (deviceId == null) throw Util.missingProperty("deviceId", "deviceId", reader)
        if (appId == null) throw Util.missingProperty("appId", "appId", reader)

        return FeedbackApiModel(
            email = email, message = message,
            modelIdentifier = modelIdentifier, appVersion = appVersion,
            deviceId = deviceId, appId = appId
        )
    }

    /**
     * Сериализация объекта FeedbackApiModel в JSON
     */
    override fun toJson(writer: JsonWriter, value: FeedbackApiModel?) {
        // A null model is rejected instead of being written as JSON null; the exception message
        // points callers to nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("modelIdentifier")
        stringAdapter.toJson(writer, value.modelIdentifier)
        writer.name("appVersion")
        stringAdapter.toJson(writer, value.appVersion)
        writer.name("deviceId")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("appId")
        stringAdapter.toJson(writer, value.appId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FeedbackApiModel)"
}
