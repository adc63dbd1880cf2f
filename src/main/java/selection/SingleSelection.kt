package selection

/**
 * @param title - the main element
 * @param subtitle - the element that goes under the title
 */
data class SingleSelection(
    val systemValue: String?,
    override val conditionValue: String,
    override val analyticsValue: String?,
    override val analyticsUserPropertyValue: String?,
    val title: String,
    val description: String?,
    val subtitle: String?,
    val imageResource: String?,
    val withRadioButton: Boolean
): Selection2
