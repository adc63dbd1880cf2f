/*
 * Carries only the Selection2 values. It is not a data class, so instances compare by identity.
 */
package selection

class SimpleSelection(
    override val conditionValue: String,
    override val analyticsValue: String?,
    override val analyticsUserPropertyValue: String?
) : Selection2
