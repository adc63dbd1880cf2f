/*
 * Converts UserTokenApiModel to and from JSON, delegating the nested userProfile object to the
 * adapter Moshi provides for ProfileApiModel. fromJson reads token and userProfile in any order,
 * skips unknown names, and builds the model after endObject. toJson writes token, then
 * userProfile.
 */
package com.veltelio.uniwell.data.api.models.auth

import com.veltelio.uniwell.data.api.models.profile.ProfileApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UserTokenApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserTokenApiModel>() {

    /**
     * The JSON names here differ from the Kotlin property names: index 1 is userProfile, which
     * fills the profile property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("token", "userProfile"))

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")

    private val profileApiModelAdapter: JsonAdapter<ProfileApiModel> =
        moshi.adapter(ProfileApiModel::class.java, emptySet(), "profile")

    override fun fromJson(reader: JsonReader): UserTokenApiModel? {
        var token: String? = null
        var profile: ProfileApiModel? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> token = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("token", "token", reader)

                // The errors quote both the property name profile and the JSON name userProfile,
                // so a null or missing profile is reported under both names.
                1 -> profile = profileApiModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("profile", "userProfile", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return UserTokenApiModel(
            token = token ?: throw Util.missingProperty("token", "token", reader),
            profile = profile ?: throw Util.missingProperty("profile", "userProfile", reader)
        )
    }

    /**
     * A null model throws. The profile is written by the ProfileApiModel adapter, so its field
     * layout comes from that adapter.
     */
    override fun toJson(writer: JsonWriter, value: UserTokenApiModel?) {
        val w = value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()

        writer.name("token")
        stringAdapter.toJson(writer, w.token)

        writer.name("userProfile")
        profileApiModelAdapter.toJson(writer, w.profile)

        writer.endObject()
    }

    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(UserTokenApiModel)") }
}
