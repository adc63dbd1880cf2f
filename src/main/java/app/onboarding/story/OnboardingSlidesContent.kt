/*
 * Chooses what to draw for one onboarding screen and wires its callbacks into the carousel state
 * and the view model. Each of the four question screens builds localized text runs and a
 * RiveViewConfig, then passes them to AnimatedContentSlide with handlers that advance the carousel
 * and report forward navigation, step back through navigateBack, forward Rive events to
 * sliderState, and notify the view model when the slide is shown or its animation reloads. The
 * UnlimitedMessages screen also uses selectedIndex to choose one question/answer pair and a number
 * input. The fake chat screen reads the tips state, logs analytics for the kind of first message,
 * starts the chat in the view model's scope and then calls openChat.
 */
package app.onboarding.story

import app.analytics.events2.ConsultationChatQuestionSent
import app.analytics.events2.ConsultationIntroTipPressed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import app.rive.input.RiveViewConfig
import app.rive.input.StateMachineInput
import app.rive.input.TextRun
import app.callbacks6.DispatchLambda
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.one_to_one.onboarding.PopBackStackReference
import onboarding.fakechat.AnimatedContentSlide
import onboarding.fakechat.IntroFakeChatSlide
import app.fasting.onboarding.CarouselState
import app.fasting.onboarding.OneToOneOnboardingViewModel
import app.rive.runtime.kotlin.core.RiveEvent
import kotlinx.coroutines.launch
import app.chat.model.InitialMessage
import app.chat.model.OnboardingScreen
import app.chat.model.OnboardingScreen.QuestionScreen
import app.chat.model.SliderDirection

/**
 * Content of a single onboarding screen.
 *
 * The question screens render a Rive AnimatedContentSlide; the chat screen
 * renders the fake chat intro built from the view model's state.
 */
