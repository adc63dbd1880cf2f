/*
 * Pairs a condition name with its value, both held as plain strings.
 */
package app.monetization2

data class ConditionData(val conditionName: String, val conditionValue: String)
