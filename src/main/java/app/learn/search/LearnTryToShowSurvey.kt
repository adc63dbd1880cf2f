package app.learn.search

/**
 * Tries to show the survey.
 */
class LearnTryToShowSurvey constructor(
    private val viewModel: LearnViewModel
) {
    /**
     * Returns whatever tryToShowSurvey returns.
     */
    suspend operator fun invoke() = viewModel.tryToShowSurvey()
}
