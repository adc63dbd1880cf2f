/*
 * Reads and writes UpdateProfileApiModel, whose six properties are all nullable with null
 * defaults. fromJson records in a bit mask which keys appeared. When all six did, it calls the
 * public constructor; otherwise it calls the Kotlin synthetic default constructor through
 * reflection, passing the mask so absent properties get their declared defaults. The reflected
 * constructor is cached in constructorRef and shared by later calls. toJson writes all six keys in
 * a fixed order, mapping logWeightRecord to the mealPlan key.
 */
package com.veltelio.uniwell.data.api.models.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateProfileApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateProfileApiModel>() {

    private val options = JsonReader.Options.of(
        "name",
        "measurementUnit",
        "mealPlan",
        "reminders",
        "eatingGroupId",
        "locale"
    )

    /**
     * One String adapter serves name, measurementUnit and locale; the last argument only labels
     * error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    private val nullableLogWeightRecordAdapter: JsonAdapter<UpdateProfileApiModel.LogWeightRecord?> =
        moshi.adapter(UpdateProfileApiModel.LogWeightRecord::class.java, emptySet(), "logWeightRecord")
    private val nullableListOfReminderAdapter: JsonAdapter<List<UpdateProfileApiModel.Reminder>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, UpdateProfileApiModel.Reminder::class.java),
        emptySet(),
        "reminders"
    )
    /**
     * javaObjectType makes the adapter work on boxed Integer, so eatingGroupId can be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "eatingGroupId")

    /**
     * Volatile so that a constructor stored by one thread is seen by others; two threads may both
     * look it up on first use, and each stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<UpdateProfileApiModel>? = null

    override fun fromJson(reader: JsonReader): UpdateProfileApiModel {
        reader.beginObject()

        var name: String? = null
        var measurementUnit: String? = null
        var logWeightRecord: UpdateProfileApiModel.LogWeightRecord? = null
        var reminders: List<UpdateProfileApiModel.Reminder>? = null
        var eatingGroupId: Int? = null
        var locale: String? = null
        // Starts with all bits set; bit i (0 to 5) is cleared when the key at options index i is
        // read, even if its value is null.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    measurementUnit = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    logWeightRecord = nullableLogWeightRecordAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    reminders = nullableListOfReminderAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    eatingGroupId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    locale = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
            }
        }

        reader.endObject()
        // -64 is the inverse of 63, meaning bits 0 to 5 are all cleared, so every key appeared and
        // no defaults are needed. Example: a body with only name and locale gives mask = -1 and ~1
        // and ~32 = -34, which takes the else branch.
        if (mask == -64) {
            return UpdateProfileApiModel(
                name,
                measurementUnit,
                logWeightRecord,
                reminders,
                eatingGroupId,
                locale
            )
        } else { // Some properties were absent; the synthetic constructor applies their defaults
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // These types match the synthetic constructor: the six declared parameter types,
                // then an int mask whose set bits select defaults, then the
                // DefaultConstructorMarker.
                val ctorParams = arrayOf<Class<*>?>(
                    String::class.java,
                    String::class.java,
                    UpdateProfileApiModel.LogWeightRecord::class.java,
                    List::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = UpdateProfileApiModel::class.java.getDeclaredConstructor(*ctorParams)
                    .also { this.constructorRef = it }
            }

            // The trailing null fills the marker slot; with mask -34 the constructor keeps name
            // and locale and uses defaults for the other four.
            return constructorRef.newInstance(
                name,
                measurementUnit,
                logWeightRecord,
                reminders,
                eatingGroupId,
                locale,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UpdateProfileApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Every key is written even when its property is null; whether a null value reaches the
        // output depends on the writer's serializeNulls setting.
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("measurementUnit")
        nullableStringAdapter.toJson(writer, value_.measurementUnit)
        writer.name("mealPlan")
        nullableLogWeightRecordAdapter.toJson(writer, value_.logWeightRecord)
        writer.name("reminders")
        nullableListOfReminderAdapter.toJson(writer, value_.reminders)
        writer.name("eatingGroupId")
        nullableIntAdapter.toJson(writer, value_.eatingGroupId)
        writer.name("locale")
        nullableStringAdapter.toJson(writer, value_.locale)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UpdateProfileApiModel)"
    }
}
