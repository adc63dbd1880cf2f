/*
 * Turns LogWeightResponseApiModel into JSON and back by passing each nested object to an adapter
 * taken from moshi, one for WeightPreferencesApiModel and one for ProfileApiModel. fromJson fills
 * two nullable locals while it walks the object, then requires both when it builds the model.
 * toJson writes "preference" and then "userProfile". A null nested value, a missing key or a null
 * model throws.
 */
package com.veltelio.uniwell.data.api.models.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LogWeightResponseApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<LogWeightResponseApiModel>() {

    /**
     * Index 0 stands for "preference", without the s, and index 1 for "userProfile"; the when
     * branches below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("preference", "userProfile")

    private val preferencesAdapter: JsonAdapter<WeightPreferencesApiModel> =
        moshi.adapter(WeightPreferencesApiModel::class.java, emptySet(), "preferences")

    private val userProfileAdapter: JsonAdapter<ProfileApiModel> =
        moshi.adapter(ProfileApiModel::class.java, emptySet(), "userProfile")

    override fun fromJson(reader: JsonReader): LogWeightResponseApiModel {

        var preferences: WeightPreferencesApiModel? = null
        var userProfile: ProfileApiModel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The two names differ: "preferences" is the property and "preference" is the JSON
                // key, so errors report both.
                0 -> preferences = preferencesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preferences", "preference", reader)
                1 -> userProfile = userProfileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userProfile", "userProfile", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in order, so an object lacking both keys reports preferences.
        return LogWeightResponseApiModel(
            preferences = preferences ?: throw Util.missingProperty("preferences", "preference", reader),
            userProfile = userProfile ?: throw Util.missingProperty("userProfile", "userProfile", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: LogWeightResponseApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("preference")
        preferencesAdapter.toJson(writer, value_.preferences)

        writer.name("userProfile")
        userProfileAdapter.toJson(writer, value_.userProfile)

        writer.endObject()
    }

    /**
     * 47 is 21 plus the 25 characters of the class name plus 1.
     */
    override fun toString() = buildString(47) { append("GeneratedJsonAdapter(").append("LogWeightResponseApiModel").append(')') }
}
