/*
 * Handles a submit on a monetization screen: it picks the next navigation and then logs analytics.
 * A quiz screen whose goal answer contains weight_loss saves the screen and opens the weight loss
 * quiz. Otherwise a login condition opens login, and anything else goes to the fragment's action
 * handler as a focus-and-submit action. The analytics calls run after whichever branch was taken.
 */
package app.monetization

import android.content.Context
import com.veltelio.uniwell.R
import androidx.compose.runtime.MutableState
import androidx.navigation.ActionOnlyNavDirections
import app.content.ConditionalItem
import app.model.Screen
import app.monetization2.ConditionData
import app.monetization2.FlowScreen
import com.veltelio.uniwell.presentation.monetization.MonetizationFragment
import analytics3.AnalyticsEvent

class MonetizationSubmitAction(
    private val fragment: MonetizationFragment,
    private val screenData: Screen,
    private val source: ConditionData?,
    private val checkValid: Boolean,
    private val context: Context,
    private val name: String?,
    private val eventData: FlowScreen?,
    private val extraValue: String?,
    private val isValid: MutableState<Boolean>
) : () -> Any? {

    override fun invoke(): Any? {
        val viewModel = fragment.viewModel
        // Only the first "goal" item of the quiz screen decides the outcome
        val shouldModifyParams = if (screenData is Screen.QuizScreen) {
            // The view model is read by the condition name, which is always goal here, and the
            // value is matched as text. A null value becomes the text null and does not match. A
            // screen with no such item gives false.
            val goalItem = screenData.content.firstOrNull { item ->
                item is ConditionalItem && item.conditionName.name == "goal"
            } as ConditionalItem?
            goalItem != null && "weight_loss" in viewModel[goalItem.conditionName.name].toString()
        } else {
            false
        }

        if (shouldModifyParams) {
            // The screen is saved before navigating away.
            viewModel.saveScreenData(screenData)
            fragment.navigateTo(ActionOnlyNavDirections(R.id.nav_quiz_weight_loss), null)
        } else {
            if (source?.conditionValue == "login") {
                // Opens login with isFastingQuizLogin true and isSignUp false.
                val navDirections = ToLoginAction(true, false)
                fragment.navigateTo(navDirections, null)
            } else {
                // When checkValid is false the action always requests focus. Otherwise it follows
                // the current isValid value.
                fragment.actionHandler.handle(
                    FocusAndSubmitAction(
                        shouldFocus = if (checkValid) isValid.value else true,
                        fragment = fragment,
                        context = context,
                        screenData = screenData,
                        item = source
                    )
                )
            }
        }
        if (name != null) {
            fragment.analytics.log(AnalyticsEvent.NamedEvent(name))
        }
        val analyticsTracker = viewModel.analytics
        // Sends one parameter, mapping label to extraValue. It is skipped if eventData, its label
        // or extraValue is null.
        if (eventData != null && eventData.label != null && extraValue != null) {
            analyticsTracker.track(
                AnalyticsEvent.NamedEvent(eventData.name),
                mapOf(eventData.label to extraValue)
            )
        }

        return Unit
    }
}
