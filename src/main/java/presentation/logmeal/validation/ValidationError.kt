/*
 * Each subtype models one failed profile field, carrying the message resource id and the allowed
 * bounds. Every instance ProfileValidator builds has both min and max set.
 */
package presentation.logmeal.validation

sealed class ValidationError {
    data class Age(
        val textId: Int,
        val min: Int?,
        val max: Int?
    ) : ValidationError()

    data class CurrentWeight(
        val textId: Int,
        val min: Int?,
        val max: Int?
    ) : ValidationError()

    data class Height(
        val textId: Int,
        val min: Int?,
        val max: Int?
    ) : ValidationError()

    data class TargetWeight(
        val textId: Int,
        val min: Int?,
        val max: Int?
    ) : ValidationError()
}
