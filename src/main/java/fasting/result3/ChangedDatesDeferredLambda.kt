/*
 * Only when checkChangedDates is true, invoke suspends on a repository lookup of reminders between
 * the view model's start and finish times for its fast id.
 */
package fasting.result3

internal class ChangedDatesDeferredLambda(
    private val checkChangedDates: Boolean,
    private val viewModel: FastingResultViewModel,
) {
    suspend operator fun invoke() {
        // Update the record if it was confirmed
        if (checkChangedDates) {
            viewModel.updateSolriNexRecord.repository.findRemindersBetween(
                viewModel.getFastId(),
                viewModel.getStartTime(),
                viewModel.getFinishTime()
            )
        }
    }
}
