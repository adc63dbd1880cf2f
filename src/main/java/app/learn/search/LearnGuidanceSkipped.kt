package app.learn.search

/**
 * Tries to show guidance when guidance is skipped.
 */
class LearnGuidanceSkipped  constructor(
    private val viewModel: LearnViewModel,
    private val skipped: Boolean
){
    suspend operator fun invoke() {
        // Passes the stored flag through unchanged and returns nothing to the caller.
        viewModel.tryShowGuidance(skipped)
    }
}
