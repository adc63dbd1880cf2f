package builderstart

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.model5.UnitResult
import app.mealplan.createDatePicker
import com.google.android.material.snackbar.Snackbar
import com.veltelio.uniwell.presentation.mealplanbuilder.fragments.BuilderStartMealPlanFragment
import dateformat.formatDateTime
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import mealplanbuilder.BuilderStartMealPlanViewModel

/** The program's view model factory (the object graph's map), which makes the start screen's view model. */
class ViewModelFactory(private val fragment: BuilderStartMealPlanFragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.defaultViewModelProviderFactory
}

/** Shows the picked start day and time on the date button. */
class CollectSelectedDateFlow(private val fragment: BuilderStartMealPlanFragment) : suspend (ZonedDateTime) -> Unit {
    override suspend fun invoke(date: ZonedDateTime) {
        fragment.binding.dateButton.buttonText = formatDateTime(date.toLocalDateTime(), fragment.requireContext())
    }
}

/** The time is part of the date button's text (CollectSelectedDateFlow); the screen shows it nowhere else. */
class CollectSelectedTimeFlow(private val fragment: BuilderStartMealPlanFragment) : suspend (LocalTime) -> Unit {
    override suspend fun invoke(time: LocalTime) = Unit
}

/** The create button waits for the server; a started plan closes the builder, a failure shows the server's message. */
class CollectUiState(private val fragment: BuilderStartMealPlanFragment) : suspend (BuilderStartMealPlanViewModel.UiState) -> Unit {
    override suspend fun invoke(state: BuilderStartMealPlanViewModel.UiState) {
        fragment.binding.createButton.isVisible = true
        fragment.binding.createButton.isEnabled = !state.isLoading
        when (val result = state.result) {
            is UnitResult.Success -> fragment.requireActivity().finish()
            is UnitResult.Failed -> Snackbar.make(fragment.binding.root, result.toString(), Snackbar.LENGTH_LONG).show()
            null -> Unit
        }
    }
}

/** Opens the day picker on [date] (the picker counts days in [timeZone]); the picked day keeps the time of now. */
class DateConfirmListener(
    private val date: LocalDate,
    private val fragment: BuilderStartMealPlanFragment,
    private val timeZone: ZoneOffset,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val picker = date.createDatePicker(false)
        picker.addOnPositiveButtonClickListener { millis ->
            val picked = Instant.ofEpochMilli(millis).atZone(timeZone).toLocalDate()
            fragment.viewModel.onDateSelected(picked.atTime(LocalTime.now()).atZone(ZoneId.systemDefault()))
        }
        picker.show(fragment.childFragmentManager, "builderStartDatePicker")
    }
}

/** The create button: the plan starts on the picked day. */
class TypeChangeListener(private val fragment: BuilderStartMealPlanFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.viewModel.create()
}
