/*
 * Rating-prompt type and layout, plus the list of conditions attached to them.
 */
package app.remoteconfig

data class RateUsConfig(
    val customRateUsLayoutType: CustomRateUsLayoutType,
    val rateUsType: RateUsType,
    val conditions: List<RateUsCondition>
)
