/*
 * Describes one flow as string-keyed screens, a start key and a size defaulting to zero.
 */
package app.monetization2

import app.model.Screen

data class MonetizationFlow(
    val startDestination: String,
    val screens: Map<String, Screen>,
    val graphSize: Int = 0
)
