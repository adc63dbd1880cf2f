/*
 * Reads and writes a ConsultationJsonModel as a JSON object keyed by the snake_case names in
 * options. fromJson scans the object once, storing each value in a nullable local so that an
 * absent key can be told apart; the seven required IDs go through intAdapter and fail on null,
 * while the two in-app IDs go through nullableIntAdapter and accept null. After the loop every
 * required ID is checked, then mask0 decides between the primary constructor and a cached
 * reflective defaults constructor. toJson writes all nine keys in declaration order.
 */
package com.veltelio.uniwell.core.config.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConsultationJsonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConsultationJsonModel>() {

    /**
     * Order matters: each name's index is its branch number in fromJson and, for the last two, the
     * bit position cleared in mask0 (7 for 0x80, 8 for 0x100).
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "coach_pack_id", "coach_pack_per_minute_id", "product_group_id",
        "special_offer_product_group_id", "first_timezone_coach_id", "second_timezone_coach_id",
        "third_timezone_coach_id", "in_app_product_group_id", "in_app_special_offer_product_group_id"
    )
    /**
     * One adapter is shared by all seven required IDs, which differ only in their key and error
     * text.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "coachPackId")
    /**
     * Boxed Integer type so the in-app IDs can be read and written as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "inAppProductGroupId")

    /**
     * Filled on the first parse that lacks an in-app key and reused after that; Volatile so other
     * threads see the stored constructor.
     */
    @Volatile
    private var cachedConstructor: Constructor<ConsultationJsonModel>? = null

    override fun fromJson(reader: JsonReader): ConsultationJsonModel {
        // Required IDs start as null so that a key absent from the JSON can be detected after the
        // loop and reported by missingProperty.
        var coachPackId: Int? = null
        var coachPackPerMinuteId: Int? = null
        var productGroupId: Int? = null
        var specialOfferProductGroupId: Int? = null
        var firstTimezoneCoachId: Int? = null
        var secondTimezoneCoachId: Int? = null
        var thirdTimezoneCoachId: Int? = null
        var inAppProductGroupId: Int? = null
        var inAppSpecialOfferProductGroupId: Int? = null
        // Bits of the optional properties are cleared once read; all clear means no defaults are needed
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for a required ID throws unexpectedNull immediately, which differs
                // from the missingProperty error raised later when the key is absent altogether.
                0 -> coachPackId =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "coachPackId",
                        "coach_pack_id",
                        reader
                    )

                1 -> coachPackPerMinuteId =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "coachPackPerMinuteId",
                        "coach_pack_per_minute_id",
                        reader
                    )

                2 -> productGroupId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "productGroupId",
                    "product_group_id",
                    reader
                )

                3 -> specialOfferProductGroupId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "specialOfferProductGroupId",
                    "special_offer_product_group_id",
                    reader
                )

                4 -> firstTimezoneCoachId =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "firstTimezoneCoachId",
                        "first_timezone_coach_id",
                        reader
                    )

                5 -> secondTimezoneCoachId =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "secondTimezoneCoachId",
                        "second_timezone_coach_id",
                        reader
                    )

                6 -> thirdTimezoneCoachId =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "thirdTimezoneCoachId",
                        "third_timezone_coach_id",
                        reader
                    )

                // An explicit null is kept and still clears the bit, so the property is not
                // replaced by its default; only an absent key leaves the bit set.
                7 -> {
                    inAppProductGroupId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    inAppSpecialOfferProductGroupId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // Only bits 0x80 and 0x100 are ever cleared, so -385 means both in-app keys were present;
        // if only in_app_product_group_id appeared, mask0 is -129 and the defaults path runs.
        return if (mask0 == -385) {
            // Each required ID is still checked here, so a missing one throws before any object is
            // built.
            ConsultationJsonModel(
                coachPackId = coachPackId
                    ?: throw Util.missingProperty("coachPackId", "coach_pack_id", reader),
                coachPackPerMinuteId = coachPackPerMinuteId
                    ?: throw Util.missingProperty("coachPackPerMinuteId", "coach_pack_per_minute_id", reader),
                productGroupId = productGroupId
                    ?: throw Util.missingProperty("productGroupId", "product_group_id", reader),
                specialOfferProductGroupId = specialOfferProductGroupId
                    ?: throw Util.missingProperty(
                        "specialOfferProductGroupId",
                        "special_offer_product_group_id",
                        reader
                    ),
                firstTimezoneCoachId = firstTimezoneCoachId
                    ?: throw Util.missingProperty("firstTimezoneCoachId", "first_timezone_coach_id", reader),
                secondTimezoneCoachId = secondTimezoneCoachId
                    ?: throw Util.missingProperty("secondTimezoneCoachId", "second_timezone_coach_id", reader),
                thirdTimezoneCoachId = thirdTimezoneCoachId
                    ?: throw Util.missingProperty("thirdTimezoneCoachId", "third_timezone_coach_id", reader),
                inAppProductGroupId = inAppProductGroupId,
                inAppSpecialOfferProductGroupId = inAppSpecialOfferProductGroupId
            )
        } else {
            // Parameter types must match the defaults constructor exactly: seven primitive ints,
            // two boxed Integers for the nullable IDs, the Int mask and the marker; a mismatch
            // makes getDeclaredConstructor throw.
            val localConstructor: Constructor<ConsultationJsonModel> =
                this.cachedConstructor ?: ConsultationJsonModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!, Int::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { cachedConstructor = it }
            // mask0 goes in as the bit mask: with -129, bit 0x100 is still set, so
            // inAppSpecialOfferProductGroupId gets its declared default of null while the other
            // values are used as passed.
            localConstructor.newInstance(
                coachPackId ?: throw Util.missingProperty("coachPackId", "coach_pack_id", reader),
                coachPackPerMinuteId ?: throw Util.missingProperty("coachPackPerMinuteId", "coach_pack_per_minute_id", reader),
                productGroupId ?: throw Util.missingProperty("productGroupId", "product_group_id", reader),
                specialOfferProductGroupId
                    ?: throw Util.missingProperty("specialOfferProductGroupId", "special_offer_product_group_id", reader),
                firstTimezoneCoachId
                    ?: throw Util.missingProperty("firstTimezoneCoachId", "first_timezone_coach_id", reader),
                secondTimezoneCoachId
                    ?: throw Util.missingProperty("secondTimezoneCoachId", "second_timezone_coach_id", reader),
                thirdTimezoneCoachId
                    ?: throw Util.missingProperty("thirdTimezoneCoachId", "third_timezone_coach_id", reader),
                inAppProductGroupId,
                inAppSpecialOfferProductGroupId,
                mask0,
                null
            )
        }
    }

    /**
     * A null model throws rather than being written as JSON null. Every key is written, including
     * the in-app ones when their value is null, which are handed to nullableIntAdapter as they
     * are.
     */
    override fun toJson(writer: JsonWriter, value_: ConsultationJsonModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coach_pack_id")
        intAdapter.toJson(writer, value_.coachPackId)
        writer.name("coach_pack_per_minute_id")
        // Writes the value, then the next property name
        intAdapter.toJson(writer, value_.coachPackPerMinuteId); writer.name("product_group_id")
        intAdapter.toJson(writer, value_.productGroupId); writer.name("special_offer_product_group_id")
        intAdapter.toJson(writer, value_.specialOfferProductGroupId); writer.name("first_timezone_coach_id")
        intAdapter.toJson(writer, value_.firstTimezoneCoachId); writer.name("second_timezone_coach_id")
        intAdapter.toJson(writer, value_.secondTimezoneCoachId); writer.name("third_timezone_coach_id")
        intAdapter.toJson(writer, value_.thirdTimezoneCoachId); writer.name("in_app_product_group_id")
        nullableIntAdapter.toJson(writer, value_.inAppProductGroupId)
        writer.name("in_app_special_offer_product_group_id")
        nullableIntAdapter.toJson(writer, value_.inAppSpecialOfferProductGroupId)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ConsultationJsonModel)"
}
