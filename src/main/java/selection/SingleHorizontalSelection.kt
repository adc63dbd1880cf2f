/*
 * Selection option with a title and an optional image resource given as a string.
 */
package selection

data class SingleHorizontalSelection(
    val systemValue: String?,
    override val conditionValue: String,
    override val analyticsValue: String?,
    override val analyticsUserPropertyValue: String?,
    val title: String,
    val imageResource: String?
) : Selection2
