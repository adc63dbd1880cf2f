/*
 * A closed set of onboarding screens, with four question screens under QuestionScreen and one
 * fake-chat intro, so `when` over them can be exhaustive.
 */
package app.chat.model

sealed class OnboardingScreen {

    sealed class QuestionScreen: OnboardingScreen() {

        data object AdviceToProgress: QuestionScreen()

        data object SafeSpace: QuestionScreen()

        data object NotRobot: QuestionScreen()

        data object UnlimitedMessages: QuestionScreen()
    }

    data object ChatIntroFakeChat: OnboardingScreen()
}
