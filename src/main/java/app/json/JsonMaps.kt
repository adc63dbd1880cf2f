package app.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.veltelio.uniwell.core.server.analytics.data.db.converters.LocalDateJsonAdapter

/**
 * Shared helpers for parsing JSON into `Map<String, Any?>` with Moshi.
 */
object JsonMaps {
    /**
     * Recursively normalizes a parsed JSON value. Maps and lists are normalized
     * element by element; doubles and numeric strings become `Int` when they hold
     * a whole number and `Double` otherwise. Anything else is returned unchanged.
     */
    fun normalizeValue(value: Any?): Any? = when (value) {
        is Map<*, *> -> value.entries.associate { it.key to normalizeValue(it.value) }
        is List<*> -> value.map { normalizeValue(it) }
        is Double -> if (value == value.toInt().toDouble()) value.toInt() else value
        is String -> value.toDoubleOrNull()?.let { if (it == it.toInt().toDouble()) it.toInt() else it } ?: value
        else -> value
    }

    /**
     * Parses [data] as a JSON object into a map with normalized values, or `null`
     * when [data] is empty or the JSON is `null`. Parse errors are not caught.
     */
    fun parseJsonMap(data: String): LinkedHashMap<String, Any?>? {
        // An empty string yields null without invoking the adapter.
        if (data.isEmpty()) return null
        val parsed = mapAdapter.fromJson(data) ?: return null
        // Values are normalized one by one; a null result falls back to the original value, so a
        // JSON null entry stays null. Insertion order of keys is kept by the LinkedHashMap.
        return parsed.mapValuesTo(LinkedHashMap<String, Any?>()) { (_, value) -> normalizeValue(value) ?: value }
    }

    /**
     * Built once for the object; the LocalDate adapter lets date values in the JSON be read by
     * this same map adapter.
     */
    val mapAdapter: JsonAdapter<Map<String, Any?>> = Moshi.Builder()
        .add(LocalDateJsonAdapter())
        .build()
        .adapter<Map<String, Any?>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), Util.NO_ANNOTATIONS, null)
}
