/*
 * Bundles seven screen callbacks plus a fallback into one Function0 chosen by kind, and each
 * branch casts thisRef to its receiver and arg0 to the data it needs. Branches that only cause
 * side effects return Unit, while kinds 2, 4 and 5 return whatever their call yields; kind 4
 * yields null when its listener is unset. The object holds no state beyond its three constructor
 * values, so invoking it again repeats the same action with the same arguments.
 */
package app.ui.callbacks

import androidx.compose.runtime.MutableState
import app.solrinex.SolriNexAction
import app.solrinex.SolriNexRecordState
import article.Article
import app.units2.UnitSystem
import app.onboarding.OnboardingStep
import app.mealplan3.MealPlanPeriod
import com.veltelio.uniwell.domain.models.Reminder
import com.veltelio.uniwell.presentation.fasting.history.fragment.UiEventForwarder
import com.veltelio.uniwell.presentation.home.screens.learn.adapter.controller.SearchController
import com.veltelio.uniwell.presentation.home.screens.mealplan.adapter.controllers.ShoppingListController
import com.veltelio.uniwell.presentation.login.fragments.SocialLoginFragment
import com.veltelio.uniwell.presentation.onboarding.adapter.epoxy.controller.ReminderScheduleController
import com.airbnb.epoxy.EpoxyControllerAdapter
import androidx.recyclerview.widget.RecyclerView
import Ok.HeightUnitListener
import kotlin.jvm.functions.Function0

class FastingActionThunk(
    /**
     * @see [FastingActionThunk.invoke] for possible values
     */
    val kind: Int,
    val thisRef: Any,
    val arg0: Any,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Any kind above 6 falls to the last branch.
        return when (kind) {
            // Forwards a record-card click, carrying the record's payload, through
            // UiEventForwarder.
            0 -> {
                (thisRef as UiEventForwarder).invoke(
                    action = SolriNexAction.OnRecordCardClicked(
                        payload = (arg0 as SolriNexRecordState).payload
                    )
                )
                Unit
            }
            1 -> {
                (thisRef as SocialLoginFragment).run {
                    with(arg0 as OnboardingStep.Verification.TokenEntry) {
                        viewModel.signInWithSocial(type, token, true)
                    }
                }
                Unit
            }
            2 -> (thisRef as SearchController).run {
                // The delete goes through clickThrottler.debounce, and a null
                // onDeleteArticleClickListener turns it into a no-op.
                clickThrottler.debounce { onDeleteArticleClickListener?.invoke((arg0 as Article).id) }
            }
            3 -> {
                val listener = thisRef as HeightUnitListener
                val currentUnitSystem = arg0 as MutableState<UnitSystem>
                // The shared state is set to Imperial before the listener is notified, so anything
                // that reads currentUnitSystem during the callback already sees the new unit.
                val unitSystem = UnitSystem.Imperial
                currentUnitSystem.value = unitSystem
                listener.invoke(unitSystem)
                Unit
            }
            // The not-started state's start button: hands the plan's start date to the controller's listener.
            4 -> (thisRef as ShoppingListController).onSelectStartDateClicked?.invoke((arg0 as MealPlanPeriod.MealPlanStartPeriod).mealPlanStartDate)
            5 -> (thisRef as ReminderScheduleController).invokeSelectTime(reminder = arg0 as Reminder)
            6 -> {
                // This removes arg0 from the Epoxy adapter; RecyclerView.Adapter throws
                // IllegalStateException if the observer is not currently registered.
                val observer = arg0 as RecyclerView.AdapterDataObserver
                (thisRef as EpoxyControllerAdapter).unregisterAdapterDataObserver(observer)
                Unit
            }
            // Intercom's own lambda (HomeScreenKt.b), merged here by the optimizer; the served SDK keeps its copy.
            else -> error("Intercom lambda: the served SDK keeps it (HomeScreenKt.b, private)")
        }
    }
}
