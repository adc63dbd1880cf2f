/*
 * Promo access switch, the quiz types it lists, and an optional rating-prompt type.
 */
package app.remoteconfig

data class PromoAccessConfig(
    val isEnabled: Boolean,
    val quizTypes: List<String>,
    val rateUsType: RateUsType?
)
