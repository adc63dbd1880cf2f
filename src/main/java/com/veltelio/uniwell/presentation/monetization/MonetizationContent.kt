package com.veltelio.uniwell.presentation.monetization

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.focus.FocusManager
import androidx.compose.runtime.State
import app.login3.ClickActionFunction
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext
import com.veltelio.uniwell.R
import app.recipe.compose.DeferredAction
import kotlin.jvm.internal.Ref
import onboarding.model.MonetizationProgressData
import onboarding.model.UserInputs
import app.content.Selectable
import results.LauncherResultHandler
import androidx.compose.runtime.mutableFloatStateOf
import app.model.Screen
import customentry.TrackerFoodInfoLambda
import app.compose.wrappers.StepProgressBar
import app.monetization.MonetizationLambda
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.rememberComposableLambda

@OptIn(InternalComposeApi::class)
class MonetizationContent(
    @JvmField val fragment: MonetizationFragment,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Standard Compose skip check: when no argument changed and the composer allows skipping,
        // the whole body is skipped.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val screen = collectAsState(fragment.viewModel.screenState, composer, 8).value as Screen?
            if (screen != null) {
                val stepIndex = screen.stepIndex()
                composer.startReplaceGroup(-483075135)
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
                    rememberedProgress = mutableStateOf(progressRef.element)
                    composer.updateRememberedValue(rememberedProgress)
                }
                val progress = rememberedProgress as MutableState<MonetizationProgressData>
                composer.endReplaceGroup()
                val currentScreenNumber = progress.value.currentScreenNumber
                composer.startReplaceGroup(-483067437)
                val listChanged = composer.changed(screen)
                var rememberedList = composer.rememberedValue()
                if (listChanged || rememberedList === empty) {
                    // A fresh list is made for each new screen, so entries from the previous
                    // screen do not carry over.
                    rememberedList = SnapshotStateList<Any>()
                    composer.updateRememberedValue(rememberedList)
                }
                val stateList = rememberedList as SnapshotStateList<*>
                composer.endReplaceGroup()
                composer.startReplaceGroup(-483064290)
                val flagChanged = composer.changed(screen)
                var rememberedFlag = composer.rememberedValue()
                if (flagChanged || rememberedFlag === empty) {
                    // The flag starts as true each time the screen changes and is shared by the
                    // page content and the action content.
                    rememberedFlag = mutableStateOf(true)
                    composer.updateRememberedValue(rememberedFlag)
                }
                val flagState = rememberedFlag as MutableState<Boolean>
                composer.endReplaceGroup()
                val context = composer.consume(LocalContext)
                // The focus manager is read from the composition on every pass, so the fragment
                // always holds the current one.
                fragment.focusManager = composer.consume(LocalFocusManager) as FocusManager
                val hasStatus = screen.hasStatus()
                var conditionState: State<*>? = null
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
                composer.startReplaceGroup(-483049355)
                // Only screens with a required selection observe a condition; otherwise
                // conditionState stays null and is passed to the enable check as null.
                if (requiredSelection != null) {
                    val viewModel = fragment.viewModel
                    conditionState = collectAsState(viewModel.observeCondition(requiredSelection.conditionName), composer, 8)
                }
                composer.endReplaceGroup()
                val userInputs = collectAsState(fragment.viewModel.userInputsState, composer, 8).value as UserInputs?
                composer.startReplaceGroup(-483042738)
                val inputsChanged = composer.changed(userInputs)
                var rememberedFraction = composer.rememberedValue()
                // The fraction is keyed on the user inputs and not on the screen, so it is
                // recomputed whenever the inputs change.
                if (inputsChanged || rememberedFraction === empty) {
                    val fraction = fragment.viewModel.progressFraction()
                    rememberedFraction = mutableFloatStateOf(fraction)
                    composer.updateRememberedValue(rememberedFraction)
                }
                val fractionState = rememberedFraction as MutableFloatState
                composer.endReplaceGroup()
                composer.startReplaceGroup(-483039640)
                val enabledChanged = composer.changed(screen)
                var rememberedEnabled = composer.rememberedValue()
                if (enabledChanged || rememberedEnabled === empty) {
                    // A derived state, so the action's enabled value follows conditionState
                    // without the block having to run again.
                    rememberedEnabled = derivedStateOf(ClickActionFunction(conditionState, 2))
                    composer.updateRememberedValue(rememberedEnabled)
                }
                val actionEnabled = rememberedEnabled as State<Boolean>
                composer.endReplaceGroup()
                composer.startReplaceGroup(-483034628)
                val optionsChanged = composer.changed(screen)
                var rememberedOptions = composer.rememberedValue()
                if (optionsChanged || rememberedOptions === empty) {
                    val options = screen.options()
                    // Screens without options get an empty list, so the action content never
                    // receives null.
                    rememberedOptions = mutableStateOf(options ?: emptyList<Selectable>())
                    composer.updateRememberedValue(rememberedOptions)
                }
                val optionsState = rememberedOptions as MutableState<List<Selectable>>
                composer.endReplaceGroup()
                composer.startReplaceGroup(-483030754)
                val quizChanged = composer.changed(screen)
                var rememberedNotQuiz = composer.rememberedValue()
                if (quizChanged || rememberedNotQuiz === empty) {
                    rememberedNotQuiz = mutableStateOf(screen !is Screen.QuizScreen)
                    composer.updateRememberedValue(rememberedNotQuiz)
                }
                val notQuizState = rememberedNotQuiz as MutableState<Boolean>
                composer.endReplaceGroup()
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
                val pageLambda = rememberComposableLambda(-814027681, composer, pageContent)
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
                    rememberComposableLambda(-59365452, composer, actionContent),
                    composer,
                    805306432,
                    6
                )
            }
        }
    }
}
