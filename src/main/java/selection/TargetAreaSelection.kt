/*
 * Pairs the Selection2 values with a title and an optional system value.
 */
package selection

data class TargetAreaSelection(
    val systemValue: String?,
    override val conditionValue: String,
    override val analyticsValue: String?,
    override val analyticsUserPropertyValue: String?,
    val title: String
): Selection2
