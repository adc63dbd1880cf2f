/*
 * Supplies the rate-us fragment's Compose content inside the app theme. It collects the view
 * model's screen state and tooltip flag as Compose state. It then animates between rating content
 * and result content. The rating content gets the current tooltip flag, popBackStack of the view's
 * nav controller for going back, and a ClickAction with id 0, which launches the feedback
 * coroutine.
 */
package app.rateus.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import com.veltelio.uniwell.presentation.rateus.fragment.RateUsFragment
import flowstate.FlowStateCollector
import screenstate.RateUsScreenState
import theme.AppThemeContainer

@Composable
fun RateUsHostLambda(fragment: RateUsFragment, composeView: ComposeView) {
    AppThemeContainer.Theme {
        val screenState = FlowStateCollector.collect(fragment.viewModel.screenState)
        val showTooltip = FlowStateCollector.collect(fragment.viewModel.showTooltip)
        // Animates between the screen states emitted by the view model.
        AnimatedContent(
            targetState = screenState.value,
            transitionSpec = TransitionSpecs(0),
            label = ""
        ) { targetCount ->
            when (targetCount) {
                is RateUsScreenState.Content -> {
                    val tooltipShown = showTooltip.value
                    val navController = composeView.findNavController()
                    // The nav controller is looked up from composeView when the content state is
                    // composed, and its popBackStack is passed as a function reference.
                    fragment.RatingContent(tooltipShown, navController::popBackStack, ClickAction(fragment, 0))
                }
                is RateUsScreenState.Result -> fragment.ResultContent()
            }
        }
    }
}
