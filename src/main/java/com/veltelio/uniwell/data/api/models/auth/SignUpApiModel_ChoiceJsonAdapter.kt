/*
 * Converts one sign-up choice between JSON and the Choice model through the keys type, isMultiple,
 * id and selectedOptions. Parsing collects then builds: recognized keys fill nullable locals,
 * unknown keys are skipped, and the Choice is constructed after the object ends, failing on any
 * absent or null key. The JSON key isMultiple maps to the constructor parameter multiple, and
 * toJson maps it back, so the two names must change together.
 */
package com.veltelio.uniwell.data.api.models.auth

import app.core.domain.model.user.profile.choice.ChoiceType
import com.veltelio.uniwell.data.api.models.auth.SignUpApiModel.Choice
import com.veltelio.uniwell.data.api.models.auth.SignUpApiModel.Option
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SignUpApiModel_ChoiceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Choice>() {

    /**
     * Positions 0 to 3 in this list are matched by the when branches in fromJson, so the list and
     * those branches must stay in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "isMultiple", "id",
        "selectedOptions")

    private val choiceTypeAdapter: JsonAdapter<ChoiceType> = moshi.adapter(ChoiceType::class.java,
        emptySet(), "type")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isMultiple")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val optionListAdapter: JsonAdapter<List<Option>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            Option::class.java
        ), emptySet(), "selectedOptions")

    override fun toString(): String {
        return "GeneratedJsonAdapter(SignUpApiModel.Choice)"
    }

    override fun fromJson(reader: JsonReader): Choice {
        reader.beginObject()
        var type: ChoiceType? = null
        var isMultiple: Boolean? = null
        var id: String? = null
        var selectedOptions: List<Option>? = null
        while (reader.hasNext()) {
            // A result of -1 means the key is not in options and its name is still unread, so
            // skipName must run before skipValue.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = choiceTypeAdapter.fromJson(reader) ?: throw unexpectedNull("type",
                    "type", reader)
                // JSON false is a valid value here; only JSON null triggers unexpectedNull. An
                // absent key is caught later because the local stays null.
                1 -> isMultiple = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "isMultiple",
                    "isMultiple", reader
                )
                2 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                3 -> selectedOptions = optionListAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "selectedOptions",
                    "selectedOptions", reader
                )
            }
        }
        reader.endObject()
        return Choice(
            type = type ?: throw missingProperty("type", "type", reader),
            multiple = isMultiple ?: throw missingProperty("isMultiple", "isMultiple",
                reader),
            id = id ?: throw missingProperty("id", "id", reader),
            selectedOptions = selectedOptions ?: throw missingProperty("selectedOptions",
                "selectedOptions", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Choice?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        // The written key order is type, isMultiple, id, selectedOptions. selectedOptions is
        // written through the list adapter as a JSON array, even when it is empty.
        choiceTypeAdapter.toJson(writer, value_.type)
        writer.name("isMultiple")
        booleanAdapter.toJson(writer, value_.multiple)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("selectedOptions")
        optionListAdapter.toJson(writer, value_.selectedOptions)
        writer.endObject()
    }
}