@Composable
fun OnboardingSlidesContent(
    currentScreenType: OnboardingScreen,
    sliderState: CarouselState,
    selectedIndex: Int?,
    viewModel: OneToOneOnboardingViewModel,
    snackbarState: State<Boolean>,
    openChat: DispatchLambda,
    closeScreen: PopBackStackReference
) {

    // The when is used as a statement, so a screen that no branch matches draws nothing.
    when (currentScreenType) {
        // The four question branches differ only in their Rive resource, their text runs and, for
        // UnlimitedMessages, a number input. Their callbacks are the same, so a change to
        // navigation or tracking has to be made in all four.
        QuestionScreen.AdviceToProgress -> {

            // stringResource reads resources during composition, so this list is rebuilt with the
            // current configuration on each recomposition.
            val inputs = listOf(
                TextRun(stringKey = "slide1_qestion1", stringValue = stringResource(R.string.slide1_question1)),
                TextRun(stringKey = "slide1_qestion2", stringValue = stringResource(R.string.slide1_question2)),
                TextRun(stringKey = "slide1_qestion3", stringValue = stringResource(R.string.slide1_question3)),
                TextRun(stringKey = "slide1_qestion4", stringValue = stringResource(R.string.slide1_question4)),
                TextRun(stringKey = "slide1_qestion5", stringValue = stringResource(R.string.slide1_question5)),
                TextRun(stringKey = "slide1_qestion6", stringValue = stringResource(R.string.slide1_question6)),
                TextRun(stringKey = "slide1_title1", stringValue = stringResource(R.string.slide1_title)),
            )
            // Only "animationEnd" is listed here, so that is the only Rive event expected to reach
            // onRiveEvent.
            val config = RiveViewConfig(
                artboardIndex = R.raw.intro_chat_slide1,
                listenedEventNames = listOf("animationEnd"),
                artboardName = "State Machine 1",
                texts = inputs,

                )
            // animate reads snackbarState.value during composition, so flipping that state
            // recomposes the slide with the new flag. remember(sliderState) keeps one event lambda
            // until the carousel state object changes, while the other lambdas are created anew on
            // each recomposition.
            AnimatedContentSlide(
                riveAttributes = config,
                animate = snackbarState.value,
                moveToNextScreen = {
                    sliderState.advance()
                    viewModel.trackNavigation(currentScreenType, SliderDirection.FORWARD)
                },
                moveToPreviousScreen = {
                    navigateBack(viewModel, sliderState, currentScreenType)
                },
                onRiveEvent = remember(sliderState) { { event: RiveEvent -> sliderState.onAnimationEvent(event) } },
                onUserShownSlide = { viewModel.trackStoryViewed(currentScreenType) },
                onRiveAnimationReloaded = { viewModel.clearPendingState() }
            )
        }

        // Same wiring as AdviceToProgress, with the second slide's Rive resource and text runs.
        QuestionScreen.NotRobot -> {


            // Ten runs: a title and subtitle for each of three cards, plus four title lines.
            val inputs = listOf(
                TextRun(stringKey = "slide2_card1_title", stringValue = stringResource(R.string.slide2_card1_title)),
                TextRun(stringKey = "slide2_card1_subtitle", stringValue = stringResource(R.string.slide2_card1_subtitle)),
                TextRun(stringKey = "slide2_card2_title", stringValue = stringResource(R.string.slide2_card2_title)),
                TextRun(
                    stringKey = "slide2_card2_subtitle",
                    stringValue = stringResource(R.string.slide2_card2_subtitle)
                ),
                TextRun(stringKey = "slide2_card3_title", stringValue = stringResource(R.string.slide2_card3_title)),
                TextRun(
                    stringKey = "slide2_card3_subtitle",
                    stringValue = stringResource(R.string.slide2_card3_subtitle)
                ),
                TextRun(stringKey = "slide2_title1", stringValue = stringResource(R.string.slide2_title1)),
                TextRun(stringKey = "slide2_title2", stringValue = stringResource(R.string.slide2_title2)),
                TextRun(stringKey = "slide2_title3", stringValue = stringResource(R.string.slide2_title3)),
                TextRun(stringKey = "slide2_title4", stringValue = stringResource(R.string.slide2_title4)),
            )
            // Same state machine name and listened event as the other question slides. Only the
            // raw resource and the texts change.
            val config = RiveViewConfig(
                artboardIndex = R.raw.intro_chat_slide2,
                listenedEventNames = listOf("animationEnd"),
                artboardName = "State Machine 1",
                texts = inputs,
            )
            // The forward handler advances the carousel before reporting FORWARD with the screen
            // this branch was composed for.
            AnimatedContentSlide(
                riveAttributes = config,
                animate = snackbarState.value,
                moveToNextScreen = {
                    sliderState.advance()
                    viewModel.trackNavigation(currentScreenType, SliderDirection.FORWARD)
                },
                moveToPreviousScreen = {
                    navigateBack(viewModel, sliderState, currentScreenType)
                },
                onRiveEvent = remember(sliderState) { { event: RiveEvent -> sliderState.onAnimationEvent(event) } },
                onUserShownSlide = { viewModel.trackStoryViewed(currentScreenType) },
                onRiveAnimationReloaded = { viewModel.clearPendingState() }
            )
        }

        // Same wiring as the previous slides, for the third Rive resource.
        QuestionScreen.SafeSpace -> {
            // Five bubble texts and two title lines.
            val inputs = listOf(
                TextRun(stringKey = "slide3_bubble1", stringValue = stringResource(R.string.slide3_bubble1)),
                TextRun(stringKey = "slide3_bubble2", stringValue = stringResource(R.string.slide3_bubble2)),
                TextRun(stringKey = "slide3_bubble3", stringValue = stringResource(R.string.slide3_bubble3)),
                TextRun(stringKey = "slide3_bubble4", stringValue = stringResource(R.string.slide3_bubble4)),
                TextRun(stringKey = "slide3_bubble5", stringValue = stringResource(R.string.slide3_bubble5)),
                TextRun(stringKey = "slide3_title1", stringValue = stringResource(R.string.slide3_title1)),
                TextRun(stringKey = "slide3_title2", stringValue = stringResource(R.string.slide3_title2)),
            )
            // No number inputs are passed here, unlike on UnlimitedMessages.
            val config = RiveViewConfig(
                artboardIndex = R.raw.intro_chat_slide3,
                listenedEventNames = listOf("animationEnd"),
                artboardName = "State Machine 1",
                texts = inputs,
            )
            // Back navigation is delegated to navigateBack with the same three values on every
            // question slide.
            AnimatedContentSlide(
                riveAttributes = config,
                animate = snackbarState.value,
                moveToNextScreen = {
                    sliderState.advance()
                    viewModel.trackNavigation(currentScreenType, SliderDirection.FORWARD)
                },
                moveToPreviousScreen = {
                    navigateBack(viewModel, sliderState, currentScreenType)
                },
                onRiveEvent = remember(sliderState) { { event: RiveEvent -> sliderState.onAnimationEvent(event) } },
                onUserShownSlide = { viewModel.trackStoryViewed(currentScreenType) },
                onRiveAnimationReloaded = { viewModel.clearPendingState() }
            )
        }

        // selectedIndex drives two things on this slide: the text pair that is shown and the Rive
        // number input.
        QuestionScreen.UnlimitedMessages -> {
            // A null index becomes 0f. The value is a Float because it is used both as the map key
            // below and as the number input's value.
            val selectedValue = (selectedIndex ?: 0).toFloat()
            // The title run is added first, and the apply block appends exactly one question run
            // and one answer run, so the list always holds three entries.
            val inputs = mutableListOf(
                TextRun(stringKey = "slide4_title1", stringValue = stringResource(R.string.slide4_title1))
            ).apply {
                // Question/answer text keys per selected value; anything else falls back to the first pair
                val questions = mapOf(
                    1f to (("slide4_question2" to R.string.slide4_question2) to ("slide4_answer2" to R.string.slide4_answer2)),
                    2f to (("slide4_question3" to R.string.slide4_question3) to ("slide4_answer3" to R.string.slide4_answer3)),
                    3f to (("slide4_question4" to R.string.slide4_question4) to ("slide4_answer4" to R.string.slide4_answer4)),
                    4f to (("slide4_question5" to R.string.slide4_question5) to ("slide4_answer5" to R.string.slide4_answer5)),
                )
                // The lookup uses Float keys, so selectedIndex 3 gives 3f and picks
                // question4/answer4. Index 0, a null index, or anything outside 1 to 4 (for
                // example 7 or -1) misses the map and falls back to question1/answer1.
                val selected = questions[selectedValue] ?: (("slide4_question1" to R.string.slide4_question1) to ("slide4_answer1" to R.string.slide4_answer1))
                // The first element of the pair is the question (text key, string id) and the
                // second is the answer.
                val (question, answer) = selected
                // The string id is resolved here, inside the composable, because stringResource
                // may only be called during composition.
                add(TextRun(stringKey = question.first, stringValue = stringResource(question.second)))
                add(TextRun(stringKey = answer.first, stringValue = stringResource(answer.second)))
            }
            // The raw selectedValue is sent even when the text fell back to pair 1. For example,
            // index 7 sends 7f to the animation but shows the first question's text.
            val inputList = listOf(
                StateMachineInput.NumberInput(
                    // The rive view sets each number input by its own name (RiveViewFactory).
                    name = "Number 1",
                    value = selectedValue
                )
            )
            // This is the only slide config that also passes inputs alongside its texts.
            val config = RiveViewConfig(
                artboardIndex = R.raw.intro_chat_slide4,
                listenedEventNames = listOf("animationEnd"),
                artboardName = "State Machine 1",
                texts = inputs,
                inputs = inputList,
            )
            // Its callbacks match the other question slides, so the selected index affects only
            // the texts and the number input.
            AnimatedContentSlide(
                riveAttributes = config,
                animate = snackbarState.value,
                moveToNextScreen = {
                    sliderState.advance()
                    viewModel.trackNavigation(currentScreenType, SliderDirection.FORWARD)
                },
                moveToPreviousScreen = {
                    navigateBack(viewModel, sliderState, currentScreenType)
                },
                onRiveEvent = remember(sliderState) { { event: RiveEvent -> sliderState.onAnimationEvent(event) } },
                onUserShownSlide = { viewModel.trackStoryViewed(currentScreenType) },
                onRiveAnimationReloaded = { viewModel.clearPendingState() }
            )
        }

        // This branch takes its content from the view model's tips flow rather than from string
        // resources.
        OnboardingScreen.ChatIntroFakeChat -> {
            // collectAsState subscribes to the flow while this branch is composed. Each new value
            // recomposes this branch with the updated coach and tips.
            val state = viewModel.tipsStateFlow.collectAsState().value
            // The coach captured here is the one used by every callback below, for ids in
            // analytics, skip and photo clicks.
            val coach = state.coachModel
            val tipList = state.tipList

            // Each callback passes to the view model or to openChat. The slide only reports user
            // actions.
            IntroFakeChatSlide(
                coachPhotoUrl = coach.imageUrl,
                tipsList = tipList,
                onStartChatClicked = { event ->
                    when (event) {
                        is InitialMessage.TipInitialMessage -> {
                            // A tip press logs the tip's analyticsValue together with the coach
                            // id.
                            viewModel.analytics.track(
                                ConsultationIntroTipPressed,
                                mapOf(
                                    "question" to event.analyticsValue,
                                    "coachId" to coach.id,
                                )
                            )
                        }

                        is InitialMessage.UserInitialMessage -> {
                            // A typed message is cut to its first 1024 characters before it is
                            // logged. Shorter text is sent unchanged.
                            viewModel.analytics.track(
                                ConsultationChatQuestionSent,
                                mapOf(
                                    "coachId" to coach.id,
                                    "text" to event.text.take(1024)
                                )
                            )
                        }
                    }

                    viewModel.viewModelScope.launch {
                        // launch returns at once, so openChat(event) below runs without waiting
                        // for onChatStarted to finish. Because it runs in viewModelScope, the work
                        // is not cancelled when this composable leaves composition.
                        viewModel.onChatStarted()
                    }
                    openChat(event)
                },
                onSkipClick = {
                    viewModel.onSkipClick(coach, closeScreen)
                },
                onUserShownSlide = {
                    viewModel.logCoachOnBoardingChat(coach.id)
                },
                onCoachPhotoClick = {
                    viewModel.onInfoClick(coach)
                }
            )
        }

    }
}
