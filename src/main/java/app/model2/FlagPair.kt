/*
 * Holds two independent boolean flags as read-only properties.
 */
package app.model2

class FlagPair(val firstFlag: Boolean,
               val secondFlag: Boolean)
