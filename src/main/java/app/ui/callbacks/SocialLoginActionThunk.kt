/*
 * Puts three callbacks behind one non-null Function0 chosen by kind. They forward a delete-record
 * action with the record's payload, navigate from social login to PIN verification for the entered
 * email, or pass a chosen date to the meal-plan settings view model. Every branch returns Unit.
 */
package app.ui.callbacks

import app.solrinex.SolriNexAction
import app.solrinex.SolriNexRecordState
import app.login3.ActionToPinVerification
import app.onboarding.OnboardingStep
import app.mealplan2.MealPlanDayFragment
import com.veltelio.uniwell.presentation.fasting.history.fragment.UiEventForwarder
import com.veltelio.uniwell.presentation.login.fragments.SocialLoginFragment
import java.time.LocalDate
import kotlin.jvm.functions.Function0

class SocialLoginActionThunk(
    /**
     * @see [SocialLoginActionThunk.invoke] for possible values
     */
    val kind: Int,
    val thisRef: Any,
    val arg0: Any,
) : Function0<Any> {
    override fun invoke(): Any {
        // Kinds other than 0 and 1 fall through to the MealPlanDayFragment branch, so an unknown
        // kind fails on the cast unless thisRef is that fragment and arg0 is a LocalDate.
        return when (kind) {
            0 -> {
                (thisRef as UiEventForwarder).invoke(
                    action = SolriNexAction.OnDeleteRecordButtonClicked(
                        payload = (arg0 as SolriNexRecordState).payload
                    )
                )
                Unit
            }
            1 -> {
                (thisRef as SocialLoginFragment).navigateTo(
                    ActionToPinVerification(
                        (arg0 as OnboardingStep.Verification.EmailEntry).email,
                        true,
                        false
                    ),
                    null
                )
                Unit
            }
            else -> {
                (thisRef as MealPlanDayFragment).settingsViewModel.onMealPlanStartDateChanged(arg0 as LocalDate)
                Unit
            }
        }
    }
}
