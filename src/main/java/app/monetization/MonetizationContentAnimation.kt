/*
 * Renders the monetization flow's body for whichever Screen the animated transition targets,
 * choosing one composable per supported Screen subtype and wiring it to the fragment's view model,
 * analytics and callback objects. Each branch draws its content, starts a LaunchedEffect that logs
 * the screen's appear event, and then returns so no later branch runs. The constructor only holds
 * values that the branches pass on.
 */
package app.monetization

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import android.content.Context
import com.veltelio.uniwell.presentation.monetization.MonetizationFragment
import com.veltelio.uniwell.presentation.monetization.ConditionLookup
import app.content.ContentBlock
import app.database.dao.DaoCallback
import analytics3.AnalyticsEvent
import app.model.Screen
import kotlinx.coroutines.flow.StateFlow
import onboarding.model.UserInputs
import app.compose.wrappers.NavigationFooter
import app.compose.wrappers.FastingBenefits
import app.compose.wrappers.HowWorksContent
import app.compose.wrappers.ProcessingContent
import app.compose.wrappers.QuizScreen
import app.compose.wrappers.ThankYouContent
import app.compose.wrappers.showQuizSummary
import app.compose.wrappers.showResultsContent
import timber.log.Timber

/**
 * The shared padding values pad every screen except the thank-you, create-plan and custom summary
 * ones. Items, scope, padding and the selection, validity and toggle handlers reach only
 * QuizScreen. Context and screenData reach only the create-plan callback.
 */
class MonetizationContentAnimation(
    private val state: PaddingValues,
    private val items: List<ContentBlock>,
    private val scope: StateFlow<UserInputs>,
    private val padding: Float,
    private val onSelect: SelectionHandler,
    private val onAction: SelectionHandler2,
    private val onDismiss: SingleSelectionHandler,
    private val getConditions: ConditionLookup,
    private val onValidityChanged: (Boolean) -> Unit,
    private val onImageMultipleChoiceToggleClick: ItemSelectionHandler,
    private val fragment: MonetizationFragment,
    private val context: Context,
    private val screenData: Screen,
) {
    /** The AnimatedContent body for one target screen of the monetization flow. */
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, targetState: Screen) {
        if (targetState is Screen.QuizScreen) {
            // CompositionLocal values can only be read during composition, so the URI handler is
            // resolved here and passed into the DaoCallback built below.
            val uriHandler = LocalUriHandler.current
            val content = targetState.content
            QuizScreen(
                Modifier,
                state,
                content,
                items,
                scope,
                padding,
                onSelect,
                onAction,
                onDismiss,
                DaoCallback(8, fragment, uriHandler),
                getConditions,
                onValidityChanged,
                onImageMultipleChoiceToggleClick,
            )
            // Keyed on targetState, the effect runs when this screen enters composition and again
            // only if the target changes, so recompositions do not log the appear event twice. A
            // null analyticsAppear logs nothing, and every branch repeats this pattern.
            LaunchedEffect(targetState) {
                targetState.analyticsAppear?.let {
                    fragment.analytics.log(AnalyticsEvent.NamedEvent(it))
                }
            }
            // Returning ends the chain of type checks, so one branch renders per call and the
            // fallback log is skipped.
            return
        }
        if (targetState is Screen.SummaryScreen) {
            // The view model itself serves as the source of user inputs for the results view.
            showResultsContent(paddingValues = state, userInputsProvider = fragment.viewModel)
            LaunchedEffect(targetState) {
                targetState.analyticsAppear?.let {
                    fragment.analytics.log(AnalyticsEvent.NamedEvent(it))
                }
            }
            return
        }
        if (targetState is Screen.CustomFastingHowWorksPlanScreen) {
            HowWorksContent(paddingValues = state)
            LaunchedEffect(targetState) {
                targetState.analyticsAppear?.let {
                    fragment.analytics.log(AnalyticsEvent.NamedEvent(it))
                }
            }
            return
        }
        if (targetState is Screen.CustomFastingBenefitsScreen) {
            FastingBenefits(paddingValues = state)
            LaunchedEffect(targetState) {
                targetState.analyticsAppear?.let {
                    fragment.analytics.log(AnalyticsEvent.NamedEvent(it))
                }
            }
            return
        }
        if (targetState is Screen.CustomMealPlanThankYouScreen) {
            ThankYouContent(
                onPreviousPressed = DispatchAction(
                    fragment,
                    0,
                )
            )
            LaunchedEffect(targetState) {
                targetState.analyticsAppear?.let {
                    fragment.analytics.log(AnalyticsEvent.NamedEvent(it))
                }
            }
            return
        }
        if (targetState is Screen.CreatePlanScreen) {
            val content = targetState.content
            val viewModel = fragment.viewModel
            // The create-plan view gets the screen's content, the shared view model and two
            // callback objects, one carrying the constructor's context and screen data.
            ProcessingContent(
                content,
                viewModel,
                ScreenActionCallback(
                    fragment,
                    context,
                    screenData,
                    0,
                ),
                ClickCallbackDispatcher(fragment, 0),
            )
            LaunchedEffect(targetState) {
                targetState.analyticsAppear?.let {
                    fragment.analytics.log(AnalyticsEvent.NamedEvent(it))
                }
            }
            return
        }
        if (targetState is Screen.CustomSummaryPlanScreen) {
            val viewModel = fragment.viewModel
            // Takes the current snapshot of values selected under the interests key and copies it
            // into a list for the membership checks below.
            val list = viewModel.selectedValuesFlow("interests").value.toList()
            // Maps the selected interests to their option label keys
            val list1 = ArrayList<String>()
            // Labels are appended in this fixed check order, not in selection order, and
            // unrecognised values are dropped. For example, the selections fasting, mealPlan and
            // yoga give the meal plan key and then the fasting key, and an empty selection gives
            // an empty list.
            if (list.contains("mealPlan")) {
                list1.add("quiz_interests_option_meal_plan")
            }
            if (list.contains("fasting")) {
                list1.add("quiz_interests_option_fasting")
            }
            if (list.contains("workout_plans")) {
                list1.add("quiz_interests_option_workout_plan")
            }
            if (list.contains("caloriesCounting")) {
                list1.add("quiz_interests_option_calories_counting")
            }
            // Unit system and target weight come from the current user-input state and weight from
            // the view model, while back navigation goes to the fragment's onBackRequested.
            showQuizSummary(
                viewModel,
                list1.toList(),
                viewModel.userInputsState.value.unitSystem,
                viewModel.weight(),
                viewModel.userInputsState.value.targetWeightWrapper,
                fragment::onBackRequested,
            )
            LaunchedEffect(targetState) {
                targetState.analyticsAppear?.let {
                    fragment.analytics.log(AnalyticsEvent.NamedEvent(it))
                }
            }
            return
        }
        if (targetState is Screen.NotificationsScreen) {
            NavigationFooter(
                Modifier.padding(state),
                DeferredActionDispatcher(
                    fragment,
                    0,
                ),
            )
            LaunchedEffect(targetState) {
                targetState.analyticsAppear?.let {
                    fragment.analytics.log(AnalyticsEvent.NamedEvent(it))
                }
            }
            return
        }
        // Reached only by Screen subtypes not matched above, in which case nothing is rendered and
        // no appear event is logged.
        Timber.d("Unknown Monetization Content Screen")
    }
}
