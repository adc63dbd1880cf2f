package app.learn.search

/**
 * Tries to show guidance.
 * @return true if guidance was shown.
 */
class LearnTryShowGuidance constructor(
    private val viewModel: LearnViewModel
){
    /**
     * Always passes false for the skipped flag.
     */
    suspend operator fun invoke(): Boolean = viewModel.tryShowGuidance(false)
}
