package app.learn.search

import app.learn.LearnItem

/**
 * Emits a Courses bucket result.
 */
class LearnShowCoursesResult constructor(
    private val viewModel: LearnViewModel,
) : suspend (List<LearnItem>) -> Unit {
    override suspend fun invoke(items: List<LearnItem>) {
        // Kept so that a later visit of the section does not fetch again.
        viewModel.coursesCache.value = items
        // isFirstPage is false, so these items are mapped as a later page.
        val mapped = viewModel.mapItems(items, isFirstPage = false)
        viewModel.resultFlow.value = mapped
    }
}
