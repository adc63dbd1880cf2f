/*
 * Reads and writes RateUsConditionJsonModel, whose key is required and whose limit is a nullable
 * list of Ints. fromJson tracks in a bit mask whether limit appeared. If it did, the regular
 * constructor receives limit as read, even when it is an explicit null. If it did not, the Kotlin
 * default-argument constructor is called so the model's own default for limit applies. That
 * constructor is found by reflection and cached in constructorRef.
 */
package com.veltelio.uniwell.core.config.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RateUsConditionJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<RateUsConditionJsonModel>() {
    /**
     * Volatile makes a constructor cached by one thread visible to other threads. Two threads
     * racing on the first call may both look it up, which only repeats the same lookup.
     */
    @Volatile
    var constructorRef: Constructor<RateUsConditionJsonModel>? = null

    val options: JsonReader.Options = JsonReader.Options.of("key", "limit")
    val keyAdapter: JsonAdapter<RateUsConditionJsonModel.Key> = moshi.adapter(
        RateUsConditionJsonModel.Key::class.java, emptySet(), "key"
    )
    val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "limit"
    )

    override fun fromJson(reader: JsonReader): RateUsConditionJsonModel {
        var key: RateUsConditionJsonModel.Key? = null
        var limit: List<Int>? = null
        // The mask starts with every bit set. Bit 1 stands for the limit parameter and is cleared
        // once limit is read.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> key = keyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> {
                    limit = listOfIntAdapter.fromJson(reader)
                    // -1 and -3 gives -3, clearing bit 1. A repeated limit key leaves the mask at
                    // -3.
                    mask0 = mask0 and -3
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Example: {"key":…,"limit":[3]} gives mask0 -3 and the primary constructor, while
        // {"key":…} leaves mask0 at -1 and takes the else branch.
        if (mask0 == -3) {
            return RateUsConditionJsonModel(
                key = key ?: throw Util.missingProperty("key", "key", reader),
                limit = limit
            )
        } else {
            // limit ausente: usa o construtor sintético com valores padrão
            val constructor = this.constructorRef ?: RateUsConditionJsonModel::class.java.getDeclaredConstructor(
                RateUsConditionJsonModel.Key::class.java,
                List::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The arguments follow the default-argument signature: the parameters, then the mask
            // telling which ones take their default, then a null marker. key is still checked for
            // absence first.
            return constructor.newInstance(
                key ?: throw Util.missingProperty("key", "key", reader),
                limit,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RateUsConditionJsonModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        
        writer.beginObject()
        writer.name("key")
        keyAdapter.toJson(writer, value.key)
        writer.name("limit")
        listOfIntAdapter.toJson(writer, value.limit)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RateUsConditionJsonModel)"
}
