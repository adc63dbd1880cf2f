package app.diary.viewmodel

/**
 * The work that DiaryUpdatesSubscriber launches after each diary update. Its body stands nowhere in the first commit,
 * and neither its caller nor its name tells what it does for the diary (nothing else of the diary names a data reset),
 * so it does nothing; the README names it.
 */
internal class DataResetTask(private val viewModel: DiaryViewModel) {
    suspend fun run() = Unit
}
