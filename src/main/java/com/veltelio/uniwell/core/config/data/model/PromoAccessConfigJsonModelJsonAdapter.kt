/*
 * Converts PromoAccessConfigJsonModel to and from a JSON object with three required keys. Each
 * value is delegated to an adapter obtained from the Moshi instance at construction. fromJson
 * records values in nullable locals as keys arrive in any order, then constructs the model after
 * endObject; it fails if any key was absent or null. toJson always writes the keys in the same
 * order: isEnabled, quizTypes, rateUsType.
 */
package com.veltelio.uniwell.core.config.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.config.ModeJsonModel

class PromoAccessConfigJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<PromoAccessConfigJsonModel>() {
    val options: JsonReader.Options = JsonReader.Options.of("isEnabled", "quizTypes", "rateUsType")
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isEnabled")
    /**
     * The list adapter is requested with a parameterized List<String> type so that each element is
     * read as a String.
     */
    val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "quizTypes")
    val rateUsTypeAdapter: JsonAdapter<ModeJsonModel> = moshi.adapter(ModeJsonModel::class.java, emptySet(), "rateUsType")

    override fun fromJson(reader: JsonReader): PromoAccessConfigJsonModel {
        reader.beginObject()
        
        var isEnabled: Boolean? = null
        var quizTypes: List<String>? = null
        var rateUsType: ModeJsonModel? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // isEnabled uses the primitive boolean adapter, and a null result becomes
                // unexpectedNull rather than a default of false.
                0 -> isEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnabled", "isEnabled", reader)
                // An empty JSON array is accepted and yields an empty list; only null or a missing
                // key fails.
                1 -> quizTypes = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quizTypes", "quizTypes", reader)
                2 -> rateUsType = rateUsTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rateUsType", "rateUsType", reader)
                -1 -> {
                    // Unknown keys and their values are discarded so that the remaining keys can
                    // still be matched.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        
        reader.endObject()
        
        // Example: {"isEnabled":true,"quizTypes":[]} ends the loop with rateUsType still null, so
        // missingProperty throws for rateUsType.
        return PromoAccessConfigJsonModel(
            isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled", "isEnabled", reader),
            quizTypes = quizTypes ?: throw Util.missingProperty("quizTypes", "quizTypes", reader),
            rateUsType = rateUsType ?: throw Util.missingProperty("rateUsType", "rateUsType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PromoAccessConfigJsonModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        
        writer.beginObject()
        writer.name("isEnabled")
        booleanAdapter.toJson(writer, value.isEnabled)
        writer.name("quizTypes")
        listOfStringAdapter.toJson(writer, value.quizTypes)
        writer.name("rateUsType")
        rateUsTypeAdapter.toJson(writer, value.rateUsType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PromoAccessConfigJsonModel)"
}
