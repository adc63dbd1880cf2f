/*
 * Pairs a coach image URL with a flag for a waiting message.
 */
package app.dashboard.cards

data class ConsultationsIconState(
    val coachImageUrl: String,
    val hasMessage: Boolean,
)
