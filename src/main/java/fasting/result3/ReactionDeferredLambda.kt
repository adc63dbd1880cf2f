package fasting.result3

/**
 * Throws if rating is requested while no reaction has been chosen.
 */
internal class ReactionDeferredLambda(
    private val checkReaction: Boolean,
    private val viewModel: FastingResultViewModel,
) {
    suspend operator fun invoke() {
        // Send the chosen reaction for the fast if requested
        if (checkReaction) {
            viewModel.rateFastingUseCase.rate(viewModel.getFastId(), requireNotNull(viewModel.feeling))
        }
    }
}
