/*
 * Converts a JSON object to a ChallengeApiModel and back with Moshi. The constructor builds one
 * child adapter per property type from the given Moshi, so that Moshi must be able to resolve
 * every nested model. fromJson matches keys by index against options and collects values in
 * locals. It then checks required properties and picks one of two constructors: the plain one when
 * promoItems was read, or a reflectively found default-arguments constructor, cached in
 * constructorRef, when it was not. toJson writes the same keys in the same order, so its output
 * can be read back.
 */
package com.veltelio.uniwell.data.api.models.challenge

import challenges.ChallengeDifficulty
import challenges.ChallengeGroupKey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.`internal`.Util

import com.veltelio.uniwell.data.api.models.learn.articles.LearnContentItemApiModel

import java.lang.reflect.Constructor

class ChallengeApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChallengeApiModel>() {
    /**
     * selectName returns a key's position in this list, and fromJson branches on that number.
     * Reordering or inserting strings means renumbering the when branches. Index 6 is the JSON key
     * "subCategory", which fills the category property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "durationDays",
        "difficulty",
        "media",
        "userProgress",
        "subCategory",
        "description",
        "tips",
        "enrolledAt",
        "product",
        "promoItems",
        "position"
    )

    /**
     * Shared by id and name, both of which are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Integer.TYPE asks for the primitive int adapter, matching the non-null durationDays.
     */
    private val durationDaysAdapter: JsonAdapter<Int> = moshi.adapter(
        Integer.TYPE,
        emptySet(), "durationDays"
    )

    private val difficultyAdapter: JsonAdapter<ChallengeDifficulty> =
        moshi.adapter(ChallengeDifficulty::class.java, emptySet(), "difficulty")

