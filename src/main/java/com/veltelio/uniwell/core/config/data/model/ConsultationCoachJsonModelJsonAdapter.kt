/*
 * Converts between a JSON object and ConsultationCoachJsonModel. It uses one String adapter for
 * the three text fields and a separate adapter for Gender. fromJson gathers each recognised key
 * into a nullable local and builds the model only after the object is fully read, so key order
 * does not matter. The JSON key photoURL maps to the property imgUrl in both directions. All four
 * fields are required and none may be null.
 */
package com.veltelio.uniwell.core.config.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConsultationCoachJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<ConsultationCoachJsonModel>() {
    /**
     * The index order must match the branches in fromJson: selectName returns 0 for id through 3
     * for gender, and -1 for any other key.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "name", "photoURL", "gender")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    val genderAdapter: JsonAdapter<ConsultationCoachJsonModel.Gender> = moshi.adapter(
        ConsultationCoachJsonModel.Gender::class.java, emptySet(), "gender"
    )

    override fun fromJson(reader: JsonReader): ConsultationCoachJsonModel {
        reader.beginObject()
        
        var id: String? = null
        var name: String? = null
        var photoURL: String? = null
        var gender: ConsultationCoachJsonModel.Gender? = null

        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. An explicit JSON null throws via
            // unexpectedNull before assignment, and for photoURL the error names the property
            // imgUrl.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> photoURL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imgUrl", "photoURL", reader)
                3 -> gender = genderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender", "gender", reader)
                -1 -> {
                    // An unknown key is skipped together with its whole value, nested content
                    // included, so extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        
        reader.endObject()
        
        // A variable that is still null here means its key never appeared, which missingProperty
        // reports as absent rather than null.
        return ConsultationCoachJsonModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            imgUrl = photoURL ?: throw Util.missingProperty("imgUrl", "photoURL", reader),
            gender = gender ?: throw Util.missingProperty("gender", "gender", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ConsultationCoachJsonModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("photoURL")
        stringAdapter.toJson(writer, value.imgUrl)
        writer.name("gender")
        genderAdapter.toJson(writer, value.gender)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConsultationCoachJsonModel)"
}
