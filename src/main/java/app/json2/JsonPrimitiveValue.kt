/*
 * A closed set of JSON primitives: a boolean, an Int-only number, or a string.
 */
package app.json2

sealed class JsonPrimitiveValue {
    data class JsonPrimitiveBoolean(val value: Boolean) : JsonPrimitiveValue()
    data class JsonPrimitiveNumber(val value: Int) : JsonPrimitiveValue()
    data class JsonPrimitiveString(val value: String) : JsonPrimitiveValue()
}
