/*
 * Reads any JSON value through Moshi and narrows its numbers. Maps and lists are rebuilt with
 * every value normalized, and whole-valued doubles or numeric strings become Int.
 */
package com.veltelio.uniwell.data.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader

class AnyJsonAdapter {
    
    @FromJson
    fun fromJson(reader: JsonReader): Any? {
        return normalizeValue(reader.readJsonValue())
    }
    
    private fun normalizeValue(value: Any?): Any? {
        // Only map values are normalized; keys are copied exactly as read.
        return when (value) {
            is Map<*, *> -> {
                val map = mutableMapOf<Any?, Any?>()
                value.forEach { (k, v) ->
                    map[k] = normalizeValue(v)
                }
                map
            }
            is List<*> -> {
                val list = mutableListOf<Any?>()
                // List items are normalized recursively, so a map or list inside a list is
                // narrowed too.
                value.forEach { v ->
                    list.add(normalizeValue(v))
                }
                list
            }
            else -> normalizeNumber(value)
        }
    }
    
    private fun normalizeNumber(value: Any?): Any? {
        return when (value) {
            is Double -> {
                // toInt truncates toward zero, so 3.0 gives 3 with difference 0.0 and returns Int
                // 3, while 2.5 gives 2 and stays 2.5; 3e10 clamps to Int.MAX_VALUE and stays a
                // Double.
                val intValue = value.toInt()
                if (intValue - value == 0.0) intValue else value
            }
            is String -> {
                // Text that parses as a number becomes one: "42" turns into Int 42, "1.5" into
                // Double 1.5, and "abc" stays a String.
                val doubleValue = value.toDoubleOrNull()
                if (doubleValue != null) {
                    val intValue = doubleValue.toInt()
                    if (intValue - doubleValue == 0.0) intValue else doubleValue
                } else {
                    value
                }
            }
            else -> value
        }
    }
}