    private val mediaAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java, String::class.java
        ), emptySet(), "media"
    )

    private val userProgressAdapter: JsonAdapter<ChallengeUserProgressApiModel> = moshi.adapter(
        ChallengeUserProgressApiModel::class.java,
        emptySet(), "userProgress"
    )

    private val categoryAdapter: JsonAdapter<ChallengeGroupKey> = moshi.adapter(
        ChallengeGroupKey::class.java,
        emptySet(), "category"
    )

    private val descriptionAdapter: JsonAdapter<List<LearnContentItemApiModel>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            LearnContentItemApiModel::class.java
        ), emptySet(), "description"
    )

    private val tipsAdapter: JsonAdapter<List<ChallengeTipsApiModel>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ChallengeTipsApiModel::class.java
        ), emptySet(), "tips"
    )

    private val enrolledAtAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "enrolledAt"
    )

    private val productAdapter: JsonAdapter<ChallengeProductApiModel?> = moshi.adapter(
        ChallengeProductApiModel::class.java,
        emptySet(), "product"
    )

    private val promoItemsAdapter: JsonAdapter<List<ChallengePromoItem>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ChallengePromoItem::class.java
        ), emptySet(), "promoItems"
    )

    /**
     * The boxed Integer type, unlike durationDaysAdapter, lets a JSON null map to a null position.
     */
    private val positionAdapter: JsonAdapter<Int?> = moshi.adapter(
        Integer::class.java,
        emptySet(), "position"
    )

    @Volatile
    private var constructorRef: Constructor<ChallengeApiModel>? = null

    /**
     * The capacity 39 is the exact length of the result: 21 characters for "GeneratedJsonAdapter("
     * plus 18 for "ChallengeApiModel)".
     */
    override fun toString(): String = kotlin.text.StringBuilder(39).append("GeneratedJsonAdapter(")
        .append("ChallengeApiModel)").toString()

    /**
     * Reads one JSON object. If a key repeats, the later value overwrites the earlier one. For
     * required properties, an explicit null throws unexpectedNull as soon as it is read, while a
     * missing key throws missingProperty only after the whole object is consumed.
     */
    override fun fromJson(reader: JsonReader): ChallengeApiModel {
        var id: String? = null
        var name: String? = null
        var durationDays: Int? = null
        var difficulty: ChallengeDifficulty? = null
        var media: Map<String, String>? = null
        var userProgress: ChallengeUserProgressApiModel? = null
        var category: ChallengeGroupKey? = null
        var description: List<LearnContentItemApiModel>? = null
        var tips: List<ChallengeTipsApiModel>? = null
        var enrolledAt: String? = null
        var product: ChallengeProductApiModel? = null
        var promoItems: List<ChallengePromoItem>? = null
        var position: Int? = null
        // one bit per parameter with a default value; a cleared bit means the value was read
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Branches on the position of the key in options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both calls are needed: skipName moves past the unknown key and skipValue
                    // past its whole value, including any nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader
                )

                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name", reader
                )

                2 -> durationDays = durationDaysAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "durationDays", "durationDays", reader
                )

                3 -> difficulty = difficultyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "difficulty",
                    "difficulty", reader
                )

                4 -> media = mediaAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "media",
                    "media", reader
                )

                // Nullable properties have no null check, so an explicit null and an absent key
                // both leave null.
                5 -> userProgress = userProgressAdapter.fromJson(reader)

                // Errors name both the Kotlin property "category" and the JSON key "subCategory".
                6 -> category = categoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "category",
                    "subCategory", reader
                )

                7 -> description = descriptionAdapter.fromJson(reader)
                8 -> tips = tipsAdapter.fromJson(reader)
                9 -> enrolledAt = enrolledAtAdapter.fromJson(reader)
                10 -> product = productAdapter.fromJson(reader)
                11 -> {
                    // An explicit null here still throws, even though leaving the key out is
                    // allowed.
                    promoItems = promoItemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "promoItems",
                        "promoItems", reader
                    )
                    // promoItems was read, so its default value is not needed
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                12 -> position = positionAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // promoItems is constructor parameter 11, so its bit is 0x800. -1 with that bit cleared is
        // 0xfffff7ff. Equality means promoItems was read, and because it is the only defaulted
        // parameter, the plain constructor can be called directly.
        if (mask0 == 0xfffff7ff.toInt()) {
            return ChallengeApiModel(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                durationDays = durationDays
                    ?: throw Util.missingProperty("durationDays", "durationDays", reader),
                difficulty = difficulty ?: throw Util.missingProperty("difficulty", "difficulty", reader),
                media = media ?: throw Util.missingProperty("media", "media", reader),
                userProgress = userProgress,
                category = category ?: throw Util.missingProperty("category", "subCategory", reader),
                description = description,
                tips = tips,
                enrolledAt = enrolledAt,
                product = product,
                promoItems = promoItems as List<ChallengePromoItem>,
                position = position
            )
        } else {
            // promoItems is missing, so the default-arguments constructor supplies it
            val localConstructor: Constructor<ChallengeApiModel> = this.constructorRef
                ?: ChallengeApiModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    ChallengeDifficulty::class.java,
                    Map::class.java,
                    ChallengeUserProgressApiModel::class.java,
                    ChallengeGroupKey::class.java,
                    List::class.java,
                    List::class.java,
                    String::class.java,
                    ChallengeProductApiModel::class.java,
                    List::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The parameter types in the lookup above must match the ChallengeApiModel constructor
            // exactly, followed by an int mask and the marker. Changing the model's parameters
            // means updating that list. mask0 is still -1 here, so bit 11 is set and the
            // constructor replaces the null promoItems with emptyList(). The trailing null fills
            // the marker parameter.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                durationDays ?: throw Util.missingProperty("durationDays", "durationDays", reader),
                difficulty ?: throw Util.missingProperty("difficulty", "difficulty", reader),
                media ?: throw Util.missingProperty("media", "media", reader),
                userProgress,
                category ?: throw Util.missingProperty("category", "subCategory", reader),
                description,
                tips,
                enrolledAt,
                product,
                promoItems,
                position,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null; callers that need nulls must wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ChallengeApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the order of options, with category under "subCategory", so fromJson
        // can read the output back.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("durationDays")
        durationDaysAdapter.toJson(writer, value_.durationDays)
        writer.name("difficulty")
        difficultyAdapter.toJson(writer, value_.difficulty)
        writer.name("media")
        mediaAdapter.toJson(writer, value_.media)
        // For null nullable properties, the JsonWriter's serializeNulls setting decides whether
        // the key is written with null or left out.
        writer.name("userProgress")
        userProgressAdapter.toJson(writer, value_.userProgress)
        writer.name("subCategory")
        categoryAdapter.toJson(writer, value_.category)
        writer.name("description")
        descriptionAdapter.toJson(writer, value_.description)
        writer.name("tips")
        tipsAdapter.toJson(writer, value_.tips)
        writer.name("enrolledAt")
        enrolledAtAdapter.toJson(writer, value_.enrolledAt)
        writer.name("product")
        productAdapter.toJson(writer, value_.product)
        writer.name("promoItems")
        promoItemsAdapter.toJson(writer, value_.promoItems)
        writer.name("position")
        positionAdapter.toJson(writer, value_.position)
        writer.endObject()
    }
}
