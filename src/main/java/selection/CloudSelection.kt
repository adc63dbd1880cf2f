package selection

/**
 * Unlike the other selection types, none of these fields has a default, so every one must be
 * given.
 */
data class CloudSelection(
    val systemValue: String?,
    override val conditionValue: String,
    override val analyticsValue: String?,
    override val analyticsUserPropertyValue: String?,
    val title: String
) : Selection2
