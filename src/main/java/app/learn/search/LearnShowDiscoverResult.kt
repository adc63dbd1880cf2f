package app.learn.search

import app.learn.LearnItem

/**
 * Emits discovery items.
 */
class LearnShowDiscoverResult constructor(
    private val viewModel: LearnViewModel,
) : suspend (List<LearnItem>) -> Unit {
    override suspend fun invoke(items: List<LearnItem>) {
        // Kept so that a later visit of the section does not fetch again.
        viewModel.discoverCache.value = items
        // Only discovery items are mapped as a first page; articles and courses pass false.
        val mapped = viewModel.mapItems(items, isFirstPage = true)
        viewModel.resultFlow.value = mapped
    }
}
