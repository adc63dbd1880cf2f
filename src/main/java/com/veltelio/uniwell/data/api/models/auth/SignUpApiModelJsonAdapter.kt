/*
 * Converts a sign-up payload between JSON and SignUpApiModel using Moshi's streaming reader and
 * writer. Nested values go to adapters fetched from the Moshi instance once, at construction: one
 * AmountApiModel adapter serves weight, targetWeight and height, one String adapter serves email
 * and birthdate, and choices goes through a List<Choice> adapter. Reading collects each recognized
 * key into a nullable local, skips unknown keys, and builds the model only after the object
 * closes, so all seven keys must be present and non-null. Writing emits all seven keys in a fixed
 * order.
 */
package com.veltelio.uniwell.data.api.models.auth

import app.units2.UnitSystem
import com.veltelio.uniwell.data.api.models.auth.SignUpApiModel.Choice
import com.veltelio.uniwell.data.api.models.common.AmountApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SignUpApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignUpApiModel>() {

    /**
     * The index order here is what the when branches in fromJson rely on: selectName returns 0 for
     * "weight" through 6 for "choices". Reordering or inserting a name means renumbering those
     * branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("weight", "targetWeight",
        "height", "email", "birthdate", "measurementUnit", "choices")

    /**
     * Adapters are looked up eagerly, so a Moshi instance with no adapter for a field's type fails
     * when this adapter is built rather than on the first parse. The last argument is the field
     * name Moshi reports in such a failure.
     */
    private val amountApiModelAdapter: JsonAdapter<AmountApiModel> =
        moshi.adapter(AmountApiModel::class.java, emptySet(), "weight")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "email")

    private val measurementUnitAdapter: JsonAdapter<UnitSystem> =
        moshi.adapter(UnitSystem::class.java, emptySet(), "measurementUnit")

    private val choicesListAdapter: JsonAdapter<List<Choice>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            Choice::class.java
        ), emptySet(), "choices")

    override fun toString(): String {
        return "GeneratedJsonAdapter(SignUpApiModel)"
    }

    override fun fromJson(reader: JsonReader): SignUpApiModel {
        reader.beginObject()
        var weight: AmountApiModel? = null
        var targetWeight: AmountApiModel? = null
        var height: AmountApiModel? = null
        var email: String? = null
        var birthdate: String? = null
        var measurementUnit: UnitSystem? = null
        var choices: List<Choice>? = null
        while (reader.hasNext()) {
            // An unknown key yields -1 without consuming its name, which is why skipName runs
            // before skipValue. A repeated known key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws here through unexpectedNull instead of leaving the
                // local null. A null key and an absent key therefore fail with different errors.
                0 -> weight = amountApiModelAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "weight", "weight",
                    reader
                )
                1 -> targetWeight = amountApiModelAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "targetWeight",
                    "targetWeight", reader
                )
                2 -> height = amountApiModelAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "height", "height",
                    reader
                )
                3 -> email = stringAdapter.fromJson(reader) ?: throw unexpectedNull("email",
                    "email", reader)
                4 -> birthdate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("birthdate",
                    "birthdate", reader)
                5 -> measurementUnit = measurementUnitAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "measurementUnit", "measurementUnit",
                    reader
                )
                6 -> choices = choicesListAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "choices", "choices",
                    reader
                )
            }
        }
        reader.endObject()
        // Absent keys are detected only after endObject, in argument order. For example, a payload
        // holding only "weight" and "email" fails on targetWeight, the first missing property
        // checked.
        return SignUpApiModel(
            weight = weight ?: throw missingProperty("weight", "weight", reader),
            targetWeight = targetWeight ?: throw missingProperty("targetWeight",
                "targetWeight", reader),
            height = height ?: throw missingProperty("height", "height", reader),
            email = email ?: throw missingProperty("email", "email", reader),
            birthdate = birthdate ?: throw missingProperty("birthdate", "birthdate", reader),
            measurementUnit = measurementUnit ?: throw missingProperty("measurementUnit", "measurementUnit", reader),
            choices = choices ?: throw missingProperty("choices", "choices", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SignUpApiModel?) {
        // Null is rejected instead of being written as JSON null; writing a nullable value
        // requires wrapping this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the fixed order below whatever order they were read in. Each value
        // is delegated, so nested types keep their own adapters' formatting.
        writer.beginObject()
        writer.name("weight")
        amountApiModelAdapter.toJson(writer, value_.weight)
        writer.name("targetWeight")
        amountApiModelAdapter.toJson(writer, value_.targetWeight)
        writer.name("height")
        amountApiModelAdapter.toJson(writer, value_.height)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("birthdate")
        stringAdapter.toJson(writer, value_.birthdate)
        writer.name("measurementUnit")
        measurementUnitAdapter.toJson(writer, value_.measurementUnit)
        writer.name("choices")
        choicesListAdapter.toJson(writer, value_.choices)
        writer.endObject()
    }
}
