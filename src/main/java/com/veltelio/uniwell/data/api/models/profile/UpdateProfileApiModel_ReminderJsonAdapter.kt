/*
 * Converts UpdateProfileApiModel.Reminder to and from JSON, with required reminderId and isEnabled
 * and optional days and time. fromJson tracks only the optional keys in a bit mask. If both
 * appeared, it calls the normal constructor; otherwise it calls the synthetic default constructor,
 * found by reflection and cached in constructorRef. The reminderId key maps to the id property. In
 * either branch, a missing required key fails before any object is built.
 */
package com.veltelio.uniwell.data.api.models.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateProfileApiModel_ReminderJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateProfileApiModel.Reminder>() {

    private val options = JsonReader.Options.of("reminderId", "isEnabled", "days", "time")

    private val reminderIdAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )
    private val isEnabledAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(), "isEnabled"
    )
    /**
     * The element type is boxed Integer, because a generic list cannot hold primitive int.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "days"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "time"
    )

    @Volatile
    private var constructorRef: Constructor<UpdateProfileApiModel.Reminder>? = null

    override fun fromJson(reader: JsonReader): UpdateProfileApiModel.Reminder {
        reader.beginObject()

        var reminderId: String? = null
        var isEnabled: Boolean? = null
        var days: List<Int>? = null
        var time: String? = null
        // Bits 2 and 3 match the options indexes of days and time; bits 0 and 1 stay set, because
        // the required values have no defaults.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    reminderId = reminderIdAdapter.fromJson(reader)
                    if (reminderId == null) {
                        throw Util.unexpectedNull("id", "reminderId", reader)
                    }
                }
                1 -> {
                    isEnabled = isEnabledAdapter.fromJson(reader)
                    if (isEnabled == null) {
                        throw Util.unexpectedNull("isEnabled", "isEnabled", reader)
                    }
                }
                2 -> {
                    days = nullableListOfIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    time = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // -13 is the inverse of 12, so bits 2 and 3 are both cleared, meaning days and time both
        // appeared. Example: days present and time absent gives mask = -1 and ~4 = -5, with bit 3
        // still set, so the else branch asks for the default of time.
        if (mask == -13) {
            if (reminderId == null) {
                throw Util.missingProperty("id", "reminderId", reader)
            } else if (isEnabled == null) {
                throw Util.missingProperty("isEnabled", "isEnabled", reader)
            } else {
                return UpdateProfileApiModel.Reminder(reminderId, isEnabled, days, time)
            }
        } else { // Some optional properties were absent; the synthetic constructor applies their defaults
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The parameter types are id, primitive boolean isEnabled, days, time, the int
                // mask and the DefaultConstructorMarker.
                val ctorParams = arrayOf<Class<*>?>(
                    String::class.java, Boolean::class.javaPrimitiveType, List::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = UpdateProfileApiModel.Reminder::class.java.getDeclaredConstructor(*ctorParams)
                    .also { this.constructorRef = it }
            }

            // The constructor lookup runs before these checks, so a body missing reminderId still
            // caches the constructor before failing.
            if (reminderId == null) {
                throw Util.missingProperty("id", "reminderId", reader)
            } else if (isEnabled == null) {
                throw Util.missingProperty("isEnabled", "isEnabled", reader)
            } else {
                // isEnabled is passed boxed, and reflection unwraps it for the boolean parameter;
                // with mask -5 the constructor keeps days and defaults time to null.
                return constructorRef.newInstance(reminderId, isEnabled, days, time, mask, null)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: UpdateProfileApiModel.Reminder?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("reminderId")
        reminderIdAdapter.toJson(writer, value_.id)
        writer.name("isEnabled")
        isEnabledAdapter.toJson(writer, value_.isEnabled)
        writer.name("days")
        // days and time are written even when null, subject to the writer's serializeNulls
        // setting.
        nullableListOfIntAdapter.toJson(writer, value_.days)
        writer.name("time")
        nullableStringAdapter.toJson(writer, value_.time)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UpdateProfileApiModel.Reminder)"
    }
}
