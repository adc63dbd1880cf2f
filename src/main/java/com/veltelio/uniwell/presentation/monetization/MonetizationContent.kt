package com.veltelio.uniwell.presentation.monetization

import F0.e1_2
import F0.h0_2
import F0.k0_2
import F0.q0_2
import F0.q1_2
import Q0.v_2
import X0.o_2
import app.login3.ClickActionFunction
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import com.veltelio.uniwell.R
import app.recipe.compose.DeferredAction
import kotlin.jvm.internal.Ref
import onboarding.model.MonetizationProgressData
import onboarding.model.UserInputs
import app.content.Selectable
import results.LauncherResultHandler
import s1.s0_2
import app.model.Screen
import customentry.TrackerFoodInfoLambda
import app.compose.wrappers.StepProgressBar
import app.monetization.MonetizationLambda

class MonetizationContent(
    @JvmField val fragment: MonetizationFragment,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Standard Compose skip check: when no argument changed and the composer allows skipping,
        // the whole body is skipped.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val screen = e1_2.b(fragment.viewModel.screenState, composer, 8).value as Screen?
            if (screen != null) {
                val stepIndex = screen.stepIndex()
                composer.N(-483075135)
                val progressChanged = composer.changed(screen)
                var rememberedProgress = composer.rememberedValue()
                val empty = Composer.Empty
                // Progress is rebuilt only when the screen changes or nothing has been remembered
                // yet, so the screen loads below run once per screen and not on every
                // recomposition.
                if (progressChanged || rememberedProgress === empty) {
                    val viewModel = fragment.viewModel
                    // Shared with the loading callbacks, which update the progress data
                    val progressRef = Ref.ObjectRef<MonetizationProgressData>()
                    progressRef.element = MonetizationProgressData(0)
                    val graph = viewModel.graph
                    if (graph != null) {
                        val graphs = graph.graphs
                        if (graphs != null) {
                            // Each graph's start screen is loaded with callbacks that share
                            // progressRef, so every load writes into the same progress data.
                            for ((key, screenGraph) in graphs) {
                                // Stops at the first graph without a start screen
                                val startScreen = screenGraph.screens[screenGraph.startDestination] ?: break
                                viewModel.loadScreen(
                                    key,
                                    startScreen,
                                    1,
                                    TrackerFoodInfoLambda(progressRef, 1),
                                    MonetizationLambda(key, viewModel, progressRef, 0)
                                )
                            }
                        }
                    }
                    // The state is created from progressRef after the loads have been started, so
                    // it starts from whatever value progressRef holds at that point.
                    rememberedProgress = e1_2.f(progressRef.element)
                    composer.updateRememberedValue(rememberedProgress)
                }
                val progress = rememberedProgress as k0_2<MonetizationProgressData>
                composer.H()
                val currentScreenNumber = progress.value.currentScreenNumber
                composer.N(-483067437)
                val listChanged = composer.changed(screen)
                var rememberedList = composer.rememberedValue()
                if (listChanged || rememberedList === empty) {
                    // A fresh list is made for each new screen, so entries from the previous
                    // screen do not carry over.
                    rememberedList = v_2<Any>()
                    composer.updateRememberedValue(rememberedList)
                }
                val stateList = rememberedList as v_2<*>
                composer.H()
                composer.N(-483064290)
                val flagChanged = composer.changed(screen)
                var rememberedFlag = composer.rememberedValue()
                if (flagChanged || rememberedFlag === empty) {
                    // The flag starts as true each time the screen changes and is shared by the
                    // page content and the action content.
                    rememberedFlag = e1_2.f(true)
                    composer.updateRememberedValue(rememberedFlag)
                }
                val flagState = rememberedFlag as k0_2<Boolean>
                composer.H()
                val context = composer.consume(LocalContext)
                // The chat controller is read from the composition on every pass, so the fragment
                // always holds the current one.
                fragment.chatController = composer.consume(s0_2.i_4) as o_2
                val hasStatus = screen.hasStatus()
                var conditionState: q1_2<*>? = null
                // The status text is built only for screens with a status; stepIndex must be a
                // valid index into screenNumbers or the lookup throws.
                val status = if (hasStatus) {
                    fragment.getString(
                        R.string.days_selector_status_in_next_screen,
                        currentScreenNumber,
                        progress.value.screenNumbers[stepIndex]
                    )
                } else {
                    null
                }
                val requiredSelection = screen.requiredSelection()
                composer.N(-483049355)
                // Only screens with a required selection observe a condition; otherwise
                // conditionState stays null and is passed to the enable check as null.
                if (requiredSelection != null) {
                    val viewModel = fragment.viewModel
                    conditionState = e1_2.b(viewModel.observeCondition(requiredSelection.conditionName), composer, 8)
                }
                composer.H()
                val userInputs = e1_2.b(fragment.viewModel.userInputsState, composer, 8).value as UserInputs?
                composer.N(-483042738)
                val inputsChanged = composer.changed(userInputs)
                var rememberedFraction = composer.rememberedValue()
                // The fraction is keyed on the user inputs and not on the screen, so it is
                // recomputed whenever the inputs change.
                if (inputsChanged || rememberedFraction === empty) {
                    val fraction = fragment.viewModel.progressFraction()
                    rememberedFraction = q0_2(fraction)
                    composer.updateRememberedValue(rememberedFraction)
                }
                val fractionState = rememberedFraction as h0_2
                composer.H()
                composer.N(-483039640)
                val enabledChanged = composer.changed(screen)
                var rememberedEnabled = composer.rememberedValue()
                if (enabledChanged || rememberedEnabled === empty) {
                    // A derived state, so the action's enabled value follows conditionState
                    // without the block having to run again.
                    rememberedEnabled = e1_2.e(ClickActionFunction(conditionState, 2))
                    composer.updateRememberedValue(rememberedEnabled)
                }
                val actionEnabled = rememberedEnabled as q1_2<Boolean>
                composer.H()
                composer.N(-483034628)
                val optionsChanged = composer.changed(screen)
                var rememberedOptions = composer.rememberedValue()
                if (optionsChanged || rememberedOptions === empty) {
                    val options = screen.options()
                    // Screens without options get an empty list, so the action content never
                    // receives null.
                    rememberedOptions = e1_2.f(options ?: emptyList<Selectable>())
                    composer.updateRememberedValue(rememberedOptions)
                }
                val optionsState = rememberedOptions as k0_2<List<Selectable>>
                composer.H()
                composer.N(-483030754)
                val quizChanged = composer.changed(screen)
                var rememberedNotQuiz = composer.rememberedValue()
                if (quizChanged || rememberedNotQuiz === empty) {
                    rememberedNotQuiz = e1_2.f(screen !is Screen.QuizScreen)
                    composer.updateRememberedValue(rememberedNotQuiz)
                }
                val notQuizState = rememberedNotQuiz as k0_2<Boolean>
                composer.H()
                val launcher = g.c_2.a(j.c_2(), LauncherResultHandler(fragment, screen, context, 1), composer, 8)
                val screenNumbers = progress.value.screenNumbers
                val notQuiz = notQuizState.value
                val statusVisible = screen.hasStatus()
                val progressVisible = screen.hasProgress()
                val step = screen.stepIndex()
                // The action needs both: the screen must not disable it and the derived condition
                // must hold.
                val actionAvailable = !screen.isActionDisabled() && actionEnabled.value
                val deferredAction = DeferredAction(fragment, 3)
                val pageContent = MonetizationPageContent(fragment, context, screen, stateList, flagState, fractionState)
                val pageLambda = N0.d_2.c(-814027681, composer, pageContent)
                val actionContent = MonetizationActionContent(screen, fragment, optionsState, flagState, context, launcher)
                StepProgressBar.content(
                    status,
                    screenNumbers,
                    statusVisible,
                    progressVisible,
                    notQuiz,
                    step,
                    currentScreenNumber,
                    deferredAction,
                    actionAvailable,
                    pageLambda,
                    N0.d_2.c(-59365452, composer, actionContent),
                    composer,
                    805306432,
                    6
                )
            }
        }
    }
}
