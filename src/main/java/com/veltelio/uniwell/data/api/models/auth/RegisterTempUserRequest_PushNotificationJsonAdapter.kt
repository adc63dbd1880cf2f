/*
 * Reads and writes the nested PushNotification object of a registration request with Moshi.
 * fromJson records in a bit mask whether isAllow appeared, then chooses between the plain
 * constructor and Kotlin's default-argument constructor. It finds the default-argument constructor
 * by reflection on first use and caches it in constructorRef. token is required on both paths, and
 * toJson always writes both fields.
 */
package com.veltelio.uniwell.data.api.models.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RegisterTempUserRequest_PushNotificationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegisterTempUserRequest.PushNotification>() {

    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("isAllow", "token"))

    private val isAllowAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isAllow")

    private val tokenAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")

    /**
     * Volatile, so a constructor cached by one thread is seen by the others; two threads may both
     * look it up, which only repeats the same reflection.
     */
    @Volatile
    private var constructorRef: Constructor<RegisterTempUserRequest.PushNotification>? = null

    override fun fromJson(reader: JsonReader): RegisterTempUserRequest.PushNotification {
        // This fills the non-null slot of the reflective call; when isAllow is absent, the mask
        // tells the constructor to ignore this value.
        var isAllow: Boolean? = false
        var token: String? = null

        // Bit 0 is cleared once isAllow was read; otherwise its default value is used.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val inputAllow =
                        isAllowAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isAllow",
                            "isAllow",
                            reader
                        )
                    isAllow =  inputAllow
                    // -2 has every bit set except bit 0, so after this line mask is -2 instead of
                    // -1.
                    mask = mask and -2
                }
                1 -> {
                    val inputToken =
                        tokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "token",
                            "token",
                            reader
                        )
                    token =  inputToken
                }
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"isAllow":true,"token":"t"} leaves mask at -2 and takes the direct call, while
        // {"token":"t"} leaves mask at -1 and goes through the reflective constructor.
        return if (mask == -2) {
            val s = token ?: throw Util.missingProperty("token", "token", reader)
            RegisterTempUserRequest.PushNotification(isAllow!!, s)
        } else {
            // The parameter list is isAllow, token, the Int mask, and the marker that Kotlin
            // appends to default-argument constructors.
            val localConstructor = constructorRef
                ?: RegisterTempUserRequest.PushNotification::class.java.getDeclaredConstructor(
                    *arrayOf<Class<*>?>(
                        java.lang.Boolean.TYPE,
                        String::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                )
                    .also { this@RegisterTempUserRequest_PushNotificationJsonAdapter.constructorRef = it }
            val s = token ?: throw Util.missingProperty("token", "token", reader)
            // Passing mask -1 sets bit 0, so the constructor substitutes the declared default for
            // isAllow; the trailing null fills the marker slot.
            localConstructor.newInstance(*arrayOf(isAllow, s, mask, null))
        }
    }

    override fun toJson(writer: JsonWriter, value: RegisterTempUserRequest.PushNotification?) {
        val w = value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()

        writer.name("isAllow")
        isAllowAdapter.toJson(writer, w.isAllow)

        writer.name("token")
        tokenAdapter.toJson(writer, w.token)
        writer.endObject()
    }

    override fun toString(): String = buildString(62) { append("GeneratedJsonAdapter(RegisterTempUserRequest.PushNotification)") }
}
