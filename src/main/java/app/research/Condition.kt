/*
 * Holds one parsed comparison as its field name, operator text and literal right-hand value.
 */
package app.research

data class Condition(
    val field: String,
    val operator: String,
    val value: String
)
