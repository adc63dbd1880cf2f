/*
 * Wraps a deferred call as a no-argument function: the constructor stores owner, current and
 * newValue, and invoke casts them to the types its branch expects, throwing ClassCastException
 * when they don't match.
 */
package app.reminder

import app.daymodel.DayModel
import app.model2.EatingGroup
import com.veltelio.uniwell.domain.models.Reminder
import com.veltelio.uniwell.presentation.onboarding.adapter.epoxy.controller.ReminderScheduleController
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.MealsPerDayFragment
import profile.viewmodel.MealsPerDayViewModel

/**
 * Runs one of two actions, selected by [arity].
 */
class ScheduleActionFunction(owner: Any, current: Any, newValue: Any, arity: Int)
    : Function0<Unit> {

    private val arity = arity
    private val owner = owner
    private val current = current
    private val newValue = newValue

    override fun invoke() {
        // Zero calls the reminder controller's invokeSelectDay, and every other value recalculates
        // the meals-per-day view model using the fragment's args.source.
        when (arity) {
            0 -> ReminderScheduleController.invokeSelectDay(`owner` as ReminderScheduleController, `current` as Reminder, `newValue` as DayModel)
            else -> (`owner` as MealsPerDayViewModel).recalculate(`current` as EatingGroup, (`newValue` as MealsPerDayFragment).args.source)
        }
    }
}
