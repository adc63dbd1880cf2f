/*
 * Init comes before Data, which carries the screen list and a nullable unlimited-messages answer
 * index that defaults to 1.
 */
package app.chat.model

sealed class OnboardingState {

    data object Init : OnboardingState()

    data class Data(
        val screens: List<OnboardingScreen>,
        val selectedAnswerIndexForUnlimitedMessages: Int? = 1
    ) : OnboardingState()
}
