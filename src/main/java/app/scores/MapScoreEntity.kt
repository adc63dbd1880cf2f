/*
 * Value type pairing a type name with an enabled flag.
 */
package app.scores

data class MapScoreEntity(val typeName: String, val isEnabled: Boolean)
