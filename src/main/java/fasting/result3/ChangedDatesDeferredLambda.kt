package fasting.result3

/**
 * Writes the record's start and finish times only when the flag is set; otherwise nothing happens.
 */
internal class ChangedDatesDeferredLambda(
    private val checkChangedDates: Boolean,
    private val viewModel: PellaBexViewModel,
) {
    suspend operator fun invoke() {
        // Update the record if it was confirmed
        if (checkChangedDates) {
            viewModel.updateRecord(
                recordId = viewModel.fastId,
                startDate = viewModel.startTime,
                finishDate = viewModel.finishTime
            )
        }
    }
}
