/*
 * Pairs a system name with its value, both strings, compared by value.
 */
package app.monetization2

data class MonetizationSystemData(val systemName: String, val systemValue: String)
