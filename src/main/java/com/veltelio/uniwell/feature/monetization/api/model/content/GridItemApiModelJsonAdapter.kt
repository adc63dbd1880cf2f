/*
 * Reads and writes GridItemApiModel JSON, with title and text required and icon optional. fromJson
 * records in an Int mask whether icon, the only defaulted parameter, was read. When icon was read
 * it calls the ordinary constructor. Otherwise it calls, through reflection, a constructor that
 * also takes the mask, so that icon receives its declared default. toJson always emits all three
 * names.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GridItemApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<GridItemApiModel>() {

    private val options = JsonReader.Options.of("title", "icon", "text")
    private val titleAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(), "title"
    )
    private val iconAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(), "icon"
    )
    private val textAdapter = moshi.adapter<GridItemApiModel.GridItemTextApiModel>(
        GridItemApiModel.GridItemTextApiModel::class.java,
        emptySet(), "text"
    )

    @Volatile
    private var constructorRef: Constructor<GridItemApiModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GridItemApiModel)"

    override fun fromJson(reader: JsonReader): GridItemApiModel {
        var title: String? = null
        var icon: String? = null
        var text: GridItemApiModel.GridItemTextApiModel? = null

        // All bits start set. A set bit means "use the default" for that parameter position, and
        // reading a key clears its bit. The bit of value 2 belongs to icon, the second parameter.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = titleAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }

                1 -> {
                    icon = iconAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null. Since icon defaults to
                    // null, an explicit null and a missing key give the same result.
                    mask = mask and -3 // inv(2) = -3
                }
                2 -> {
                    text = textAdapter.fromJson(reader)
                    if (text == null) {
                        throw Util.unexpectedNull("text", "text", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1 with the bit of value 2 cleared is -3, so this holds exactly when icon was read.
        // Title and text have no defaults and still throw missingProperty if absent.
        if (mask == -3) { // Short-path: use direct construction if no defaulted field is unset
            return GridItemApiModel(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                icon = icon,
                text = text ?: throw Util.missingProperty("text", "text", reader)
            )
        }

        val localConstructor = constructorRef ?: GridItemApiModel::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            GridItemApiModel.GridItemTextApiModel::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // Example: {"title":"A","text":{...}} leaves mask at -1. The icon bit stays set, so the
        // constructor substitutes icon's default of null. The trailing null fills the marker
        // parameter.
        return localConstructor.newInstance(title ?: throw Util.missingProperty("title", "title", reader), icon, text ?: throw Util.missingProperty("text", "text", reader), mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: GridItemApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("icon")
        iconAdapter.toJson(writer, value_.icon)
        writer.name("text")
        textAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
