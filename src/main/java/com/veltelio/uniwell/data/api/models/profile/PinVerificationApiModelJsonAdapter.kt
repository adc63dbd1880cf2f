/*
 * Reads and writes PinVerificationApiModel, where "token" is required and "userProfile" may be
 * absent or null. fromJson tracks in mask whether userProfile was present. If it was, the normal
 * constructor is called. If not, a constructor looked up once by reflection applies the default,
 * and its result is kept in constructorCache. toJson always writes both keys, profile included.
 */
package com.veltelio.uniwell.data.api.models.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PinVerificationApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<PinVerificationApiModel>() {

    @Volatile
    private var constructorCache: Constructor<PinVerificationApiModel>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("token", "userProfile")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")

    private val profileAdapter: JsonAdapter<ProfileApiModel> =
        moshi.adapter(ProfileApiModel::class.java, emptySet(), "profile")

    override fun fromJson(reader: JsonReader): PinVerificationApiModel {

        var token: String? = null
        var profile: ProfileApiModel? = null

        reader.beginObject()
        // Each set bit marks a parameter that keeps its default value
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                // Unlike token, an explicit null here is accepted and stored, because profile is
                // nullable. Either way, the key counts as present.
                1 -> {
                    profile = profileAdapter.fromJson(reader)
                    // 0xfffffffd clears only bit 1, the profile parameter, so -1 becomes -3.
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"token":"a","userProfile":null} gives -3 and the direct constructor with
        // profile null. {"token":"a"} leaves -1 and takes the reflective path. Bit 0, for token,
        // is never cleared.
        if (mask == -3) {
            return PinVerificationApiModel(
                token = token ?: throw Util.missingProperty("token", "token", reader),
                profile = profile,
            )
        } else {
            // Defaults are applied through the synthetic constructor
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorCache
            // The lookup runs only on the first call that lacks userProfile. The parameter list
            // must match the model's constructor plus the int mask and the marker type.
            if (localConstructor == null) {
                localConstructor = PinVerificationApiModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    ProfileApiModel::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorCache = it }
            }
            // The arguments are token, profile (still null), the mask telling the constructor
            // which parameters to default, and null for the marker parameter.
            return localConstructor.newInstance(

                token ?: throw Util.missingProperty("token", "token", reader),

                profile,

                mask,
                null)

        }
    }

    override fun toJson(writer: JsonWriter, value_: PinVerificationApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)

        writer.name("userProfile")
        // With no key in the input, profile is null here, and it is still passed to
        // profileAdapter.
        profileAdapter.toJson(writer, value_.profile)

        writer.endObject()
    }

    override fun toString() = buildString(45) { append("GeneratedJsonAdapter(").append("PinVerificationApiModel").append(')') }
}
