package com.veltelio.uniwell.presentation.monetization

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import app.compose.wrappers.StepProgressBar
import app.content.ContentBlock
import app.content.Selectable
import app.login3.ClickActionFunction
import app.model.Screen
import app.monetization.MonetizationLambda
import app.recipe.compose.DeferredAction
import com.veltelio.uniwell.R
import customentry.TrackerFoodInfoLambda
import kotlin.jvm.internal.Ref
import onboarding.model.MonetizationProgressData
import results.LauncherResultHandler

/**
 * The monetization quiz: the step bar over the current screen's page, with the screen's options
 * as the bottom content.
 */
class MonetizationContent(
    @JvmField val fragment: MonetizationFragment,
) {

    @Composable
    operator fun invoke() {
        val screen = fragment.viewModel.screenState.collectAsState().value ?: return
        val stepIndex = screen.graphIndex
        // Progress is rebuilt only when the screen changes, so the screen loads below run once per
        // screen and not on every recomposition.
        val progress = remember(screen) {
            val viewModel = fragment.viewModel
            // Shared with the loading callbacks, which update the progress data
            val progressRef = Ref.ObjectRef<MonetizationProgressData>()
            progressRef.element = MonetizationProgressData(0)
            val graphs = viewModel.graph?.graphs
            if (graphs != null) {
                // Each graph's start screen is loaded with callbacks that share progressRef, so
                // every load writes into the same progress data.
                for ((key, screenGraph) in graphs) {
                    // Stops at the first graph without a start screen
                    val startScreen = screenGraph.screens[screenGraph.startDestination] ?: break
                    viewModel.loadScreen(
                        key,
                        startScreen,
                        1,
                        TrackerFoodInfoLambda(1, progressRef),
                        MonetizationLambda(key, viewModel, progressRef, 0)
                    )
                }
            }
            // The state is created from progressRef after the loads have been started, so it
            // starts from whatever value progressRef holds at that point.
            mutableStateOf(progressRef.element)
        }
        val currentScreenNumber = progress.value.currentScreenNumber
        // A fresh list is made for each new screen, so entries from the previous screen do not
        // carry over.
        val stateList = remember(screen) { SnapshotStateList<ContentBlock>() }
        // The flag starts as true each time the screen changes and is shared by the page content
        // and the action content.
        val flagState: MutableState<Boolean> = remember(screen) { mutableStateOf(true) }
        val context = LocalContext.current
        // The focus manager is read from the composition on every pass, so the fragment always
        // holds the current one.
        fragment.focusManager = LocalFocusManager.current
        val hasStatus = screen.showLabel
        // The status text is built only for screens with a status; stepIndex must be a valid
        // index into the screen numbers or the lookup throws.
        val status = if (hasStatus) {
            fragment.getString(
                R.string.days_selector_status_in_next_screen,
                currentScreenNumber,
                progress.value.totalScreenNumberList[stepIndex]
            )
        } else {
            null
        }
        val requiredSelection = screen.selectionRequired
        // Only screens with a required selection observe a condition; otherwise conditionState
        // stays null and is passed to the enable check as null.
        val conditionState: State<*>? = if (requiredSelection != null) {
            fragment.viewModel.observeCondition(requiredSelection.name.name).collectAsState(null)
        } else {
            null
        }
        val userInputs = fragment.viewModel.userInputsState.collectAsState().value
        // The fraction is keyed on the user inputs and not on the screen, so it is recomputed
        // whenever the inputs change.
        val fractionState: MutableFloatState = remember(userInputs) {
            mutableFloatStateOf(fragment.viewModel.progressFraction())
        }
        // A derived state, so the action's enabled value follows conditionState without the block
        // having to run again.
        val actionEnabled = remember(screen) {
            derivedStateOf { ClickActionFunction(conditionState, 2).invoke() as Boolean }
        }
        // Screens without options get an empty list, so the action content never receives null.
        val optionsState = remember(screen) { mutableStateOf(screen.bottomContent ?: emptyList<Selectable>()) }
        val notQuizState = remember(screen) { mutableStateOf(screen !is Screen.QuizScreen) }
        val launcher = rememberLauncherForActivityResult(
            ActivityResultContracts.RequestPermission(),
            LauncherResultHandler(fragment, screen, context)
        )
        // The action needs both: the screen must not move on by itself and the derived condition
        // must hold.
        val actionAvailable = !screen.autoNext && actionEnabled.value
        val pageContent: @Composable (PaddingValues) -> Unit = { paddingValues ->
            QuizContent(paddingValues, fragment, context, screen, stateList, flagState, fractionState)
        }
        val actionContent: @Composable () -> Unit = {
            ChoicesContent(screen, fragment, optionsState, flagState, context, launcher)
        }
        StepProgressBar.showStepProgressWithContent(
            status,
            progress.value.totalScreenNumberList,
            hasStatus,
            screen.showProgress,
            notQuizState.value,
            stepIndex,
            currentScreenNumber,
            DeferredAction(fragment, 3),
            actionAvailable,
            pageContent,
            actionContent,
        )
    }
}
