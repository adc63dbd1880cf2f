package app.learn.search

/**
 * Emits a Courses bucket result.
 */
class LearnShowCoursesResult constructor(
    private val viewModel: LearnViewModel,
    private val items: List<Course>
) {
    suspend operator fun invoke() {
        // isFirstPage is false, so these items are mapped as a later page.
        val mapped = viewModel.mapItems(items, isFirstPage = false)
        viewModel.resultFlow.value = mapped
    }
}
