/*
 * Serializable selection option with a title and an optional system value, implementing
 * Selection2's condition and analytics values.
 */
package selection

import kotlinx.serialization.Serializable

@Serializable
data class CloudSelection(
    val systemValue: String?,
    override val conditionValue: String,
    override val analyticsValue: String?,
    override val analyticsUserPropertyValue: String?,
    val title: String
) : Selection2
