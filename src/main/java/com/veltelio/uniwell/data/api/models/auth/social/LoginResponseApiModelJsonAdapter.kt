/*
 * Converts between JSON and LoginResponseApiModel with Moshi. fromJson scans the object once,
 * passes each known key to a nested adapter and tracks in mask0 whether userProfile appeared. That
 * mask decides between calling the constructor directly and calling, by reflection, the
 * constructor that takes a mask and marker and applies the profile default. toJson writes token
 * then userProfile.
 */
package com.veltelio.uniwell.data.api.models.auth.social

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import com.veltelio.uniwell.data.api.models.profile.ProfileApiModel

import java.lang.reflect.Constructor

class LoginResponseApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginResponseApiModel>() {
    /**
     * Key order sets the indexes that selectName returns, so it must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "userProfile")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "token")

    private val profileAdapter: JsonAdapter<ProfileApiModel?> =
            moshi.adapter<ProfileApiModel?>(ProfileApiModel::class.java, emptySet(), "profile")

    @Volatile
    private var constructorCache: Constructor<LoginResponseApiModel>? = null

    override fun fromJson(reader: JsonReader): LoginResponseApiModel {
        var token: String? = null
        var profile: ProfileApiModel? = null
        // All bits start set. Reading userProfile clears bit 1, so -1 and 0xfffffffd gives
        // 0xfffffffd, which is -3.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null token throws here, while an absent token throws only after the loop.
                // A repeated key keeps its last value.
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                1 -> {
                    profile = profileAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Mask -3 means userProfile was read, even as JSON null, so the constructor is called
        // directly. Mask -1 takes the reflected path, where the set bit 1 makes Kotlin use the
        // null default.
        return if (mask0 == 0xfffffffd.toInt()) {
            LoginResponseApiModel(
                token = token ?: throw Util.missingProperty("token", "token", reader),
                profile = profile
            )
        } else {
            val localConstructor = this.constructorCache ?:
                    LoginResponseApiModel::class.java.getDeclaredConstructor(
                        String::class.java, ProfileApiModel::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorCache = it }
            localConstructor.newInstance(token ?: throw
                    Util.missingProperty("token", "token", reader),
                profile, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: LoginResponseApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("userProfile")
        profileAdapter.toJson(writer, value.profile)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("LoginResponseApiModel").append(')')
    }
}
