/*
 * Converts the onboarding quiz response between JSON and OnboardingQuizResponseApiModel with
 * Moshi. fromJson walks the object's keys, hands each known key to the adapter for its type and
 * skips the rest, then builds the model only if both profile and token were seen. toJson writes
 * both keys in a fixed order. The options list and the when branches share their index order, so
 * they must change together.
 */
package com.veltelio.uniwell.data.api.models.profile.onboarding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.veltelio.uniwell.data.api.models.profile.ProfileApiModel

/**
 * Handles OnboardingQuizResponseApiModel; fields typed nullable may be missing or null, the others are required.
 */
class OnboardingQuizResponseApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<OnboardingQuizResponseApiModel>() {

    /**
     * selectName returns a key's position in this list (profile 0, token 1), or -1 for any other
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("profile", "token")

    private val profileAdapter: JsonAdapter<ProfileApiModel> = moshi.adapter(ProfileApiModel::class.java, emptySet(), "profile")
    private val tokenAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonReader): OnboardingQuizResponseApiModel {
        var profile: ProfileApiModel? = null
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, and a JSON null here throws at once
                // instead of leaving the field unset.
                0 -> profile = profileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profile", "profile", reader)
                1 -> token = tokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // With input {} the profile check throws first, because the arguments are evaluated in
        // order.
        return OnboardingQuizResponseApiModel(
            profile = profile ?: throw Util.missingProperty("profile", "profile", reader),
            token = token ?: throw Util.missingProperty("token", "token", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: OnboardingQuizResponseApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("profile")
        profileAdapter.toJson(writer, value_.profile)
        writer.name("token")
        tokenAdapter.toJson(writer, value_.token)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OnboardingQuizResponseApiModel)"
}
