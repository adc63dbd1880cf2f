/*
 * Wraps a single ConditionName in a data class compared by value.
 */
package app.monetization2

data class SelectionRequired(val name: ConditionName)
