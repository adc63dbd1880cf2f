/*
 * Copies a map into a new Bundle, choosing the typed put call from each value's runtime type.
 */
package app.common.extensions

import android.os.Bundle

/**
 * Long, Double, null and other unmatched types fall to the else branch and are stored as strings,
 * so 5L becomes "5" and null becomes "null".
 */
fun Map<String, Any?>.toBundle() = Bundle().also { bundle ->
    forEach { (key, value) ->
        when (value) {
            is Byte -> bundle.putByte(key, value)
            is Char -> bundle.putChar(key, value)
            is CharSequence -> bundle.putCharSequence(key, value)
            is Short -> bundle.putShort(key, value)
            is Int -> bundle.putInt(key, value)
            is Float -> bundle.putFloat(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            else -> bundle.putString(key, value.toString())
        }
    }
}
